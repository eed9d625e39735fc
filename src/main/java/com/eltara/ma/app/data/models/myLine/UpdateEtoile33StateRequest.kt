/*
 * Gson-mapped, serializable request carrying the single action for an Etoile33 state update.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateEtoile33StateRequest(
    @SerializedName("action")
    val action: String
) : Serializable
