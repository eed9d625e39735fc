/*
 * Gson model of a form: its id and its list of field definitions, both nullable.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormData(
    @SerializedName("formId")
    val formId: String?,
    @SerializedName("items")
    val items: List<FormItem>?
) : Serializable
