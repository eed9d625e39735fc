/*
 * Gson model of a link record read from snake_case keys into nullable strings; initialize stays as
 * raw text.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Link(
    @SerializedName("record_id")
    val recordId: String?,
    @SerializedName("link_label")
    val linkLabel: String?,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("initialize")
    val initialize: String?
): Serializable
