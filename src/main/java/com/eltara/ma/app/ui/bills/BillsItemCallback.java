/*
 * Hands the selected BillsItem to the callback, with no position.
 */
package com.eltara.ma.app.ui.bills;

import com.eltara.ma.app.data.models.bills.BillsItem;

public interface BillsItemCallback {
    void onBillsItemSelected(BillsItem billsItem);
}
