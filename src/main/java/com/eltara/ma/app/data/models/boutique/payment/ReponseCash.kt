package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2

/**
 * refNumber is a non-null String, so a value must always be supplied when constructing one.
 */
@StabilityInferred(parameters = 0)
data class ReponseCash(
    @c_2("refNumber")
    var refNumber:String
)
