/*
 * Mutable error fields; Gson fills messageServer from the JSON key "error" and the other fields by
 * their names.
 */
package com.eltara.ma.app.common

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    var keyErreur: String? = "",
    @SerializedName("error")
    var messageServer: String? = "",
    var message: String? = "",
    var status: Int = 0,
)
