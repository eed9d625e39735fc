/*
 * A single callback receiving the selected recharge Product.
 */
package com.eltara.ma.app.ui.myLine;

import com.eltara.ma.app.data.models.recharge.Product;

public interface ProductSelectionListener {
    void onProductSelected(Product product);
}
