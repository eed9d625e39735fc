/*
 * Compose effect cleanup that unregisters the lifecycle observer, then stops and releases the
 * player, so the player can't be reused after the effect leaves composition.
 */
package com.eltara.ma.app.ui.home

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class PlayerDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    private val player: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        player.stop()
        player.release()
    }
}
