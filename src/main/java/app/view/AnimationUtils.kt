/*
 * dispose calls end first, so the animator reaches its end values and notifies listeners, then
 * drops the listeners.
 */
package app.view

import android.animation.Animator
import android.view.View

fun Animator.dispose() {
    end()
    removeAllListeners()
    cancel()
}
fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    // Reassigning layoutParams requests a new layout; changing the field alone would not resize
    // the view.
    layoutParams = params
}
fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}
