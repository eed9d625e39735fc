package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * isAddItem has no default, so every constructor call must pass it. Defaults apply only to omitted
 * arguments, so fields may still hold null. visible is the only var, and changing it changes
 * equals and hashCode, including inside hashed collections.
 */
data class Store(
    @c_2("actionCode")
    val actionCode: String? = "",
    @c_2("categoryVasName")
    val categoryVasName: String? = "",
    @c_2("connectedOnly")
    val connectedOnly: Boolean? = true,
    @c_2("descriptionAr")
    val descriptionAr: String? = "",
    @c_2("descriptionFr")
    val descriptionFr: String? = "",
    @c_2("buttonLabelFr")
    val buttonLabelFr: String? = "",
    @c_2("buttonLabelAr")
    val buttonLabelAr: String? = "",
    @c_2("featureId")
    val featureId: Int? = 0,
    @c_2("parentId")
    val parentId: Int? = 0,
    @c_2("level")
    val level: Int? = 0,
    @c_2("iconUrl")
    val iconUrl: String? = "",
    @c_2("disabledIconUrl")
    val disabledIconUrl: String? = "",
    @c_2("orderConnected")
    val orderConnected: Int? = 0,
    @c_2("orderNonConnected")
    val orderNonConnected: Int? = 0,
    @c_2("serviceType")
    val serviceType: String? = "",
    @c_2("titleAr")
    val titleAr: String? = "",
    @c_2("titleFr")
    val titleFr: String? = "",
    @c_2("visible")
    var visible: Boolean? = true,
    @c_2("isAddItem")
    val isAddItem: Boolean?,

    @c_2("shortDescriptionAr")
    val shortDescriptionAr: String? = "",
    @c_2("shortDescriptionFr")
    val shortDescriptionFr: String? = "",
): Serializable
