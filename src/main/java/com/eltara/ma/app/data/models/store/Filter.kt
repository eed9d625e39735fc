package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName as c_2

/**
 * isCommercial is nullable, so it has three states. Test with == true, since null is not false.
 */
data class Filter (
    @c_2("isCommercial")
    val isCommercial:Boolean?
)
