/*
 * Holds the reply Gson fills in after a customer update, keyed by the JSON names in the
 * annotations.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key contrat is read into the property named contract.
 */
data class UpdateCostumerCrmResponse(
    @SerializedName("identificationToken")
    var identificationToken: String? = "",
    @SerializedName("crmId")
    var crmId: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("contrat")
    var contract: String? = ""
) : Serializable
