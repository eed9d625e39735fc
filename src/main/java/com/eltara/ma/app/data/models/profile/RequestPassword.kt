package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both passwords are required and non-null, and remain publicly mutable after construction.
 */
data class RequestPassword(
    @c_2("newPassword") var newPassword: String,
    @c_2("oldPassword") var oldPassword: String
) : Serializable
