/*
 * Models one tutorial step, with bilingual titles, an icon, an ordre value and the StepComponent
 * entries that make it up.
 */
package com.eltara.ma.app.data.models.tutorials

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id lacks a default, so Kotlin callers may omit the rest; ordre starts at 0 and components
 * starts as an empty list.
 */
data class TutorialStep(
    @SerializedName("id")
    val id:Long,
    @SerializedName("titleFr")
    var titleFr:String?="",
    @SerializedName("titleAr")
    var titleAr:String?="",
    @SerializedName("components")
    var components: List<StepComponent> = emptyList(),
    @SerializedName("icon")
    var icon:String?="",
    @SerializedName("ordre")
    val ordre: Long? = 0,
): Serializable
