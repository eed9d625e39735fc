/*
 * Gson-mapped pair of nullable string lists; either is null when its JSON key is absent.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttributeExtraParams(
    @SerializedName("input_params") val inputParams: List<String>?,
    @SerializedName("options") val options: List<String>?
):Serializable
