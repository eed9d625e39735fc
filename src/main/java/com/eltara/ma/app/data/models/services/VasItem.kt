/*
 * Serializable Gson model grouping a non-null list of VAS services under one category.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VasItem(
    @SerializedName("services") var services: List<ServiceItemVas>,
    @SerializedName("category") var category: CategoryVas
) : Serializable
