/*
 * Describes one shortcut entry with French and Arabic text, an icon, ordering for connected and
 * non-connected states, and visibility flags; Gson maps each property to the JSON key in its
 * annotation, and Serializable lets instances go through Java serialization.
 */
package com.eltara.ma.app.data.models.shortcut

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because isAddItem has no default, there is no no-argument constructor, so Gson skips the
 * constructor: keys missing from the JSON leave properties null, and the defaults apply only to
 * Kotlin callers.
 */
data class ShortcutsItem(
    @SerializedName("actionCode") val actionCode: String? = "",
    @SerializedName("categoryVasName") val categoryVasName: String? = "",
    @SerializedName("connectedOnly") val connectedOnly: Boolean? = true,
    @SerializedName("descriptionAr") val descriptionAr: String? = "",
    @SerializedName("descriptionFr") val descriptionFr: String? = "",
    @SerializedName("buttonLabelFr") val buttonLabelFr: String? = "",
    @SerializedName("buttonLabelAr") val buttonLabelAr: String? = "",
    @SerializedName("featureId") val featureId: Int? = 0,
    @SerializedName("iconUrl") val iconUrl: String? = "",
    @SerializedName("orderConnected") val orderConnected: Int? = 0,
    @SerializedName("orderNonConnected") val orderNonConnected: Int? = 0,
    @SerializedName("serviceType") val serviceType: String? = "",
    @SerializedName("titleAr") val titleAr: String? = "",
    @SerializedName("titleFr") val titleFr: String? = "",
    @SerializedName("visible") val visible: Boolean? = true,
    @SerializedName("isAddItem") val isAddItem: Boolean?,
    @SerializedName("refrence") val refrence: String? = "",
    @SerializedName("shortcutAr") val shortcutAr : String? = null,
    @SerializedName("shortcutFr") val shortcutFr : String? = null,
   @SerializedName("shortcutEn") val shortcutEn : String? = null,
) : Serializable
