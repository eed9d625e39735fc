package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only civility and the two names, all required and private.
 */
data class UpdateUser(
    @c_2("civility") private var civility: String,
    @c_2("firstName") private var firstName: String,
    @c_2("lastName") private var lastName: String
)
