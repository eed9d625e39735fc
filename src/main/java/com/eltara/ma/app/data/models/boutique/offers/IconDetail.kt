package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as SerializedKey
import java.io.Serializable

/**
 * Unlike its sibling models, all six fields are non-null and have no defaults. size is held as a
 * String, not a number.
 */
data class IconDetail(
    @SerializedKey("type")
    var type: String,
    @SerializedKey("name")
    var name: String,
    @SerializedKey("size")
    var size: String,
    @SerializedKey("url")
    var url: String,
    @SerializedKey("previewType")
    var previewType: String,
    @SerializedKey("id")
    var id: String
) : Serializable
