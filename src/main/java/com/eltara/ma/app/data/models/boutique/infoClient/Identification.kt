/*
 * Pairs an identity type with its number for Gson mapping and Java serialization.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Identification(
    @SerializedName("typeIdentity")
    var typeIdentity : String,
    @SerializedName("identityNumber")
    var identityNumber : String
) : Serializable
