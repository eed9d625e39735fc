/*
 * Re-enables navigation 300 milliseconds after being called, suspending the caller meanwhile.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun enableNavigationAfterDelay(canNavigate: MutableState<Boolean>) {
    delay(300)
    canNavigate.value = true
}
