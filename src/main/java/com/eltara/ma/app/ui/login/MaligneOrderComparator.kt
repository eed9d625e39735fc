/*
 * Orders Maligne entries by orderNonConnected ascending; compareValues ranks a null value before
 * any other.
 */
package com.eltara.ma.app.ui.login

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

class MaligneOrderComparator : Comparator<Maligne> {
    override fun compare(first: Maligne, second: Maligne): Int {
        return compareValues(
            first.orderNonConnected,
            second.orderNonConnected
        )
    }
}
