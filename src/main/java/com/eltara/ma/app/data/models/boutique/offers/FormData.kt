package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as SerializedKey
import java.io.Serializable

/**
 * Uses the key "formId", while FormItem uses "form_id". Items may be null as well as empty.
 */
data class FormData(
    @SerializedKey("formId")
    val formId: String?,
    @SerializedKey("items")
    val items: List<FormItem>?
) : Serializable
