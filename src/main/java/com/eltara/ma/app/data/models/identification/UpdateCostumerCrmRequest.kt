/*
 * Holds the JSON body that Gson serializes to update a customer record. Each property is written
 * under the key named in its @SerializedName annotation.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isFromOcr has no default and must always be passed. Every other property defaults to false or an
 * empty string, so an omitted argument is sent as that value, not null.
 */
data class UpdateCostumerCrmRequest(
    @SerializedName("fromOcr")
    var fromOcr: Boolean? = false,
    @SerializedName("ocr_token")
    var ocrToken: String? = "",
    @SerializedName("purpose_of_identification")
    var purposeOfIdentification: String? = "",
    @SerializedName("recto")
    var recto: String? = "",
    @SerializedName("signature")
    var signature: String? = "",
    @SerializedName("file")
    var file: String? = "",
    @SerializedName("isFromOcr")
    var isFromOcr: Boolean,
    @SerializedName("verso")
    var verso: String? = "",
    @SerializedName("email")
    var email: String? = ""

) : Serializable
