package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * voLTEStatus defaults to null, so an unset status stays distinct from false.
 */
data class VoLTEStatusResponse(
    @c_2("volteStatus") val voLTEStatus: Boolean? = null,
): Serializable
