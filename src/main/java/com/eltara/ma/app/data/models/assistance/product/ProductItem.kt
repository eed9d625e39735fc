package com.eltara.ma.app.data.models.assistance.product

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Data class, so equality and hashing use both icon and title.
 */
data class ProductItem(
    @c_2("icon") val icon: Int,
    @c_2("title") val title: String
): Serializable
