/*
 * Invokes the given refresh callback at once, on the calling thread.
 */
package com.eltara.ma.app.ui.home

internal fun triggerRefresh(onRefresh: () -> Unit) {
    onRefresh.invoke()
}
