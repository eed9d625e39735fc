/*
 * Ends a story video's Compose effect by detaching its duration listener and then releasing the
 * ExoPlayer it wraps.
 */
package com.eltara.ma.app.ui.stories

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposable(private val player: ExoPlayer, private val listener: StoryPlayerListener) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}
