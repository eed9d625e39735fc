/*
 * Gson model of an icon's type, name, size, URL, preview type and id.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are non-null in Kotlin, yet Gson can leave them null when a key is missing.
 */
data class IconDetail(
    @SerializedName("type")
    var type: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("size")
    var size: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("previewType")
    var previewType: String,
    @SerializedName("id")
    var id: String
) : Serializable
