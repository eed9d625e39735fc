/*
 * Pairs a place name with an optional map coordinate, null by default.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class FTTHPlacesResponse(
    var name : String?,
    var latLng: LatLng?=null
): Serializable
