package com.eltara.ma.app.ui.myBalance;

import com.eltara.ma.app.data.models.balance.Category;
import java.util.List;

public interface BalanceCallback {
    void onFooterClick();

    /**
     * The list is raw, so receivers must cast its elements themselves because nothing here fixes
     * their type.
     */
    void onHeaderClick(List<Category> balanceDetailsList);
}
