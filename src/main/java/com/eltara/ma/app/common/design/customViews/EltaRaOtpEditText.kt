/*
 * Treats six single-digit boxes inflated from OtpInputBinding as one code field. The editTexts
 * list sets the digit order: getOtp reads the boxes in that order, and setUpListeners hands each
 * box its next and previous neighbour from the same list. Enabled state and backgrounds are
 * applied to all boxes together.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltara.ma.app.DrawableIds
import app.databinding.OtpInputBinding
import timber.log.Timber
import unnamed.OtpKeyListener
import unnamed.OtpTextWatcher

class EltaRaOtpEditText(context: Context, attrSet: AttributeSet) : ConstraintLayout(context, attrSet) {


    /**
     * Inflated without a parent, so init attaches the root with explicit layout params.
     */
    var binding: OtpInputBinding = OtpInputBinding.inflate(LayoutInflater.from(context))


    private val editTexts = arrayListOf<EditText>(
        binding.otpFirstNumberET,
        binding.otpSecondNumberET,
        binding.otpThirdNumberET,
        binding.otpFourthNumberET,
        binding.otpFifthNumberET,
        binding.otpSixthNumberET
    )


    init {
        addView(
            binding.root, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun clearAll() {
        editTexts.forEach {
            it.text?.clear()
        }
    }

    /**
     * An error background wins over the enabled and disabled ones; otherwise each box follows its
     * own enabled flag.
     */
    fun updateBackgrounds(isError: Boolean) {
        editTexts.forEach {
            it.background = context.getDrawable(
                when {
                    isError -> DrawableIds.otp_edit_text_error_background
                    it.isEnabled -> DrawableIds.otp_edit_text_enabled_background
                    else -> DrawableIds.otp_edit_text_disabled_background
                }
            )
        }
    }

    /**
     * Boxes holding 1,2,3,4,5,6 give "123456"; an empty box adds nothing, so the result can be
     * shorter than six characters.
     */
    fun getOtp() : String{
       return editTexts.foldIndexed("") { index, acc, editText ->
            acc.plus(editText.text.toString())
        }

    }

    /**
     * One disabled box is enough to make the whole field report disabled.
     */
    override fun isEnabled(): Boolean {
        return editTexts.all {
            it.isEnabled
        }
    }

    override fun setEnabled(enabled: Boolean) {
      editTexts.forEach {
           it.isEnabled = enabled
           it.background = context.getDrawable(if (enabled) DrawableIds.otp_edit_text_enabled_background else DrawableIds.otp_edit_text_disabled_background)
       }
    }

    fun setUpListeners(nextBtn: TextView, errorText: TextView){
        val l = Timber.tag("EltaRaOtpTextView")
        l.d("initEditTexts")
        // getOrNull gives the first box no previous box and the last box no next box.
        editTexts.forEachIndexed { index, editText ->
            val nextEditText = editTexts.getOrNull(index + 1)
            val previousEditText = editTexts.getOrNull(index - 1)
            // Text watchers accumulate, so calling this twice adds a second watcher to each box,
            // while the key listener is simply replaced.
            editText.addTextChangedListener(
                OtpTextWatcher(
                    editText,
                    nextEditText,
                    nextBtn,
                    errorText,
                    editTexts,
                    true
                )
            )
            editText.setOnKeyListener(
                OtpKeyListener(
                    editText,
                    previousEditText,
                    nextBtn,
                    errorText,
                    editTexts
                )
            )
        }

       }
}
