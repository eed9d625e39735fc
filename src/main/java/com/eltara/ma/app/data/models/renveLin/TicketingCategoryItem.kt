package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Only isChecked lacks a c_2 tag; the other fields default non-null but still accept null.
 */
data class TicketingCategoryItem(
    @c_2("id")
    val id: Long? = 0,
    @c_2("icone")
    val icon: String? = "",
    @c_2("eventCategoryTitleAr")
    val titleAr: String? = "",
    @c_2("eventCategoryTitleEn")
    val titleEn: String? = "",
    @c_2("eventCategoryTitleFr")
    val titleFr: String? = "",
    var isChecked: Boolean = false
): Serializable
