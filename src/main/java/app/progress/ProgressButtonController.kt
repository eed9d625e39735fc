/*
 * Tracks the drawing state of a ProgressButton and picks, on each call, which view methods to run
 * and which State comes next. Calls such as startMorph, updateProgress, stop and reset move the
 * state. drawState reads it on every draw and only moves STOPPED to IDLE.
 */
package app.progress

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import br.com.simplepass.loadingbutton.customViews.ProgressButton
import br.com.simplepass.loadingbutton.presentation.State
import br.com.simplepass.loadingbutton.presentation.State.*

/**
 * Encapsulates the state-machine logic for a [ProgressButton].
 *
 * Responsible for updating [state] and triggering the appropriate view calls.
 */
internal class ProgressButtonController(private val view: ProgressButton) {

    var state: State = BEFORE_DRAW
        private set

    // True while waiting for, morphing towards or showing progress; BEFORE_DRAW, IDLE, DONE,
    // WAITING_DONE and STOPPED all count as not in progress.
    val isInProgress: Boolean
        get() = state == PROGRESS || state == MORPHING || state == WAITING_PROGRESS

    // -------------------------------------------------------------------------
    // State transitions
    // -------------------------------------------------------------------------

    fun startMorph() {
        view.setClickable(false)
        state = MORPHING
    }

    fun morphWithoutIcon() {
        view.t()
        view.setClickable(false)
        view.setCompoundDrawables(null, null, null, null)
        state = MORPHING
    }

    fun updateProgress(value: Int, bitmap: Bitmap) {
        view.c(value, bitmap)
        // The next state depends on the current one: PROGRESS calls o then q, MORPHING calls only
        // q, WAITING_PROGRESS becomes WAITING_DONE, and all other states go to DONE.
        state = when (state) {
            PROGRESS -> { view.o(); view.q(); DONE }
            MORPHING -> { view.q(); DONE }
            WAITING_PROGRESS -> WAITING_DONE
            else -> DONE
        }
    }

    fun startWaiting() {
        // Before the first draw this only records WAITING_PROGRESS; from IDLE it calls view.w and
        // keeps IDLE; other states are ignored.
        when (state) {
            BEFORE_DRAW -> state = WAITING_PROGRESS
            IDLE -> view.w()
            else -> Unit
        }
    }

    fun stop() {
        // Only MORPHING schedules q, 50 ms later on the calling thread's Looper, and ends in DONE;
        // any state other than WAITING_PROGRESS, including IDLE and DONE, becomes PROGRESS.
        state = when (state) {
            MORPHING -> {
                Handler().postDelayed({ view.q() }, 50)
                DONE
            }
            WAITING_PROGRESS -> STOPPED
            else -> PROGRESS
        }
    }

    fun reset() {
        view.setClickable(true)
        view.F()
        state = IDLE
    }

    /**
     * Renders the current state onto [canvas].
     *
     * STOPPED moves to IDLE here.
     */
    fun drawState(canvas: Canvas) {
        when (state) {
            MORPHING -> view.d(canvas)
            STOPPED -> { state = IDLE; view.l() }
            PROGRESS -> view.f(canvas)
            DONE -> { view.l(); view.w() }
            else -> Unit
        }
    }
}
