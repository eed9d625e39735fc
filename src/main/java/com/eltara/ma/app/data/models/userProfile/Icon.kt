package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * With url defaulted, Kotlin also generates a no-argument constructor for this class.
 */
data class Icon(
    @c_2("url")
    val url: String? = ""
): Serializable
