/*
 * Holds one form id from forms_data, an empty string when the key is absent.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FtthFormData(
    @SerializedName("formId")
    var formId:String? = ""
): Serializable
