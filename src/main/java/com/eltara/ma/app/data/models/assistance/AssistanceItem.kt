/*
 * Gson-mapped model for one assistance entry, holding a numeric tag and icon with title and
 * description text.
 */
package com.eltara.ma.app.data.models.assistance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only disabled is a var, so it is the one field that can change after construction.
 */
data class AssistanceItem(
    @SerializedName("tag")
    val tag: Int,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("disabled")
    var disabled: Boolean
) : Serializable
