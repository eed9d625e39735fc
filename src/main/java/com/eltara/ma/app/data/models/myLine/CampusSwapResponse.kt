/*
 * Serializable response with nullable status and message strings, each with a default when
 * constructed in Kotlin.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CampusSwapResponse(@SerializedName("status") val status: String? = "",
                              @SerializedName("message") val message: String? = ""
) : Serializable{
     }
