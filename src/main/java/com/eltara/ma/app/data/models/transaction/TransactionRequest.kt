/*
 * Wraps a list of mdn values in a Gson-mapped, Java-Serializable request object, defaulting to an
 * empty list.
 */
package com.eltara.ma.app.data.models.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionRequest(@SerializedName("mdn") var mdn: List<String>? = emptyList()) :
    Serializable
