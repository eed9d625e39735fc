package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Echoes the request's three fields and adds status and message, all required non-null.
 */
data class ActivateVasResponse(
    @JsonName("mdn") var mdn: String,
    @JsonName("offerCode") var offerCode: String,
    @JsonName("vasServiceCode") var vasServiceCode: String,
    @JsonName("status") var status: String,
    @JsonName("message") var message: String,
) : Serializable
