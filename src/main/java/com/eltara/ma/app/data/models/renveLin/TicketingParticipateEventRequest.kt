/*
 * Gson request body for taking part in a ticketing event, sent as ten string fields. Every field
 * is non-null with no default, so the caller must supply each one, including the match id, title
 * and match date, when building it.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

data class TicketingParticipateEventRequest(
    @SerializedName("lastName") var lastName: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("phoneNumber") var phoneNumber: String,
    @SerializedName("emailAddr") var emailAddr: String,
    @SerializedName("city") var city: String,
    @SerializedName("identityNumber") var identityNumber: String,
    @SerializedName("matchId") var matchId: String,
    @SerializedName("fullname") var fullname: String,
    @SerializedName("title") var title: String,
    @SerializedName("matchDate") var matchDate: String
)
