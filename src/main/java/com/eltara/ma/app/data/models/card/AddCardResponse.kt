/*
 * Gson-mapped reply to adding a product to a cart, giving the item id, quantity and price as
 * strings.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddCardResponse(
        @SerializedName("productId") var productId: String,
        @SerializedName("itemId") var itemId: String,
        @SerializedName("qty") var qty: String,
        @SerializedName("price") var price: String

) : Serializable
