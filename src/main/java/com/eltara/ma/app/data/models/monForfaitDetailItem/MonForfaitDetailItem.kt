/*
 * Gson-mapped entry made of an integer icon, a title and a description; it is Serializable, like
 * the ForfaitItem whose list holds it.
 */
package com.eltara.ma.app.data.models.monForfaitDetailItem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MonForfaitDetailItem(
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String) : Serializable
