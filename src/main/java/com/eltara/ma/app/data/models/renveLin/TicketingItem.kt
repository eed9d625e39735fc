package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName strings, not the property names, must match the payload keys, so keep their exact
 * spelling when renaming a property. Text fields default to an empty string and ids to null. Dates
 * stay raw strings with no parsing here. Java serialization needs every property type to be
 * Serializable, so new fields must be too.
 */
data class TicketingItem(
    @field:SerializedName("id") val id: Long? = null,
    @field:SerializedName("eventDate") val date: String? = "",
    @field:SerializedName("stadiumAr") val stadeAr: String? = "",
    @field:SerializedName("stadiumFr") val stadeFr: String? = "",
    @field:SerializedName("teamHomeIcon") val homeTeamIcon: String? = "",
    @field:SerializedName("teamHomeName") val homeTeamName: String? = "",
    @field:SerializedName("teamAwayIcon") val awayTeamIcon: String? = "",
    @field:SerializedName("teamAwayName") val awayTeamName: String? = "",
    @field:SerializedName("participated") val hasParticiped: Boolean? = false,
    @field:SerializedName("image") val image: String? = "",
    @field:SerializedName("categoryId") val categoryId: Long? = null,
    @field:SerializedName("categoryIcone") val categoryIcon: String? = "",
    @field:SerializedName("categoryTitleAr") val categoryTitleAr: String? = "",
    @field:SerializedName("categoryTitleEn") val categoryTitleEn: String? = "",
    @field:SerializedName("categoryTitleFr") val categoryTitleFr: String? = "",
    @field:SerializedName("descriptifAr") val descriptionAr: String? = "",
    @field:SerializedName("descriptifEn") val descriptionEn: String? = "",
    @field:SerializedName("descriptifFr") val descriptionFr: String? = "",
    @field:SerializedName("eventPlaceAr") val eventPlaceAr: String? = "",
    @field:SerializedName("eventPlaceEn") val eventPlaceEn: String? = "",
    @field:SerializedName("eventPlaceFr") val eventPlaceFr: String? = "",
    @field:SerializedName("eventTitleAr") val eventNameAr: String? = "",
    @field:SerializedName("eventTitleEn") val eventNameEn: String? = "",
    @field:SerializedName("eventTitleFr") val eventNameFr: String? = "",
    @field:SerializedName("visbilityStart") val visibilityStartDate: String? = "",
    @field:SerializedName("visbilityEnd") val visibilityEndDate: String? = "",
    @field:SerializedName("participationStart") val participationStartDate: String? = "",
    @field:SerializedName("participationEnd") val participationEndDate: String? = "",
) : Serializable
