/*
 * Gson maps a migration eligibility reply into this Serializable model.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing eligble key leaves it null, so null is distinct from false.
 */
data class CheckMigrationEligibilityResponse(
    @SerializedName("eligble") val eligble: Boolean? = null,
    @SerializedName("token") val token: String = ""
) : Serializable
