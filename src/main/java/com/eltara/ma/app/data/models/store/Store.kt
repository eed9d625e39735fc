/*
 * Holds one store entry read from JSON by Gson, where each property takes the key named in its
 * SerializedName annotation. Text comes in French and Arabic pairs, and each entry has separate
 * sort orders for connected and non-connected use. Serializable lets the object travel through
 * Java serialization, such as between Android screens.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, and only visible is mutable. Because isAddItem has no default,
 * Kotlin generates no no-argument constructor, so the defaults apply only when Kotlin code calls
 * the constructor.
 */
data class Store(
    @SerializedName("actionCode")
    val actionCode: String? = "",
    @SerializedName("categoryVasName")
    val categoryVasName: String? = "",
    @SerializedName("connectedOnly")
    val connectedOnly: Boolean? = true,
    @SerializedName("descriptionAr")
    val descriptionAr: String? = "",
    @SerializedName("descriptionFr")
    val descriptionFr: String? = "",
    @SerializedName("buttonLabelFr")
    val buttonLabelFr: String? = "",
    @SerializedName("buttonLabelAr")
    val buttonLabelAr: String? = "",
    @SerializedName("featureId")
    val featureId: Int? = 0,
    @SerializedName("parentId")
    val parentId: Int? = 0,
    @SerializedName("level")
    val level: Int? = 0,
    @SerializedName("iconUrl")
    val iconUrl: String? = "",
    @SerializedName("disabledIconUrl")
    val disabledIconUrl: String? = "",
    @SerializedName("orderConnected")
    val orderConnected: Int? = 0,
    @SerializedName("orderNonConnected")
    val orderNonConnected: Int? = 0,
    @SerializedName("serviceType")
    val serviceType: String? = "",
    @SerializedName("titleAr")
    val titleAr: String? = "",
    @SerializedName("titleFr")
    val titleFr: String? = "",
    @SerializedName("visible")
    var visible: Boolean? = true,
    @SerializedName("isAddItem")
    val isAddItem: Boolean?,

    @SerializedName("shortDescriptionAr")
    val shortDescriptionAr: String? = "",
    @SerializedName("shortDescriptionFr")
    val shortDescriptionFr: String? = "",
): Serializable
