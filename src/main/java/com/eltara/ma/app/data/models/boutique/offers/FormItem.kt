/*
 * Describes one form field as Gson reads it from snake_case JSON keys, with extra settings nested
 * in AttributeExtraParams.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and is_enabled arrives as a String, so callers parse and null-check
 * values themselves; missing keys stay null.
 */
data class FormItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("entity_type_code")
    val entityTypeCode: String?,
    @SerializedName("attribute_code")
    val attributeCode: String?,
    @SerializedName("frontend_input")
    val frontendInput: String?,
    @SerializedName("backend_type")
    val backendType: String?,
    @SerializedName("frontend_label")
    val frontendLabel: String?,
    @SerializedName("attribute_extra_params")
    val attributeExtraParams: AttributeExtraParams?,
    @SerializedName("form_id")
    val formId: String?,
    @SerializedName("is_enabled")
    val isEnabled: String?
) : Serializable
