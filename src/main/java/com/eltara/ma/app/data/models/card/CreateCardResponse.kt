package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * The annotation key "CartId" is capitalised, unlike "cartId" used by the request models.
 */
data class CreateCardResponse(
        @c_2("CartId") var cartId: String,
        @c_2("key") var key: String

) : Serializable
