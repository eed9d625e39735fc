/*
 * Runs an Android CountDownTimer that, on each tick, stores the remaining milliseconds in the
 * CountDownTextView, rewrites its text through formatTime only while countDownState is true, and
 * passes the same value to tickAction; finishAction runs once the timer finishes.
 */
package com.eltara.ma.app.common.design.customViews

import android.os.CountDownTimer

class CountDownTicker(
    private val finishAction: () -> Unit,
    private val textView: CountDownTextView,
    private val tickAction: (Long) -> Unit,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        finishAction()
    }

    override fun onTick(millisUntilFinished: Long) {
        textView.time = millisUntilFinished
        textView.time.toString()
        if (textView.countDownState) {
            textView.text = textView.formatTime(millisUntilFinished)
        }
        tickAction(millisUntilFinished)
    }
}
