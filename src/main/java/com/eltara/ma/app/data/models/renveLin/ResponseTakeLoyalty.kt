package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * takedAt stays an unparsed String and may be null.
 */
data class ResponseTakeLoyalty(
    @c_2("takedAt")
    val takedAt: String?
): Serializable
