/*
 * Shows a dismissible bottom sheet that reports unavailability, with texts chosen from the
 * optional "error" argument. onCreateView inflates the layout, links the back button and the
 * header to dismiss, and calls stopHandler on the activity. onViewCreated then fills in the texts.
 * If there is no error it uses the localized defaults app_id_265 and app_id_266. Otherwise it
 * clears the footer and looks up the title with findErrorMessage.
 */
package com.eltara.ma.app.ui.identification.confirmationModal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import app.databinding.RelativeLayoutBinding
import app.localization.LocalizedMessages

class IndisponibleBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: RelativeLayoutBinding

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indisponible, container, false)
        binding.backButton.setOnClickListener {
            dismiss()
        }
        MainActivity.activityInstance.stopHandler()
        binding.headerLayout.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage = arguments?.getString("error")
        // Both a missing argument and an empty string select the default texts.
        if (errorMessage.isNullOrEmpty()) {
            binding.footerText.text = LocalizedMessages.findMessage("app_id_265")
            binding.titleText.text = LocalizedMessages.findMessage("app_id_266")
        } else {
            binding.footerText.text = ""
            // The !! cannot fail here because this branch runs only when the same argument was
            // found to be non-empty.
            binding.titleText.text = LocalizedMessages.findErrorMessage(arguments?.getString("error")!!)
        }
    }
}
