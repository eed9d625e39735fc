package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Fields are non-null; any left unset hold empty strings.
 */
data class StoreOcrRequest(
    @JsonName("documentType")
    var documentType: String = "",
    @JsonName("motif")
    var motif: String = "",
    @JsonName("cartId")
    var cartId: String = "",
) : Serializable
