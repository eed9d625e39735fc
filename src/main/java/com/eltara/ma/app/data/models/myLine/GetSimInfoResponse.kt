/*
 * Carries one flag parsed by Gson from the key is2G.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * is2G is null when the key is absent.
 */
data class GetSimInfoResponse(
    @SerializedName("is2G") var is2G: Boolean?
) : Serializable
