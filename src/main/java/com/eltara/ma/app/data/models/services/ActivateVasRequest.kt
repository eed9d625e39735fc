/*
 * Holds three mutable, non-null strings that Gson maps to the JSON keys named in each annotation.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivateVasRequest(
    @SerializedName("mdn") var mdn: String,
    @SerializedName("offerCode") var offerCode: String,
    @SerializedName("vasServiceCode") var vasServiceCode: String
) : Serializable
