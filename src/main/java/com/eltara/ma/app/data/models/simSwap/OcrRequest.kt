/*
 * Gson request body that sends a document string with its documentType, documentFace, ocrToken and
 * mdn.
 */
package com.eltara.ma.app.data.models.simSwap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OcrRequest(
    @SerializedName("mdn")
    var mdn: String?= "",

    @SerializedName("documentType")
    var documentType: String? = "",
    @SerializedName("documentFace")
    var documentFace: String? = "test",
    @SerializedName("ocrToken")
    var ocrToken: String? = "",

    @SerializedName("document")
    var document: String? = ""
) : Serializable
