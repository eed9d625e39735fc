/*
 * Sends civility, firstName and lastName as a JSON body. The private fields leave them unreadable
 * from Kotlin callers.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName

data class UpdateUser(
    @SerializedName("civility") private var civility: String,
    @SerializedName("firstName") private var firstName: String,
    @SerializedName("lastName") private var lastName: String
)
