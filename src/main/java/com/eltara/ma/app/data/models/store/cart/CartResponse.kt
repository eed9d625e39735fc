/*
 * Gson model of a whole cart: its items, total, cart type and optional journey, Serializable
 * together with its Items and Journey types.
 */
package com.eltara.ma.app.data.models.store.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartResponse(

    @SerializedName("items")
    var items: ArrayList<Items> = ArrayList(),

    @SerializedName("total")
    var total: Double,

    @SerializedName("cartType")
    var cartType: String,

    @SerializedName("journey")
    var journey: Journey? = null

): Serializable
