/*
 * A name and value pair that AddCardRequest sends in its customOptions list.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomOption(
        @SerializedName("name") var name: String,
        @SerializedName("value") var value: String
) : Serializable
