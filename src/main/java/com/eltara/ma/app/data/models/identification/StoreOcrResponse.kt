/*
 * Response to storing an OCR result, grouping customer, address and identification objects with a
 * token, mapped by Gson and Serializable.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The nested objects default to fresh instances, while motif and ocrToken default to null.
 */
data class StoreOcrResponse(
    @SerializedName("motif")
    var motif: String? = null,
    @SerializedName("customerInfo")
    var customerInfo: CustomerInfo? = CustomerInfo(),
    @SerializedName("address")
    var address: AddressOCR? = AddressOCR(),
    @SerializedName("identification")
    var identification: Identification? = Identification(),
    @SerializedName("ocrToken")
    var ocrToken: String? = null
) : Serializable
