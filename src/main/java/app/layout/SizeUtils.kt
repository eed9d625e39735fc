/*
 * Builds pixel sizes through toPixels and checks a size against Size2.UNSET by data-class
 * equality.
 */
package app.layout

object SizeUtils {

    fun ofPixels(width: Int, height: Int): Size2 =
        Size2(
            width = Dimension.Pixels(toPixels(width)),
            height = Dimension.Pixels(toPixels(height))
        )

    fun isUnset(size: Size2): Boolean =
        size == Size2.UNSET
}
