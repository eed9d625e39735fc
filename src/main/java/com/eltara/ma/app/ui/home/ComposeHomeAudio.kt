package com.eltara.ma.app.ui.home

import android.content.Context
import android.media.MediaPlayer
import com.eltara.ma.app.util.AppUtils

/**
 * Player state and preparation are left entirely to AppUtils.playMp3.
 */
internal fun playAudio(player: MediaPlayer, context: Context, audioData: ByteArray) {
    AppUtils.playMp3(player, context, audioData)
}
