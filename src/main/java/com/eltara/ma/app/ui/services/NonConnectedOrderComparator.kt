/*
 * Orders VasItem values by their category's orderNonConnected; compareValues puts a null order
 * before any number.
 */
package com.eltara.ma.app.ui.services

import com.eltara.ma.app.data.models.services.VasItem
import java.util.Comparator

class NonConnectedOrderComparator : Comparator<VasItem> {
    override fun compare(o1: VasItem, o2: VasItem): Int {
        return compareValues(o1.category.orderNonConnected, o2.category.orderNonConnected)
    }
}
