/*
 * Deep-link data whose default id is its creation time in milliseconds, which separates otherwise
 * equal payloads.
 */
package com.eltara.ma.app.common.deeplink

data class DeeplinkPayload(
    val fromDeepLink: String,
    val notificationTopic: String = "",
    val id: Long = System.currentTimeMillis()
)
