package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Each JSON key matches its property name, and all three values are required non-null.
 */
data class ActivateVasRequest(
    @JsonName("mdn") var mdn: String,
    @JsonName("offerCode") var offerCode: String,
    @JsonName("vasServiceCode") var vasServiceCode: String
) : Serializable
