package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not Serializable, so putting it inside a Serializable model makes Java serialization fail at
 * runtime.
 */
data class CustomOption(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String
)
