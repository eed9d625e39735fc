/*
 * Orders bill history items by id, largest first, the same way DescendingIdComparator does.
 */
package com.eltara.ma.app.ui.bills

import com.eltara.ma.app.data.models.bills.BillsHistoriqueItem

class DescendingIdComparatorCopy : Comparator<BillsHistoriqueItem> {
    override fun compare(a: BillsHistoriqueItem, b: BillsHistoriqueItem): Int =
        compareValues(b.id, a.id)
}
