package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * category and mdn are required. Only mdnPrefix may be null.
 */
data class CategoryListNumberRequest(

    @c_2("category")
    var category: String,

    @c_2("mdn")
    val mdn: String,

    @c_2("mdnPrefix")
    val mdnPrefix: String?

    ) : Serializable
