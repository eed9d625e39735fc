/*
 * Serializable Gson model pairing an identity type with its number, both nullable with null
 * defaults.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Identification(
    @SerializedName("typeIdentity") var typeIdentity: String? = null,
    @SerializedName("identityNumber") var identityNumber: String? = null
) : Serializable
