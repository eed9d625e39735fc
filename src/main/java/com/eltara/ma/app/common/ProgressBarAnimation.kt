/*
 * Animates a ProgressBar's progress from one value to another over the animation's run.
 */
package com.eltara.ma.app.common

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    val from: Float,
    val to: Float
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, trans: Transformation?) {
        super.applyTransformation(interpolatedTime, trans)
        // Linear interpolation truncated to Int: from 20 to 80 at time 0.5 gives 50.
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}
