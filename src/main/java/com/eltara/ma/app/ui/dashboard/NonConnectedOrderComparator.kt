/*
 * Orders stores by orderNonConnected ascending; the cast throws if either argument is not a Store.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.data.models.store.Store

class NonConnectedOrderComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as Store).orderNonConnected, (b as Store).orderNonConnected)
    }
}
