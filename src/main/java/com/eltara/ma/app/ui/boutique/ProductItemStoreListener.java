/*
 * Keeps buy and details actions on a ProductItemStoreItem apart, and each action carries the
 * item's position.
 */
package com.eltara.ma.app.ui.boutique;

import com.eltara.ma.app.data.models.store.ProductItemStoreItem;

public interface ProductItemStoreListener {
    public void onProductBuy(int position, ProductItemStoreItem product);
    public void onProductDetails(int position, ProductItemStoreItem product);
}
