/*
 * Receives a clicked FTTHPlacesResponse with its ListState; being Serializable, an implementation
 * can go into a Bundle.
 */
package com.eltara.ma.app.ui.boutique.ftthStore.callbacks

import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesResponse
import com.eltara.ma.app.ui.boutique.ftthStore.enums.ListState
import java.io.Serializable

interface AddressCallback: Serializable {
    fun onAddressClick(response: FTTHPlacesResponse,state: ListState)
}
