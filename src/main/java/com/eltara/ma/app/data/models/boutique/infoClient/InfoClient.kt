/*
 * Holds a customer's details for one cart, mapped to and from JSON by Gson and Serializable so the
 * whole object can be passed along.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * checkOcr, contact and cartId must be given; customerInfo, address and identification default to
 * null when left out.
 */
data class InfoClient(

    @SerializedName("checkOcr")
    var checkOcr      : Boolean,
    @SerializedName("customerInfo")
    var customerInfo: CustommerInfo? = null,
    @SerializedName("address")
    var address: Address?              = null,
    @SerializedName("contact")
    var contact: Contact                 ,
    @SerializedName("identification")
    var identification: Identification? = null,
    @SerializedName("cartId")
    var cartId: String

) : Serializable
