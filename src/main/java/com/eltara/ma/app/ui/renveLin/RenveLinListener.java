/*
 * Reports a click either on a Category with its position or on a Loyalty with its position and
 * group index. Both of those are ints, so their order matters.
 */
package com.eltara.ma.app.ui.renveLin;

import com.eltara.ma.app.data.models.renveLin.Category;
import com.eltara.ma.app.data.models.renveLin.Loyalty;

public interface RenveLinListener {
    public void onCategoryClick(int position, Category detailsissuerRenveLin);
    /**
     * The position comes before the group, and since both are ints, swapping them compiles without
     * error.
     */
    public void onLoyaltyClick(int position, int group, Loyalty detailsRenvelin);
}
