/*
 * Gson-mapped filter carrying one nullable flag, isCommercial, which may be absent.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

data class Filter (
    @SerializedName("isCommercial")
    val isCommercial:Boolean?
)
