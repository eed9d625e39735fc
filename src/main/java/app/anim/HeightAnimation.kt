/*
 * Animates a view's layout height linearly from a start value to a target by rewriting its layout
 * params and requesting layout on each frame, and skips frames once the laid-out height equals the
 * target.
 */
package app.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.constraintlayout.widget.ConstraintLayout

class HeightAnimation(
    private var view: View?,
    private var startHeight: Int,
    private var targetHeight: Int,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (view!!.height != this.targetHeight) {
            // Requires the view to sit in a ConstraintLayout; the value itself is not used
            val layoutParamValue = (view!!.layoutParams as ConstraintLayout.LayoutParams).height
            // With start 100 and target 300, an interpolated time of 0.5 gives 200, and toInt
            // drops any fraction.
            val newHeight = startHeight + (targetHeight - startHeight) * interpolatedTime
            view!!.layoutParams.height = newHeight.toInt()
            view!!.requestLayout()
        }
    }


    override fun willChangeBounds(): Boolean {
        return true
    }
}
