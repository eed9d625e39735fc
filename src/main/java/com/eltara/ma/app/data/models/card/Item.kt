/*
 * Pairs an mdn with a product id; PaymentEtoile9Request sends a list of these.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Item(
        @SerializedName("mdn") var mdn: String,
        @SerializedName("productId") var productId: String

) : Serializable
