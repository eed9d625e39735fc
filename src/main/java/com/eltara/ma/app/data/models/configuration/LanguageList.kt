package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Only default is non-nullable; it and active both start true, so a bare instance has both flags
 * set.
 */
data class LanguageList(
    @field:JsonKey("languageId")
    var languageId: String? = "",
    @field:JsonKey("label")
    var label: String? = "",
    @field:JsonKey("tag")
    var tag: String? = "",
    @field:JsonKey("title")
    var title: String? = "",
    @field:JsonKey("description")
    var description: String? = "",
    @field:JsonKey("active")
    var active: Boolean? = true,
    @field:JsonKey("default")
    var default: Boolean = true,
    @field:JsonKey("icone")
    var icon: String? = ""
) : Serializable
