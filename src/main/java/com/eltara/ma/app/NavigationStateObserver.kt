/*
 * Feeds every value of BadgeCountBus.counts to NavigationCollector as a destination id, suspending
 * for as long as the flow runs.
 */
package com.eltara.ma.app

import com.eltara.ma.app.util.BadgeCountBus

internal suspend fun MainActivity.collectNavigationState() {
    BadgeCountBus.counts.collect(NavigationCollector(this))
}
