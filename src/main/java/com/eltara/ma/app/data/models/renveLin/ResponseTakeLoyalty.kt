/*
 * Response that Gson fills with just the nullable takedAt string.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResponseTakeLoyalty(
    @SerializedName("takedAt")
    val takedAt: String?
): Serializable
