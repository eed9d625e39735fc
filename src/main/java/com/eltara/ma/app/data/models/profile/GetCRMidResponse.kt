/*
 * Reads crmId from a JSON response, and it stays null when absent.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCRMidResponse(
    @SerializedName("crmId") var crmId: String? = null,
) : Serializable
