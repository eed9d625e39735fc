package util

/**
 * The color as #AARRGGBB.
 */
fun formatColor(color: Int): String = String.format("#%08X", color)
