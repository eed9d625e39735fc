/*
 * Reads a response whose only field is message, declared as non-null.
 */
package com.eltara.ma.app.data.models.linesManager

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LineResponse(
        @SerializedName("message")
        var message: String
) : Serializable
