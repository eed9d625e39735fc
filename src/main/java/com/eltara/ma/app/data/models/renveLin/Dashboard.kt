package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Any field added here must also be Serializable. Texts default to empty strings but stay
 * nullable, so readers must handle null too.
 */
data class Dashboard(
    @c_2("dashboardIcon") val dashboardIcon:String? = "",
    @c_2("dashboardProductIcon") val dashboardProductIcon:String? = "",
    @c_2("dashboardTitleAr") val dashboardTitleAr:String? = "",
    @c_2("dashboardTitleFr") val dashboardTitleFr:String? = "",
    @c_2("dashboardTitleEn") val dashboardTitleEn:String? = "",
    @c_2("dashboardCtaAr") val dashboardCtaAr:String? = "",
    @c_2("dashboardCtaFr") val dashboardCtaFr:String? = "",
    @c_2("dashboardCtaEn") val dashboardCtaEn:String? = "",
    @c_2("dashboardEnable") val dashboardEnable:Boolean = false,
    @c_2("dashboardOrder") val dashboardOrder:Int? = 0
) : Serializable
