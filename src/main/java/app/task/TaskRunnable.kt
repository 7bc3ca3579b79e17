/*
 * Runs one of several small jobs picked by the integer kind, casting owner and argument to the
 * types that job needs. Kind 0 queries the device audio store for one artist's songs on whatever
 * thread calls run. It then posts a new instance with kind 1 to the activity's UI thread, which
 * hands the list to the fragment's adapter. Kinds 23 and 24 dismiss a dialog, 25 deletes a history
 * record, 26 shows or first loads an app-open ad, and every other kind loads a native ad. The
 * casts throw if owner or argument does not match what the kind reads.
 */
package app.task

import android.provider.MediaStore
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.l1LL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.LocalMusicPlayerActivity
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.belrorix.intelligence.musics.local.Song
import com.belrorix.intelligence.musics.ui.history.HistoryActivity
import io.ktor.websocket.LILlLLIII_2
import java.io.Serializable
import kotlin.jvm.internal.Ref
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import ads.FlushJob
import app.ads.open.AppOpenAdHolder
import labels.PositionLabels

/**
 * 一个可运行的任务类。
 * 它实现了Runnable接口，根据kind选择要执行的逻辑。
 * owner和argument是该逻辑所使用的两个对象。
 */
class TaskRunnable : Runnable {
  /**
   * 任务所作用的对象。
   */
  @JvmField
  val owner: Any?
  /**
   * 执行此任务所需的参数。
   */
  @JvmField
  val argument: Any?

  @JvmField
  val kind: Int

  /**
   * When the second value is statically Serializable, this overload is chosen and that value
   * becomes argument. Any other second value selects the other overload, which stores the first
   * value as argument instead.
   */
  constructor(owner: Any?, argument: Serializable?, kind: Int) {
    this.kind = kind
    this.owner = owner
    this.argument = argument
  }

  // 注意：参数顺序与另一个构造函数相反，先是argument，后是owner。
  constructor(argument: Any?, owner: Any?, kind: Int) {
    this.kind = kind
    this.argument = argument
    this.owner = owner
  }

  override fun run() {
    when (kind) {
      0 -> {
        val fragment = owner as ArtistsFragment
        val artistKey = argument as String
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The ? placeholder is bound to artistKey through selectionArgs, so the key is passed as a
        // value and is not part of the SQL text.
        val selection = MediaStore.Audio.Media.ARTIST_KEY + "=?"
        val selectionArgs = arrayOf(artistKey)
        val sortOrder = MediaStore.Audio.Media.TITLE + " ASC"

        val contentResolver = fragment.context?.contentResolver
        val cursor = contentResolver?.query(
                uri,
                arrayOf(MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID),
                selection,
                selectionArgs,
                sortOrder)
        // use closes the cursor after the loop and also accepts a null cursor; in that case an
        // empty list is still posted.
        cursor.use {
          val songs = ArrayList<Song>()
          if (cursor != null) {
            val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
            val titleColumn = cursor
                    .getColumnIndex(MediaStore.Audio.Media.TITLE)
            val artistColumn = cursor
                    .getColumnIndex(MediaStore.Audio.Media.ARTIST)
            val durationColumn = cursor
                    .getColumnIndex(MediaStore.Audio.Media.DURATION)
            val dataColumn = cursor
                    .getColumnIndex(MediaStore.Audio.Media.DATA)
            // getColumnIndex returns -1 for a missing column, but these two calls throw instead if
            // the album columns are absent.
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            while (cursor.moveToNext()) {
              val id = cursor.getLong(idColumn)
              val title = cursor.getString(titleColumn)
              val artist = cursor.getString(artistColumn)
              val duration = cursor.getLong(durationColumn)
              // 该列被读取，但其值不被使用。
              cursor.getString(dataColumn)
              val album = cursor.getString(albumColumn)
              val albumId = cursor.getLong(albumIdColumn)

              // Every song gets the collection URI string rather than a per-item URI, and id fills
              // two constructor slots.
              val song = Song(id, title, artist, duration,
                      MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), id, album, albumId)
              songs.add(song)
            }
          }
          // If the fragment is detached and activity is null, the list is dropped and kind 1 never
          // runs.
          fragment.activity?.runOnUiThread(TaskRunnable(fragment, songs, 1))
        }
      }
      1 -> {
        val artistsFragment = owner as ArtistsFragment
        val songs = argument as ArrayList<Song>
        // A null adapter leaves the list unused.
        artistsFragment.songAdapter?.setData(songs)
      }
      23 -> {
        val dialog = argument as AppCompatDialog
        val activity = owner as LocalHomeActivity
        // Dismisses only while the dialog is still showing and the activity is neither finishing
        // nor destroyed.
        if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
          dialog.dismiss()
        }
      }
      24 -> {
        val dialog = argument as AppCompatDialog
        val activity = owner as LocalMusicPlayerActivity
        if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
          dialog.dismiss()
        }
      }
      25 -> {
        // Roles are swapped here: argument is the activity, and owner is the history item whose id
        // is deleted. A null database skips the delete.
        val activity = argument as HistoryActivity
        val item = owner as HistoryItem
        val database = activity.database
        if (database != null) {
          database.deleteById(item.id)
        }
      }
      26 -> {
        val owner1 = owner as FlushJob
        val instance: Lazy<AppOpenAdHolder> = AppOpenAdHolder.instance
        val view = argument as BasicView
        // The holder comes from a lazy singleton. With no loaded ad, it starts a load and passes
        // an object built from the view, the job and the value 11; otherwise the job shows the ad
        // at once.
        if (instance.value.loadedAd == null) {
          instance.value.load(view, LILlLLIII_2(view, owner1, 11))
        } else {
          owner1.showAd(view)
        }
      }
      else -> {
        // Every kind not matched above lands here and reads argument as a LongRef whose element is
        // the ad position. It logs that position's label and asks the job to load a native ad for
        // that position.
        val ref = argument as Ref.LongRef
        val owner1 = owner as FlushJob
        l1LL_2.ILllll1("native  load a new ad ------" + PositionLabels.getPositionLabel(ref.element))
        owner1.loadNativeAd(ref.element, null)
      }
    }
  }
}
