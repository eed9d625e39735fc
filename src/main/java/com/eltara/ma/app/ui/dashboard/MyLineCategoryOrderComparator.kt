/*
 * Orders My Line entries by their category order ascending; a null entry, category or order sorts
 * first.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

class MyLineCategoryOrderComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as Maligne?)?.category?.order, (b as Maligne?)?.category?.order)
    }

}
