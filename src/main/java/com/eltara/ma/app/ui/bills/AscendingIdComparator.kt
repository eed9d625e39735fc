package com.eltara.ma.app.ui.bills

import com.eltara.ma.app.data.models.bills.BillsHistoriqueItem
import numeric.ComparisonUtils

class AscendingIdComparator: Comparator<BillsHistoriqueItem> {
    /**
     * Natural order of ids, so smaller ids sort first.
     */
    override fun compare(a: BillsHistoriqueItem, b: BillsHistoriqueItem): Int =
        ComparisonUtils.compare(a.id, b.id)
}
