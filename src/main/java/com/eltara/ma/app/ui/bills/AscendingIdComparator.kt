/*
 * Orders bill history items by id, smallest first; compareValues puts a null id, if any, before
 * the rest.
 */
package com.eltara.ma.app.ui.bills

import com.eltara.ma.app.data.models.bills.BillsHistoriqueItem

class AscendingIdComparator: Comparator<BillsHistoriqueItem> {
    override fun compare(a: BillsHistoriqueItem, b: BillsHistoriqueItem): Int =
        compareValues(a.id, b.id)
}
