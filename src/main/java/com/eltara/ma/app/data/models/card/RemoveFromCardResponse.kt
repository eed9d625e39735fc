package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Here code is an Int, while the other numeric-looking fields in these models are Strings.
 */
data class RemoveFromCardResponse(
        @c_2("code") var code: Int,
        @c_2("message") var message: String
) : Serializable
