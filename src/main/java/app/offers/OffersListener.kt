package app.offers

import com.eltara.ma.app.data.models.store.ProductItemStoreItem

/**
 * Told when the user picks an offer in a store offers list.
 */
interface OffersListener {
    fun onOfferSelected(offer: ProductItemStoreItem)
}
