/*
 * One FAQ entry with French and Arabic question and answer text, its ordre, type and expansion
 * state.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because type has no default, Gson skips these defaults: missing keys yield null, and isExpanded
 * starts false.
 */
data class RenveLinFAQItem(
    @SerializedName("textFr")
    val textFr: String? = null,
    @SerializedName("textAr")
    val textAr: String? = null,
    @SerializedName("responseFr")
    val responseFr: String? = "",
    @SerializedName("responseAr")
    val responseAr: String? = "",
    @SerializedName("ordre")
    val ordre: Long? = 0L,
    @SerializedName("type")
    val type: String,
    @SerializedName("isExpanded")
    var isExpanded: Boolean = false
) : Serializable
