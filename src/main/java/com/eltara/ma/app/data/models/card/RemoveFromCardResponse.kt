/*
 * Reply to a removal, carrying a numeric code and a message rather than cart data.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemoveFromCardResponse(
        @SerializedName("code") var code: Int,
        @SerializedName("message") var message: String
) : Serializable
