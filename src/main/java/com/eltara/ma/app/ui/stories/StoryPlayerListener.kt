/*
 * Reports a story video's length: whenever the player enters the ready state, it reads the
 * player's duration in milliseconds and passes it to the callback. Because a player can return to
 * ready after buffering, the callback may fire more than once per item.
 */
package com.eltara.ma.app.ui.stories

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class StoryPlayerListener(private val onDurationReady: (Long) -> Unit, private val player: ExoPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // Vidéo chargée, on récupère sa durée
            val duration = player.duration
            onDurationReady(duration)
        }
    }
}
