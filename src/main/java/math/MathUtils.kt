package math

object MathUtils {
    /** A percentage (0.0 to 100.0) as the whole number a progress indicator takes. */
    fun toPercentInt(percent: Double): Int = percent.toInt()
}
