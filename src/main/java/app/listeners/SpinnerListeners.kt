/*
 * Declares top-level notify functions for spinner events (deeplink, loading, Kdo loading, Kdo
 * response, line selection) whose bodies do nothing. Matching forward functions pass their
 * arguments unchanged to the notify functions.
 */
package app.listeners

import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener

fun notifyDeeplink(listener: SpinnerListener, deeplink: String) {
    // No-op by default
}

fun notifyLoading(listener: SpinnerListener) {
    // No-op by default
}

fun notifyKdoLoading(listener: SpinnerListener, loading: Boolean, enabled: Boolean) {
    // No-op by default
}

fun notifyKdoResponse(listener: SpinnerListener, kdoResponse: KdoResponse) {
    // No-op by default
}

fun notifyLineSelected(listener: SpinnerListener, selectedLine: Line) {
    // No-op by default
}


// ── Forwarding wrappers ───────────────────────
fun forwardDeeplink(listener: SpinnerListener, deeplink: String) { notifyDeeplink(listener, deeplink) }
/**
 * A forward call is the same as calling its notify counterpart, so behaviour added to a notify
 * function reaches both entry points.
 */
fun forwardLoading(listener: SpinnerListener) { notifyLoading(listener) }
fun forwardKdoLoading(listener: SpinnerListener, loading: Boolean, enabled: Boolean) { notifyKdoLoading(listener, loading, enabled) }
fun forwardKdoResponse(listener: SpinnerListener, response: KdoResponse) { notifyKdoResponse(listener, response) }
fun forwardLineSelected(listener: SpinnerListener, line: Line) { notifyLineSelected(listener, line) }
