/*
 * Reply to cart creation; the capitalized JSON key "CartId" maps to cartId.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateCardResponse(
        @SerializedName("CartId") var cartId: String,
        @SerializedName("key") var key: String

) : Serializable
