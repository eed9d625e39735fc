/*
 * Gson reads a response's clientId here; it may be null.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName

data class ResponseInfoClient  (

    @SerializedName("clientId")
    val clientId: String?

    )
