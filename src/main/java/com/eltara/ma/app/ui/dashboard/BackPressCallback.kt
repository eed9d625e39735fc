package com.eltara.ma.app.ui.dashboard

import androidx.activity.OnBackPressedCallback

/**
 * Enabled callback that consumes Back presses and does nothing with them.
 */
class BackPressCallback : OnBackPressedCallback(true) {
    /**
     * Left empty, so a Back press while this callback is enabled is consumed and does nothing.
     */
    override fun handleOnBackPressed() {
    }
}
