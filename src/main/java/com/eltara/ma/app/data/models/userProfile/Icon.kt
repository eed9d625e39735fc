package com.eltara.ma.app.data.models.userProfile

import eg.c_2

import java.io.Serializable

/**
 * With url defaulted, Kotlin also generates a no-argument constructor for this class.
 */
data class Icon(
    @c_2("url")
    val url: String? = ""
): Serializable
