package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Serializing needs each Line to be Serializable; changing email or firstName changes hashCode.
 */
data class DataProfile(
    @c_2("civility")
    val civility: String,
    @c_2("crmId")
    val crmId: String,
    @c_2("email")
    var email: String,
    @c_2("firstName")
    var firstName: String,
    @c_2("language")
    val language: String,
    @c_2("lastConnectionDate")
    val lastConnectionDate: String,
    @c_2("lastName")
    val lastName: String,
    @c_2("lines")
    val lines: List<Line>,
    @c_2("mainMdn")
    val mainMdn: String): Serializable
