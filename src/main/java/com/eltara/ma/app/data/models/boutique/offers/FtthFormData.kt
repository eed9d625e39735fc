package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as SerializedKey
import java.io.Serializable

/**
 * formId is nullable but defaults to "", so callers must treat both null and empty.
 */
data class FtthFormData(
    @SerializedKey("formId")
    var formId:String? = ""
): Serializable
