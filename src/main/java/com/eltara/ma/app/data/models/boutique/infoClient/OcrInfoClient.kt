package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * address2 is read and written under the JSON key "address", the same key InfoClient uses, though
 * its type is OcrAddress.
 */
data class OcrInfoClient(

    @SerializedName("checkOcr")
    var checkOcr      : Boolean,
    @SerializedName("ocrToken")
    var ocrToken: String,
    @SerializedName("customerInfo")
    var customerInfo: CustommerInfo? = null,
    @SerializedName("address")
    var address2: OcrAddress?              = null,
    @SerializedName("contact")
    var contact: OcrContact                 ,
    @SerializedName("identification")
    var identification: Identification? = null,
    @SerializedName("cartId")
    var cartId: String

) : Serializable
