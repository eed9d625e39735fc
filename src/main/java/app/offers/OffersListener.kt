package app.offers

import com.eltara.ma.app.data.models.store.ProductItemStoreItem

/**
 * Told which offer of a list was chosen.
 */
interface OffersListener {
    fun onOfferSelected(offer: ProductItemStoreItem)
}
