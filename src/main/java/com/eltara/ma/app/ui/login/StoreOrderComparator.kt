package com.eltara.ma.app.ui.login

import com.eltara.ma.app.data.models.store.Store
import numeric.ComparisonUtils

/**
 * Sorts stores by orderNonConnected, the order used when no user is signed in.
 */
class StoreOrderComparator : Comparator<Store> {
    override fun compare(first: Store, second: Store): Int {
        return ComparisonUtils.compareOrder(first.orderNonConnected, second.orderNonConnected)
    }
}
