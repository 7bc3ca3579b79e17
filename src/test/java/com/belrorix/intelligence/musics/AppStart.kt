package com.belrorix.intelligence.musics

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.IBinder
import android.view.View
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import mediastore.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.runner.Description
import org.junit.runner.Runner
import org.junit.runner.notification.RunNotifier
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The start command (README): the host's part, not a test. Robolectric builds the Application and
 * the launcher activity that src/main/AndroidManifest.xml names, the clock advances, each activity
 * that a screen starts is followed, and each screen is saved as a PNG under target/screens.
 * Until a class is in the build (build/excluded.txt) it says so. The music service's stand-in
 * (stubs/musicservice) is started first, on a free port, and the device's media store
 * (stubs/mediastore) is registered as the device holds it.
 */
@RunWith(AppStart.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /** Robolectric, once the Application is in the build; until then it only says so. */
    class Host(private val test: Class<*>) : Runner() {
        private val robolectric = if (built(APP)) RobolectricTestRunner(test) else null
        private val start = Description.createTestDescription(test, "start")

        override fun getDescription(): Description =
            robolectric?.description ?: Description.createSuiteDescription(test).apply { addChild(start) }

        override fun run(notifier: RunNotifier) {
            if (robolectric != null) return robolectric.run(notifier)
            notifier.fireTestStarted(start)
            println("START: $APP is not built yet (build/excluded.txt)")
            notifier.fireTestFinished(start)
        }
    }

    @Test
    fun start() {
        // The music service's stand-in (stubs/musicservice); InnerTube is pointed at it.
        println("START: music service at ${musicservice.MusicServer.start().url}")
        val app = RuntimeEnvironment.getApplication()
        println("START: ${app.javaClass.name} created, component ${(app as injection.ComponentProvider).get()}")
        registerService(app)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/screens").apply { mkdirs() }
        var screen = 0
        while (intent != null && screen < 10) {
            val name = intent.component!!.className
            if (!built(name)) {
                println("START: $name is not built yet")
                return
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            settle()
            if (activity is LocalHomeActivity) allowMusic(activity)
            val file = File(out, "%02d-%s.png".format(++screen, name.substringAfterLast('.')))
            save(activity, file)
            println("START: screen $name -> $file")
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun settle() {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS)
        // the screen's network and database work runs on real threads: give it real time too
        repeat(30) {
            Thread.sleep(100)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * A new local home lists no song until the user lets the app read the device's music: the user
     * opens the Album tab, taps "Allow access to music" and answers the request with Allow. Then
     * the Playlist tab shows again.
     */
    private fun allowMusic(home: LocalHomeActivity) {
        val tabs = home.binding.tabLayout
        tabs.getTabAt(ALBUM_TAB)!!.select()
        settle()
        (home.binding.pager.adapter as LocalHomeActivity.ViewPagerAdapter).fragments[ALBUM_TAB].view
            ?.findViewById<View>(R.id.emptyButton)?.takeIf { it.isShown }?.performClick()
        settle()
        val request = shadowOf(home).lastRequestedPermission
        if (request != null) {
            // the system's permission dialog, which the user answers here
            shadowOf(home).nextStartedActivity
            println("START: the local home asks for ${request.requestedPermissions.joinToString()}: allowed")
            shadowOf(home.application).grantPermissions(*request.requestedPermissions)
            home.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
            )
        }
        tabs.getTabAt(0)!!.select()
        settle()
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Robolectric creates no service on bindService: the playback service is registered as the host would. */
    private fun registerService(app: Application) {
        if (!built(SERVICE)) {
            println("START: $SERVICE is not built yet")
            return
        }
        val service = Robolectric.buildService(Class.forName(SERVICE) as Class<android.app.Service>).create().get()
        val binder: IBinder? = service.onBind(Intent(app, service.javaClass))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service.javaClass), binder)
    }

    companion object {
        const val APP = "com.belrorix.intelligence.musics.App"
        const val SERVICE = "com.belrorix.intelligence.musics.playback.MusicService"
        private const val ALBUM_TAB = 2

        fun built(name: String) = try {
            Class.forName(name, false, AppStart::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
