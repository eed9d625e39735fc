/*
 * Holds one transaction history entry as Gson reads it from JSON, using the key in each
 * SerializedName annotation.
 */
package com.eltara.ma.app.data.models.transaction

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so a key missing from the JSON leaves that field
 * null.
 */
data class TransactionItem(
    @SerializedName("actionDate")
    var actionDate: String?,
    @SerializedName("params")
    var params: List<String>?,
    @SerializedName("typeAction")
    var typeAction: String?,
    @SerializedName("codeAction")
    var codeAction: String?,
    @SerializedName("icon")
    var icon: String?,
)
