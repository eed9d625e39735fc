/*
 * Sorts entries by a wrapped comparator and settles its ties by orderConnected.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

class ChainedOrderComparator(
    private val comparator: Comparator<Any>
) : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        var result = comparator.compare(a, b);
        if (result == 0) {
            // Only reached on a tie; compareValues puts a null order before any number.
            result = compareValues((a as Maligne?)?.orderConnected, (b as Maligne?)?.orderConnected)
        }
        return result
    }
}
