package com.eltara.ma.app.ui.myBalance;

import java.util.List;

public interface BalanceCallback {
    void onFooterClick();

    /**
     * The list is raw, so receivers must cast its elements themselves because nothing here fixes
     * their type.
     */
    void onHeaderClick(List balanceDetailsList);
}
