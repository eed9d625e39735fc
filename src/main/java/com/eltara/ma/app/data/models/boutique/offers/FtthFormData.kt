package com.eltara.ma.app.data.models.boutique.offers

import json.SerializedKey
import java.io.Serializable

/**
 * formId is nullable but defaults to "", so callers must treat both null and empty.
 */
data class FtthFormData(
    @SerializedKey("formId")
    var formId:String? = ""
): Serializable
