/*
 * Gson-mapped, read-only pair bound to JSON keys name and value.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

/**
 * Unlike most models here, this class does not implement Serializable.
 */
data class CustomOption(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
