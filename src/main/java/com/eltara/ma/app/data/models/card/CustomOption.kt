package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Both fields are non-null and required; instances fill AddCardRequest.customOptions.
 */
data class CustomOption(
        @c_2("name") var name: String,
        @c_2("value") var value: String
) : Serializable
