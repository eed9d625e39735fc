/*
 * Request body for storing an OCR result, carrying a document type, motif and cart id, each
 * non-null and empty by default.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreOcrRequest(
    @SerializedName("documentType")
    var documentType: String = "",
    @SerializedName("motif")
    var motif: String = "",
    @SerializedName("cartId")
    var cartId: String = "",
) : Serializable
