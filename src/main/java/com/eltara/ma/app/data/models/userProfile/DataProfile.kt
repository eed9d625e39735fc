/*
 * Carries a user's profile as Gson maps it from JSON, and is Serializable for Java object
 * serialization.
 */
package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and componentN derive from all nine constructor fields;
 * only email and firstName can be reassigned.
 */
data class DataProfile(
    @SerializedName("civility")
    val civility: String,
    @SerializedName("crmId")
    val crmId: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("lastConnectionDate")
    val lastConnectionDate: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("lines")
    val lines: List<Line>,
    @SerializedName("mainMdn")
    val mainMdn: String): Serializable
