package start

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The ID-card scans' host side: the phone's media store (pictures saved, then read back by path) and the camera screen. */
object Scan {
    /** The media store: each inserted picture is a file; its DATA column gives that file's path. */
    class MediaStoreProvider : ContentProvider() {
        private val files = ArrayList<File>()
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files += File.createTempFile("IMG_", ".jpg")
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1
    }

    /** Gives the app a media store (Robolectric has none). */
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Plays the camera screen's part: [store] keeps the cropped picture where the camera screen would, then its result comes back. */
    fun photo(activity: Activity, store: (Bitmap) -> Unit) {
        val started = shadowOf(activity).nextStartedActivityForResult
        store(Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) })
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        Screen.settle()
    }
}
