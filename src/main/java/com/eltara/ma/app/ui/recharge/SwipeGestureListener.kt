/*
 * Turns flings on a view into four direction callbacks, which subclasses override; each defaults
 * to doing nothing. Every touch event goes to a GestureDetector, which reports flings to
 * FlingListener. The axis with the larger movement decides the direction. The move then counts
 * only if both the distance and the velocity along that axis exceed 100.
 */
package com.eltara.ma.app.ui.recharge

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Generic swipe gesture detector
 *
 */
abstract class SwipeGestureListener(ctx: Context) : View.OnTouchListener {
    val gestureDetector: GestureDetector

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * onDown must return true, or the detector stops receiving this gesture and onFling is never
     * called.
     */
    private inner class FlingListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

            try {
                // A missing first event is treated as the origin (0, 0). Example: dx -150, dy 40,
                // velocityX -300 is horizontal, passes both thresholds, and dx < 0 calls
                // onSwipeLeft.
                val diffY = event2.y - (event1?.y ?: 0f)
                val diffX = event2.x - (event1?.x ?: 0f)
                // When both movements are equal, the swipe is treated as vertical.
                if (abs(diffX) > abs(diffY)) {
                    // Horizontal swipe
                    if (abs(diffX) > swipeDistance && abs(velocityX) > swipeVelocity) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    // Vertical swipe
                    if (abs(diffY) > swipeDistance && abs(velocityY) > swipeVelocity) {
                        if (diffY > 0) {
                            onSwipeDown()
                        } else {
                            onSwipeUp()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Reached when a threshold is not met or an exception was caught, so the fling is not
            // consumed.
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    companion object SwipeCompanion {
        private val swipeMargin = 8
        /**
         * Distance is measured in MotionEvent pixels and velocity in pixels per second.
         */
        private val swipeDistance = 100
        private val swipeVelocity = 100
    }

    init {
        // Runs after the property declarations, so gestureDetector is ready before onTouch can be
        // called.
        gestureDetector = GestureDetector(ctx, FlingListener())
    }
}
