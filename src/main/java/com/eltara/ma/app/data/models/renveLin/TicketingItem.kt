package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * The JsonKey strings, not the property names, must match the payload keys, so keep their exact
 * spelling when renaming a property. Text fields default to an empty string and ids to null. Dates
 * stay raw strings with no parsing here. Java serialization needs every property type to be
 * Serializable, so new fields must be too.
 */
data class TicketingItem(
    @field:JsonKey("id") val id: Long? = null,
    @field:JsonKey("eventDate") val date: String? = "",
    @field:JsonKey("stadiumAr") val stadeAr: String? = "",
    @field:JsonKey("stadiumFr") val stadeFr: String? = "",
    @field:JsonKey("teamHomeIcon") val homeTeamIcon: String? = "",
    @field:JsonKey("teamHomeName") val homeTeamName: String? = "",
    @field:JsonKey("teamAwayIcon") val awayTeamIcon: String? = "",
    @field:JsonKey("teamAwayName") val awayTeamName: String? = "",
    @field:JsonKey("participated") val hasParticiped: Boolean? = false,
    @field:JsonKey("image") val image: String? = "",
    @field:JsonKey("categoryId") val categoryId: Long? = null,
    @field:JsonKey("categoryIcone") val categoryIcon: String? = "",
    @field:JsonKey("categoryTitleAr") val categoryTitleAr: String? = "",
    @field:JsonKey("categoryTitleEn") val categoryTitleEn: String? = "",
    @field:JsonKey("categoryTitleFr") val categoryTitleFr: String? = "",
    @field:JsonKey("descriptifAr") val descriptionAr: String? = "",
    @field:JsonKey("descriptifEn") val descriptionEn: String? = "",
    @field:JsonKey("descriptifFr") val descriptionFr: String? = "",
    @field:JsonKey("eventPlaceAr") val eventPlaceAr: String? = "",
    @field:JsonKey("eventPlaceEn") val eventPlaceEn: String? = "",
    @field:JsonKey("eventPlaceFr") val eventPlaceFr: String? = "",
    @field:JsonKey("eventTitleAr") val eventNameAr: String? = "",
    @field:JsonKey("eventTitleEn") val eventNameEn: String? = "",
    @field:JsonKey("eventTitleFr") val eventNameFr: String? = "",
    @field:JsonKey("visbilityStart") val visibilityStartDate: String? = "",
    @field:JsonKey("visbilityEnd") val visibilityEndDate: String? = "",
    @field:JsonKey("participationStart") val participationStartDate: String? = "",
    @field:JsonKey("participationEnd") val participationEndDate: String? = "",
) : Serializable
