/*
 * Carries the volteStatus JSON flag as a nullable Boolean that defaults to null when not supplied.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoLTEStatusResponse(
    @SerializedName("volteStatus") val voLTEStatus: Boolean? = null,
): Serializable
