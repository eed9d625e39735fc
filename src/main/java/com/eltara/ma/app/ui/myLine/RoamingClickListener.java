/*
 * A single click callback giving the item's list position and its Product.
 */
package com.eltara.ma.app.ui.myLine;

import com.eltara.ma.app.data.models.recharge.Product;

public interface RoamingClickListener {
    void onItemClick(int position, Product item);
}
