package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * type is the only required argument; isExpanded is mutable and starts false.
 */
data class RenveLinFAQItem(
    @c_2("textFr")
    val textFr: String? = null,
    @c_2("textAr")
    val textAr: String? = null,
    @c_2("responseFr")
    val responseFr: String? = "",
    @c_2("responseAr")
    val responseAr: String? = "",
    @c_2("ordre")
    val ordre: Long? = 0L,
    @c_2("type")
    val type: String,
    @c_2("isExpanded")
    var isExpanded: Boolean = false
) : Serializable
