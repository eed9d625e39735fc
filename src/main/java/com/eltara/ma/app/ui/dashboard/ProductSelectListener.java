package com.eltara.ma.app.ui.dashboard;

import com.eltara.ma.app.data.models.recharge.Product;

public interface ProductSelectListener {
    /**
     * Passes only the selected Product, without a position.
     */
    public void onProductSelected(Product accountBilling);
}
