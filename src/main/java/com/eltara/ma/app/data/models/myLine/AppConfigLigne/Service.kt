package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * Each instance builds its own default ServiceConfigurations; serializing a Service needs that
 * type Serializable too.
 */
data class Service(
    @JsonName("planProfile")
    val planProfile: String? = "",

    @JsonName("segment")
    val segment: String? = "",

    @JsonName("serviceConfigurations")
    val serviceConfigurations: ServiceConfigurations? = ServiceConfigurations(),
) : Serializable
