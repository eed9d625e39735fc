/*
 * Carries one campaign as read from JSON, with Arabic and French titles, descriptions and
 * countdown titles, dates kept as strings, the eligible levels, its categories and the opened,
 * permanent and already-taken flags. Serializable lets it travel through Java serialization.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only categories and eligibleLevel are declared non-null; every other field may be null.
 */
data class NextCompagne(
    @SerializedName("categories") val categories: List<Category>,
    @SerializedName("descriptionAr") val descriptionAr: String?,
    @SerializedName("descriptionFr") val descriptionFr: String?,
    @SerializedName("eligibleLevel") val eligibleLevel: List<String>,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("isOpened") val isOpened: Boolean?,
    @SerializedName("nowDate") val nowDate: String?,
    @SerializedName("pdfFile") val pdfFile: String?,
    @SerializedName("permanent") val permanent: Boolean? = false,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("titleAr") val titleAr: String?,
    @SerializedName("titleCountDownAr") val titleCountDownAr: String?,
    @SerializedName("titleCountDownFr") val titleCountDownFr: String?,
    @SerializedName("titleFr") val titleFr: String?,
    @SerializedName("alreadyTaken") val alreadyTaken: Boolean? = false
): Serializable {
}
