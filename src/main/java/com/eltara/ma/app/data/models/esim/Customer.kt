package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Customer part of an ESIM order response.
 */
data class Customer(

    @SerializedName("mdn")
    val mdn: String? = ""

) : Serializable
