/*
 * Wraps the forms_data array, which stays an empty list when the key is absent.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FtthFormBlockResponse(
    @SerializedName("forms_data")
    var formsData: List<FtthFormData> = emptyList()
): Serializable
