/*
 * Wraps another Maligne comparator and breaks its ties by orderConnected, ascending.
 */
package com.eltara.ma.app.ui.myLine

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

class OrderConnectedComparator(
    private val comparator: Comparator<Maligne?>
) : Comparator<Maligne?> {
    override fun compare(o1: Maligne?, o2: Maligne?): Int {
        var ret = comparator.compare(o1, o2)
        if (ret == 0) {
            // Example: two entries whose category orders are both 2, with orderConnected 1 and 3,
            // give -1; a null value sorts first.
            ret = compareValues(o1?.orderConnected, o2?.orderConnected)
        }
        return ret
    }
}
