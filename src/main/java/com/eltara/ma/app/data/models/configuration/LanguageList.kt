/*
 * Holds one language entry read from JSON through Gson, with each property bound to its serialized
 * name, and is Serializable so it can be passed between components.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON keeps that default; the key
 * "icone" feeds the icon property.
 */
data class LanguageList(
    @field:SerializedName("languageId")
    var languageId: String? = "",
    @field:SerializedName("label")
    var label: String? = "",
    @field:SerializedName("tag")
    var tag: String? = "",
    @field:SerializedName("title")
    var title: String? = "",
    @field:SerializedName("description")
    var description: String? = "",
    @field:SerializedName("active")
    var active: Boolean? = true,
    @field:SerializedName("default")
    var default: Boolean = true,
    @field:SerializedName("icone")
    var icon: String? = ""
) : Serializable
