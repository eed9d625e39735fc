package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Nested objects default to empty instances, but motif and ocrToken default to null.
 */
data class StoreOcrResponse(
    @JsonName("motif")
    var motif: String? = null,
    @JsonName("customerInfo")
    var customerInfo: CustomerInfo? = CustomerInfo(),
    @JsonName("address")
    var address: AddressOCR? = AddressOCR(),
    @JsonName("identification")
    var identification: Identification? = Identification(),
    @JsonName("ocrToken")
    var ocrToken: String? = null
) : Serializable
