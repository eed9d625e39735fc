/*
 * Sorts stores by orderNonConnected ascending; compareValues ranks null before any value.
 */
package com.eltara.ma.app.ui.login

import com.eltara.ma.app.data.models.store.Store

class StoreOrderComparator : Comparator<Store> {
    override fun compare(first: Store, second: Store): Int {
        return compareValues(first.orderNonConnected, second.orderNonConnected)
    }
}
