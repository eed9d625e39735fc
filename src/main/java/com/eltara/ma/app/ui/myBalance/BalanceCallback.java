package com.eltara.ma.app.ui.myBalance;

import com.eltara.ma.app.data.models.balance.Category;
import java.util.List;

public interface BalanceCallback {
    void onFooterClick();

    /**
     * The list is typed List<Category>, so receivers get the balance categories without a cast.
     */
    void onHeaderClick(List<Category> balanceDetailsList);
}
