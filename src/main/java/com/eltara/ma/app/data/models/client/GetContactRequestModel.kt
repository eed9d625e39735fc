/*
 * Request body with one nullable username that defaults to an empty string.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetContactRequestModel(

    @SerializedName("username")
    var username: String? = ""

) : Serializable
