package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as SerializedKey
import java.io.Serializable

/**
 * formsData is non-null and defaults to an empty list when omitted from the constructor.
 */
data class FtthFormBlockResponse(
    @SerializedKey("forms_data")
    var formsData: List<FtthFormData> = emptyList()
): Serializable
