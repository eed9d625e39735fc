/*
 * Gson model of one notification entry in which every field is nullable, so a missing JSON key
 * leaves that field null; it is Serializable and compares by value as a data class.
 */
package com.eltara.ma.app.data.models.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("drawble")
    val drawble: String?,
    @SerializedName("date")
    val date: String?
) : Serializable
