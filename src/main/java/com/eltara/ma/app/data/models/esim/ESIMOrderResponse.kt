package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model to get ESIM response.
 */
data class ESIMOrderResponse(

    @SerializedName("customer")
    val customer: Customer? = null,

    @SerializedName("pin")
    val pin: String? = "",

    @SerializedName("puk")
    val puk: String? = "",

    @SerializedName("url")
    val url: String? = "",

    @SerializedName("codeQr")
    val qrCode: String? = ""


) : Serializable
