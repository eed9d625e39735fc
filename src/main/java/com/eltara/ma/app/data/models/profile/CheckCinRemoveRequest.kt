package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three values are required and private, set only through the constructor.
 */
data class CheckCinRemoveRequest(
    @c_2("username") private var username: String,
    @c_2("cin") private var cin: String,
    @c_2("action") private var action: String
)
