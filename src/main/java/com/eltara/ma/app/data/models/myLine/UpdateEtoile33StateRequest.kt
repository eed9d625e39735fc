package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Carries a single non-null action, serialized under the same key.
 */
data class UpdateEtoile33StateRequest(
    @c_2("action")
    val action: String
) : Serializable
