package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * typeIdentity and identityNumber are free Strings; nothing here checks them.
 */
data class Identification(
    @c_2("typeIdentity")
    var typeIdentity : String,
    @c_2("identityNumber")
    var identityNumber : String
) : Serializable
