/*
 * Compresses an image file in place: it decodes the image downsampled against maxWidth and
 * maxHeight, passes it through determineImageRotation, and writes it back over the file with the
 * chosen format and quality.
 */
package app.compress

import android.graphics.Bitmap

import id.zelory.compressor.decodeSampledBitmapFromFile
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.overWrite

import java.io.File

class ImageCompressConstraint internal constructor(
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val format: Bitmap.CompressFormat,
    private val quality: Int
) : CompressConstraint {
    private var compressed = false

    override fun compress(imageFile: File): File {
        val destination = overWrite(
            imageFile,
            determineImageRotation(imageFile, decodeSampledBitmapFromFile(imageFile, maxWidth, maxHeight)),
            format,
            quality
        )
        compressed = true
        return destination
    }

    /**
     * Ignores imageFile and returns true for any file once compress has run on this instance.
     */
    override fun isCompressed(imageFile: File) = compressed
}
