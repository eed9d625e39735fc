package view.size

data class Size @JvmOverloads constructor(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * Prints as "Size(width=..., height=...)".
     */
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {

        /** A size whose width and height are both the original dimension. */
        @JvmField
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }


}

/**
 * Uses data-class equality, so any Size whose two dimensions are Original matches.
 */
fun Size.isOriginal(): Boolean {
    return this == Size.ORIGINAL
}
