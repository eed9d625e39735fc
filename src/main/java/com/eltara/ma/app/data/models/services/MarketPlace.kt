/*
 * Gson-mapped holder of one nullable highlight flag, which is null when the JSON leaves it out.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketPlace(@SerializedName("highlight") var highlight: Boolean?) : Serializable
