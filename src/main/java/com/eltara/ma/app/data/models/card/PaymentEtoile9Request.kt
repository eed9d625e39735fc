/*
 * Payment request body naming a cart and its Item entries; both default to empty.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentEtoile9Request(
        @SerializedName("cartId") var cartId: String = "",
        @SerializedName("items") var items: List<Item> = listOf()
) : Serializable
