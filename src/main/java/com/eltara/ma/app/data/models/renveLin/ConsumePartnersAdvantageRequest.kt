package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Plain class, so equality is by identity; type alone defaults to null.
 */
class ConsumePartnersAdvantageRequest(
    @c_2("title")
    val title: String? = "",
    @c_2("type")
    val type: String?=null,
    @c_2("idLm")
    val idLm: String? = "",
) : Serializable
