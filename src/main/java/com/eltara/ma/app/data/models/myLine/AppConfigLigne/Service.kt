/*
 * Ties a plan profile and segment to their configurations; every property has a default, giving
 * Gson a no-arg constructor, so missing keys keep those defaults.
 */
package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Service(
    @SerializedName("planProfile")
    val planProfile: String? = "",

    @SerializedName("segment")
    val segment: String? = "",

    @SerializedName("serviceConfigurations")
    val serviceConfigurations: ServiceConfigurations? = ServiceConfigurations(),
) : Serializable
