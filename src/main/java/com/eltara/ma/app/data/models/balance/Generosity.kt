/*
 * Pairs a name with a string value, both defaulting to empty.
 */
package com.eltara.ma.app.data.models.balance

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Generosity(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("value")
    var value: String? = ""
) : Serializable
