/*
 * Hands the listener the id of the bill to delete, with no position.
 */
package com.eltara.ma.app.ui.bills;

public interface BillsDeleteListener {
    public void onDelete(String billId);
}
