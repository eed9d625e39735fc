package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as SerializedKey
import java.io.Serializable

/**
 * Every field is a nullable String, including initialize, so callers must handle null for each.
 */
data class Link(
    @SerializedKey("record_id")
    val recordId: String?,
    @SerializedKey("link_label")
    val linkLabel: String?,
    @SerializedKey("link_url")
    val linkUrl: String?,
    @SerializedKey("initialize")
    val initialize: String?
): Serializable
