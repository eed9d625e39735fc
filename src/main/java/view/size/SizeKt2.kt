package view.size

/**
 * Uses data-class equality, so any Size whose two dimensions are Original matches.
 */
fun Size.isOriginal(): Boolean {
    return this == Size.ORIGINAL
}
