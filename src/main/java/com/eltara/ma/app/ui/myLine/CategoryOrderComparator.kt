/*
 * Orders Maligne entries ascending by category order; compareValues ranks null lowest, so a null
 * entry, category or order sorts first.
 */
package com.eltara.ma.app.ui.myLine

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

class CategoryOrderComparator : Comparator<Maligne?> {
        override fun compare(o1: Maligne?, o2: Maligne?): Int {
            return compareValues(o1?.category?.order, o2?.category?.order)
        }
    }
