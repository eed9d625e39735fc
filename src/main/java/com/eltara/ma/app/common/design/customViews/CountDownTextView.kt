/*
 * A text view that turns its numeric text into a countdown run by CountDownTicker and formatted by
 * formatTime. start reads the starting millis from the text, stores the callbacks and calls
 * resume. resume replaces any running ticker, and stop and reset clear it. countDownState tells
 * whether a ticker runs while the text is shown, and switchToTextView stops the formatted time
 * from being written.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view counting down from the milliseconds its text holds, shown in [format] (HH, MM, SS). */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class CountDownUnit(val millis: Long) { MILLISECOND(1L), SECOND(1000L), MINUTE(60_000L) }

    var countDownUnit: CountDownUnit = CountDownUnit.SECOND
        @JvmName("applyCountDownUnit") set

    var format: String = "MM:SS"
        @JvmName("applyFormat") set

    var time: Long = 0L
    var countDownState: Boolean = false
    private var switchToTextView = false
    private var ticker: CountDownTicker? = null
    private var onFinish: () -> Unit = {}
    private var onTick: (Long) -> Unit = {}

    fun setCountDownUnit(unit: CountDownUnit) { countDownUnit = unit }

    fun setFormat(format: String) { this.format = format }

    fun setSwitchToTextView(switch: Boolean) {
        switchToTextView = switch
        countDownState = ticker != null && !switch
    }

    fun start(onFinish: () -> Unit = {}, onTick: (Long) -> Unit = {}) {
        // Non-numeric text keeps the previous time; text "90000" gives 90000 ms, shown as 01:30 in
        // the default format.
        time = text.toString().toLongOrNull() ?: time
        this.onFinish = onFinish
        this.onTick = onTick
        resume()
    }

    fun startCountDown(onFinish: () -> Unit = {}, onTick: (Long) -> Unit = {}) = start(onFinish, onTick)

    fun resume() {
        ticker?.cancel()
        if (!switchToTextView) text = formatTime(time)
        countDownState = !switchToTextView
        // On finish the ticker is stopped and cleared before onFinish runs, so onFinish can start
        // a new countdown.
        ticker = CountDownTicker({ stop(); onFinish() }, this, onTick, time, countDownUnit.millis).also { it.start() }
    }

    fun restart() {
        stop()
        resume()
    }

    fun stop() {
        ticker?.cancel()
        ticker = null
        countDownState = false
    }

    fun reset() {
        stop()
        time = 0L
    }

    fun show() { visibility = VISIBLE }

    fun hide() { visibility = GONE }

    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        // Without HH, minutes do not wrap: 3725000 ms is 3725 s, which shows as 62:05 in MM:SS but
        // 01:02:05 in HH:MM:SS.
        return format.replace("HH", "%02d".format(seconds / 3600))
            .replace("MM", "%02d".format(if (format.contains("HH")) seconds / 60 % 60 else seconds / 60))
            .replace("SS", "%02d".format(seconds % 60))
    }
}
