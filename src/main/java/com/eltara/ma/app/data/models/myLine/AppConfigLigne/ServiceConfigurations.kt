/*
 * Maps each top-level JSON section of a service configuration to a list through Gson; a missing
 * key keeps the empty-list default, while an explicit JSON null leaves that property null.
 */
package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.store.Store
import java.io.Serializable

/**
 * Six lists share the Maligne element type; Java serialization of an instance also needs
 * Assistance, Maligne and Store to be Serializable.
 */
data class ServiceConfigurations(
   @SerializedName("ASSISTANCE")
    val assistance : List<Assistance>? = emptyList(),

    @SerializedName("MALIGNE")
    val maLigne : List<Maligne>? = emptyList(),

    @SerializedName("AQLINE")
    val aqLine : List<Maligne>? = emptyList(),

    @SerializedName("DASHBOARD")
    val dashboard : List<Maligne>? = emptyList(),

    @SerializedName("STORE")
    val stores: List<Store>? = emptyList(),

    @SerializedName("E-SIM")
    val esim: List<Maligne>? = emptyList(),

    @SerializedName("ROAMING")
    val roaming: List<Maligne>? = emptyList(),

    @SerializedName("CLUB_INWI")
    val renveLin: List<Maligne>? = emptyList()
): Serializable
