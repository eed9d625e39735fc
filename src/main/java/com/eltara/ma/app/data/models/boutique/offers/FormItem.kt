package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as SerializedKey
import java.io.Serializable

/**
 * All fields are nullable Strings, including isEnabled, so read it as text rather than as a
 * Boolean. The annotation keys are snake_case, so they must stay paired with the camelCase
 * properties when renaming.
 */
data class FormItem(
    @SerializedKey("id")
    val id: String?,
    @SerializedKey("entity_type_code")
    val entityTypeCode: String?,
    @SerializedKey("attribute_code")
    val attributeCode: String?,
    @SerializedKey("frontend_input")
    val frontendInput: String?,
    @SerializedKey("backend_type")
    val backendType: String?,
    @SerializedKey("frontend_label")
    val frontendLabel: String?,
    @SerializedKey("attribute_extra_params")
    val attributeExtraParams: AttributeExtraParams?,
    @SerializedKey("form_id")
    val formId: String?,
    @SerializedKey("is_enabled")
    val isEnabled: String?
) : Serializable
