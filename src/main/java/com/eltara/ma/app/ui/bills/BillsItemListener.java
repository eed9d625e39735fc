/*
 * Keeps two actions on one BillsItem apart, pay and details, and each action carries the item's
 * position.
 */
package com.eltara.ma.app.ui.bills;

import com.eltara.ma.app.data.models.bills.BillsItem;

public interface BillsItemListener {
    public void onBillPay(int position, BillsItem bills);
    public void onBillDetails(int position, BillsItem bills);
}
