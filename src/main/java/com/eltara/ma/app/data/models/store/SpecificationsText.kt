/*
 * Specification entry mapped by Gson, with the JSON key record_id renamed to recordId.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults for icon and expanded apply when built from Kotlin; expanded has no SerializedName
 * and is the only var, so it can change later.
 */
data class SpecificationsText(@SerializedName("description") val description: String,
                              @SerializedName("initialize") val initialize: String,
                              @SerializedName("record_id") val recordId: String,
                              @SerializedName("title") val title: String,
                              @SerializedName("type") val type: String,
                              @SerializedName("icon") val icon: List<Icon> = listOf(),
                              var expanded: Boolean = false) : Serializable
