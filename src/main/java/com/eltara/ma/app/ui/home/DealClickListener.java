/*
 * Reports a click on a Deal, together with its position.
 */
package com.eltara.ma.app.ui.home;

import com.eltara.ma.app.data.models.offer.Deal;

public interface DealClickListener {
    void onDealClick(int position, Deal deal);
}
