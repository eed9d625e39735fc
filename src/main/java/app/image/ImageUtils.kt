/*
 * Saves a bitmap to the MediaStore images collection under a title made from the current time and
 * returns its content Uri, or an empty Uri when the insert returns null.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import java.io.ByteArrayOutputStream

fun Bitmap.saveBitmapToMediaStore(inContext: Context): Uri {
    val bytes = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path = MediaStore.Images.Media.insertImage(
        inContext.contentResolver, this, "IMG_" + System.currentTimeMillis(), null
    )
    return Uri.parse(path ?: "")
}
