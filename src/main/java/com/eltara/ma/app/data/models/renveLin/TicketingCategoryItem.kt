package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only isChecked lacks a SerializedName tag; the other fields default non-null but still accept null.
 */
data class TicketingCategoryItem(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("icone")
    val icon: String? = "",
    @SerializedName("eventCategoryTitleAr")
    val titleAr: String? = "",
    @SerializedName("eventCategoryTitleEn")
    val titleEn: String? = "",
    @SerializedName("eventCategoryTitleFr")
    val titleFr: String? = "",
    var isChecked: Boolean = false
): Serializable
