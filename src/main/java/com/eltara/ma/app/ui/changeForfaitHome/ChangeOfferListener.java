/*
 * Keeps selecting a ChangeOfferDisplayItem apart from opening its details, and each action carries
 * the item's position.
 */
package com.eltara.ma.app.ui.changeForfaitHome;

import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem;

public interface ChangeOfferListener {
    public void onOfferSelected(int position, ChangeOfferDisplayItem changeOffer);
    public void onOfferDetails(int position, ChangeOfferDisplayItem changeOffer);
}
