/*
 * Sends a deep-link payload's source link and notification topic to the activity's
 * deeplinkManager, and does nothing for a null payload.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.deeplink.DeeplinkPayload

internal fun MainActivity.handleDeeplinkPayload(payload: DeeplinkPayload?) {
    payload?.let {
        deeplinkManager.dispatchDeepLink(
            it.fromDeepLink,
            it.notificationTopic
        )
    }
}
