/*
 * Process-wide broadcast of badge counts: emitCount pushes into a shared flow that collectors read
 * through the read-only counts view.
 */
package com.eltara.ma.app.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object BadgeCountBus {
    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped.
     */
    private val _counts = MutableSharedFlow<Int>()
    val counts: SharedFlow<Int> = _counts.asSharedFlow()

    suspend fun emitCount(count: Int) {
        _counts.emit(count)
    }
}
