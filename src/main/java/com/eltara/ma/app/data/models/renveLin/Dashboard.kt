/*
 * Describes one dashboard entry as read by Gson: two icons, a title and a call-to-action label in
 * Arabic, French and English, an on/off flag and an ordering value, all Java-serializable.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built empty and keys absent from the JSON
 * keep these defaults.
 */
data class Dashboard(
    @SerializedName("dashboardIcon") val dashboardIcon:String? = "",
    @SerializedName("dashboardProductIcon") val dashboardProductIcon:String? = "",
    @SerializedName("dashboardTitleAr") val dashboardTitleAr:String? = "",
    @SerializedName("dashboardTitleFr") val dashboardTitleFr:String? = "",
    @SerializedName("dashboardTitleEn") val dashboardTitleEn:String? = "",
    @SerializedName("dashboardCtaAr") val dashboardCtaAr:String? = "",
    @SerializedName("dashboardCtaFr") val dashboardCtaFr:String? = "",
    @SerializedName("dashboardCtaEn") val dashboardCtaEn:String? = "",
    @SerializedName("dashboardEnable") val dashboardEnable:Boolean = false,
    @SerializedName("dashboardOrder") val dashboardOrder:Int? = 0
) : Serializable
