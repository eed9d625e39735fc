package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model to get ESIM response.
 */
data class ESIMResponse(

    @SerializedName("mdn")
    val mdn: String? = "",

    @SerializedName("pin")
    val pin: String? = "",

    @SerializedName("puk")
    val puk: String? = "",

    @SerializedName("url")
    val url: String? = "",

    @SerializedName("codeQr")
    val qrCode: String? = ""


) : Serializable
