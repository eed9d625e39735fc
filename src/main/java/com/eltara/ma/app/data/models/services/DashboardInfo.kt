/*
 * Gson-mapped dashboard entry with icons, title and call-to-action text in Arabic, French and
 * English, an enable flag and an order value.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults false and 0 equal the JVM zero values, so a missing key yields them even if Gson
 * skips the constructor.
 */
data class DashboardInfo(
    @SerializedName("dashboardIcon") val dashboardIcon: String?,
    @SerializedName("dashboardProductIcon") val dashboardProductIcon: String?,
    @SerializedName("dashboardTitleAr") val dashboardTitleAr: String?,
    @SerializedName("dashboardTitleFr") val dashboardTitleFr: String?,
    @SerializedName("dashboardTitleEn") val dashboardTitleEn: String?,
    @SerializedName("dashboardCtaAr") val dashboardCtaAr: String?,
    @SerializedName("dashboardCtaFr") val dashboardCtaFr: String?,
    @SerializedName("dashboardCtaEn") val dashboardCtaEn: String?,
    @SerializedName("dashboardEnable") val dashboardEnable: Boolean = false,
    @SerializedName("dashboardOrder") val dashboardOrder: Int = 0
) : Serializable
