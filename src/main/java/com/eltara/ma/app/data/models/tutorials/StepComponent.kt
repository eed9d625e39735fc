/*
 * Models one component inside a tutorial step as Gson reads it from JSON, keeping French and
 * Arabic text and responses side by side; Serializable lets it travel inside its parent
 * TutorialStep.
 */
package com.eltara.ma.app.data.models.tutorials

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * There is no no-argument constructor because id and type have no defaults, so Gson builds this
 * without running these defaults and absent keys end up null or 0.
 */
data class StepComponent(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("textFr")
    val textFr: String? = null,
    @SerializedName("textAr")
    val textAr: String? = null,
    @SerializedName("responseFr")
    val responseFr: String? = "",
    @SerializedName("responseAr")
    val responseAr: String? = "",
    @SerializedName("ordre")
    val ordre: Long? = 0,
    @SerializedName("clickable")
    val clickable: Boolean? = false,
    @SerializedName("redirectionUrl")
    val redirectionUrl: String? = "",
): Serializable
