package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Request for numbers of a category for an mdn. Only mdnPrefix may be null.
 */
data class CategoryListNumberRequest(

    @SerializedName("category")
    var category: String,

    @SerializedName("mdn")
    val mdn: String,

    @SerializedName("mdnPrefix")
    val mdnPrefix: String?

    ) : Serializable
