package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable only if the runtime list holding the lines is serializable too.
 */
data class Profile(
    @c_2("civility") var civility: String,
    @c_2("email") var email: String,
    @c_2("firstName") var firstName: String,
    @c_2("language") var language: String,
    @c_2("lastName") var lastName: String,
    @c_2("lines") var lines: List<Line>
) : Serializable
