/*
 * Resolves a Uri to a file path by reading its MediaStore DATA column, falling back to the Uri's
 * own path when the query returns no cursor and returning null when the cursor has no rows.
 */
package app.image

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

fun Uri.getRealPathFromUri(context: Context): String? {
    var cursor: Cursor? = null
    return try {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(this, projection, null, null, null)
        if (cursor == null) return this.path
        val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (cursor.moveToFirst()) cursor.getString(index) else null
    } finally {
        // Runs on every exit, including the early return and a failed column lookup, so the cursor
        // is always closed.
        cursor?.close()
    }
}
