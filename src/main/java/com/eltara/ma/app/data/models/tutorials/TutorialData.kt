/*
 * Represents one tutorial read from JSON: it is identified by id, code and parcours, carries
 * French and Arabic titles and descriptions, and holds its TutorialStep list; Serializable lets
 * the whole tree be passed at once.
 */
package com.eltara.ma.app.data.models.tutorials

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id, code and parcours must be given in Kotlin; the other fields default to empty text or an
 * empty list.
 */
data class TutorialData(
    @SerializedName("id")
    val id:Long,
    @SerializedName("code")
    val code:String,
    @SerializedName("parcours")
    val parcours:String,
    @SerializedName("titleFr")
    var titleFr:String?="",
    @SerializedName("titleAr")
    var titleAr:String?="",
    @SerializedName("descriptionFr")
    var descriptionFr:String?="",
    @SerializedName("descriptionAr")
    var descriptionAr:String?="",
    @SerializedName("steps")
    var steps: List<TutorialStep>? = emptyList()
): Serializable
