/*
 * Wraps a single nullable message string, empty by default.
 */
package com.eltara.ma.app.data.models.simSwap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckSimResponse(
    @SerializedName("message")
    var message: String? = ""
):Serializable
