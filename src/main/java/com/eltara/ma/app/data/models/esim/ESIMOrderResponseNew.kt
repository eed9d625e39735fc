package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model to get ESIM response.
 */
data class ESIMOrderResponseNew(

    @SerializedName("url")
    val qrCodeUrl: String? = "",

    @SerializedName("pin")
    val pin: String? = "",

    @SerializedName("puk")
    val puk: String? = "",

    @SerializedName("mdn")
    val mdn: String? = ""

) : Serializable
