package view.size

/**
 * Uses data-class equality, so any Size2 whose two dimensions are Original matches.
 */
fun Size2.isOriginal(): Boolean {
    return this == Size2.ORIGINAL
}
