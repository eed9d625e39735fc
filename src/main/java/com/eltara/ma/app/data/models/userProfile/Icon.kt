/*
 * Holds one nullable image url that defaults to an empty string.
 */
package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Icon(
    @SerializedName("url")
    val url: String? = ""
): Serializable
