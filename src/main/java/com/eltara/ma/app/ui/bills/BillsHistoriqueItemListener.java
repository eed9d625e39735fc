/*
 * Reports a click on a BillsHistoriqueItem, together with its position.
 */
package com.eltara.ma.app.ui.bills;

import com.eltara.ma.app.data.models.bills.BillsHistoriqueItem;

public interface BillsHistoriqueItemListener {
    public void onBillsHistoriqueClick(int position, BillsHistoriqueItem bills);
}
