package view.size

data class Size2 @JvmOverloads constructor(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * Prints as "Size(...)" rather than the generated "Size2(...)" form.
     */
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {

        /** A size whose width and height are both the original dimension. */
        @JvmField
        val ORIGINAL = Size2(Dimension.Original, Dimension.Original)
    }


}
