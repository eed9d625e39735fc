/*
 * Names the cart line to remove by product, item and cart id; all three are required.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemoveFromCardRequest(
        @SerializedName("productId") var productId: String,
        @SerializedName("itemId") var itemId: String,
        @SerializedName("cartId") var cartId: String
) : Serializable
