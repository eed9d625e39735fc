/*
 * Request body holding a list of line strings under the JSON key "lines", empty when none are
 * given.
 */
package com.eltara.ma.app.data.models.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationCountRequest(
    @SerializedName(value = "lines")
    val lines: List<String> =emptyList()
): Serializable
