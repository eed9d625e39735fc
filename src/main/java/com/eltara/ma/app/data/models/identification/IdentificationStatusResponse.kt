/*
 * Gson response whose isIdentified flag stays false when the JSON lacks it.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName

data class IdentificationStatusResponse(
    @SerializedName("isIdentified") var isIdentified: Boolean = false
)
