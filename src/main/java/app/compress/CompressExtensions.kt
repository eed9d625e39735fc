/*
 * Adds an image-compression constraint to a ConstraintList, with defaults of 612 by 816 bounds,
 * JPEG format and quality 80.
 */
package app.compress

import android.graphics.Bitmap

fun ConstraintList.addImageConstraint(
    maxWidth: Int = 612,
    maxHeight: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80,
) {
    add(
        ImageCompressConstraint(
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            format = format,
            quality = quality
        )
    )
}
