/*
 * Shows a frameless bottom sheet that reports a biometric outcome. The view is inflated with
 * localized default texts, then the optional navigation arguments choose either a success state
 * with caller-supplied texts or an error state picked by a numeric code. Cancelling the sheet
 * cancels the prompt held by BiometricHardwareManager.
 */
package com.eltara.ma.app.ui.profile.passwordModal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RelativeItemBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.baseenums.BiometricBottomSheetType
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager

class SettingTouchIdBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: RelativeItemBinding
    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog frame; passing 0 as the theme leaves the theme to getTheme.
        setStyle(STYLE_NO_FRAME, 0)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.touchid_bottom_sheet,
            container,
            false
        )
        // These defaults survive only when no arguments bundle exists, because both argument types
        // overwrite action and subtitle in onViewCreated.
        binding.action.setText("app_w_0490".getMessage())
        binding.subtitle.setText("app_onb_002".getMessage())
        MainActivity.activityInstance.stopHandler()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both taps go through dismiss(), which does not invoke onCancel, so closing this way
        // leaves any pending prompt untouched.
        binding.closeButton.setOnClickListener { dismiss() }
        binding.container.setOnClickListener { dismiss() }

        // A bundle holding only type ERROR yields code 0 from fromBundle, so it reaches the else
        // branch of showErrorState.
        val args = arguments?.let { TouchIdBottomSheetArgs.fromBundle(it) }

        args?.let {
            when (it.type) {
                BiometricBottomSheetType.SUCCESS -> showSuccessState(it.title, it.description)
                BiometricBottomSheetType.ERROR -> showErrorState(it.code)
            }
        }


    }


    /**
     * Replaces the icon and both default texts with the caller's strings unchanged.
     */
    fun showSuccessState(title: String, description: String) {
        binding.icon.setImageResource(DrawableIds.ic_success_icon_touchid)
        binding.action.setText(title)
        binding.subtitle.setText(description)

    }


    /**
     * Codes 7, 9 and 11 share one icon, use different string resources and clear the subtitle. Any
     * other code, including the default 0, uses a separate icon and localized messages, falling
     * back to empty text when a lookup returns null.
     */
    fun showErrorState(code: Int) {
        when (code) {
            7 -> {
                binding.icon.setImageResource(DrawableIds.ic_tentative_touchid_error)
                binding.action.setText(StringResources.tentative_touchId_error);
                binding.subtitle.text = ""
            }
            9, 11 -> {
                binding.icon.setImageResource(DrawableIds.ic_tentative_touchid_error)
                binding.action.setText(StringResources.disabled_touchId_error);
                binding.subtitle.text = ""
            }
            else -> {
                binding.icon.setImageResource(DrawableIds.ic_touch_id_error)
                binding.action.text = "app_onb_007".getMessage() ?: ""
                binding.subtitle.text = "app_onb_008".getMessage() ?: ""
            }
        }
    }


    /**
     * Runs on dialog cancellation, such as a back press or an outside touch, but not on dismiss();
     * a null prompt means nothing is cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel the pending biometric prompt
        BiometricHardwareManager.getPrompt()?.cancelAuthentication()
    }

}
