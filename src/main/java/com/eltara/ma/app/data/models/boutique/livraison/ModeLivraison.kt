/*
 * Gson-mapped record of code, title and amount; amount stays a String, so nothing here parses it.
 */
package com.eltara.ma.app.data.models.boutique.livraison

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModeLivraison(
    @SerializedName("code") var code: String,
    @SerializedName("title") var title: String,
    @SerializedName("amount") var amount: String
) : Serializable
