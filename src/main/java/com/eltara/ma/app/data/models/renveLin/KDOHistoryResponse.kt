package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as JsonKey

import java.io.Serializable

/**
 * Each field defaults to empty or zero, so the class builds without arguments.
 */
data class KDOHistoryResponse(
    @JsonKey("labelAr")
    var labelAr: String? = "",
    @JsonKey("labelFr")
    var labelFr: String? = "",
    @JsonKey("date")
    var date: String? = "",
    @JsonKey("points")
    var points: Int? = 0,
    @JsonKey("icon")
    var icon: String? = "",
    @JsonKey("exchangeCode")
    var exchangeCode: String? = ""
) : Serializable
