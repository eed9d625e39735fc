/*
 * Orders VAS items by their category's orderConnected ascending; the cast throws for anything
 * other than a VasItem.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.data.models.services.VasItem

class VasItemCategoryComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as VasItem).category.orderConnected, (b as VasItem).category.orderConnected)
    }
}
