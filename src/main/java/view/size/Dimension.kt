package view.size

/** An individual dimension for a size. */
sealed class Dimension {

    /** A dimension in pixels. */
    data class Pixels(val px: Int) : Dimension()

    /** The original, unmodified dimension. */
    object Original : Dimension()
}
