/*
 * Pairs a width and height Dimension. UNSET holds Dimension.Unset for both.
 */
package app.layout

data class Size2(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val UNSET = Size2(Dimension.Unset, Dimension.Unset)
    }
}
