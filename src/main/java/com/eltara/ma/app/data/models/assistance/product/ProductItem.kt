/*
 * Serializable data class pairing an icon number with a title; both drive equality.
 */
package com.eltara.ma.app.data.models.assistance.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductItem(
    @SerializedName("icon") val icon: Int,
    @SerializedName("title") val title: String
): Serializable
