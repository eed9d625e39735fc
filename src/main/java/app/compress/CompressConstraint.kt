package app.compress

import java.io.File

/**
 * One step of an image compression: compress(file) applies it, isCompressed(file) tells whether it is done.
 */
interface CompressConstraint {
    fun compress(imageFile: File): File

    fun isCompressed(imageFile: File): Boolean
}
