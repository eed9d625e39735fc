/*
 * Reports a click on a Store, together with its position.
 */
package com.eltara.ma.app.ui.boutique;

import com.eltara.ma.app.data.models.store.Store;

public interface StoreClickListener {
    public void onStoreClick(int position, Store store);
}
