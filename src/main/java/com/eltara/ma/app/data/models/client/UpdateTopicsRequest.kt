/*
 * Holds one nullable token under JSON key fcm; callers must pass it.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName

data class UpdateTopicsRequest(
    @SerializedName("fcm")
    var fcmToken:String?
)
