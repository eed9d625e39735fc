/*
 * Serializable request carrying two non-null tokens, mdnToken and newMdnToken, mapped to JSON keys
 * of the same names.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CampusSwapRequest(
    @SerializedName("mdnToken") val mdnToken: String,
    @SerializedName("newMdnToken") val newMdnToken: String
):Serializable{
}
