package geo

import android.location.Location

/**
 * Straight-line distance between two points, in kilometres.
 */
object DistanceCalculator {
    fun calculate(from: Location, to: Location): Float = from.distanceTo(to) / 1000f
}
