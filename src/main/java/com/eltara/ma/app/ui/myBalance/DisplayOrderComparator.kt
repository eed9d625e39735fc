/*
 * Orders SubCategories by ascending displayOrder using compareValues, so equal orders compare as
 * zero.
 */
package com.eltara.ma.app.ui.myBalance

import com.eltara.ma.app.data.models.balance.SubCategories
import java.util.Comparator

class DisplayOrderComparator : Comparator<SubCategories> {
    override fun compare(first: SubCategories, second: SubCategories) = compareValues(first.displayOrder,second.displayOrder)
}
