package com.eltara.ma.app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp to pixels with the screen's density.
 */
object DimensionUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
