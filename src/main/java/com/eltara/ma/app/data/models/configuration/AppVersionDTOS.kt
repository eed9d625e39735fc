/*
 * Maps version settings from configuration JSON: a string timer, an OS name defaulting to Android,
 * and a nullable configVersion.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppVersionDTOS(
    @SerializedName("timerMajPop")
    var timerMajPop: String? = "10",
    @SerializedName("os")
    var os: String? = "Android",
    @SerializedName("configVersion")
    var configVersion: Long? = null,
): Serializable
