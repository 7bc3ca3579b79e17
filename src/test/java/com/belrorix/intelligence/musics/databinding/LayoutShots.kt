/*
 * Renders three layouts offscreen with native graphics at a fixed phone size and writes each as a
 * PNG, so their look can be checked by eye; it asserts nothing.
 */
package com.belrorix.intelligence.musics.databinding

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.belrorix.intelligence.musics.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Not a test: `mvn -q test -Dtest=LayoutShots` saves a few layouts as PNGs under target/shots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutShots {
    @Test
    fun save() {
        // The theme wrapper lets themed attributes in the layouts resolve as they would inside the
        // app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        shot("act_lo_player", ActLoPlayerBinding.inflate(inflater).root)
        shot("fragment_album_list", inflater.inflate(2131427396, null))
        shot("item_local_song", inflater.inflate(R.layout.item_local_song, null))
    }

    private fun shot(name: String, view: View) {
        // 720 px is the 360dp of the qualifiers at xhdpi's factor of two.
        val width = 720
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, width, view.measuredHeight)
        // A layout that measures zero high still gets a one-pixel bitmap, because createBitmap
        // rejects a zero size.
        val bitmap = Bitmap.createBitmap(width, maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/shots").mkdirs()
        File("target/shots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
