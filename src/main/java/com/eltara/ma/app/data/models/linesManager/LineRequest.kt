/*
 * Wraps a required username as the single JSON field of the request.
 */
package com.eltara.ma.app.data.models.linesManager

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LineRequest(
    @SerializedName("username")
    var username: String
) : Serializable
