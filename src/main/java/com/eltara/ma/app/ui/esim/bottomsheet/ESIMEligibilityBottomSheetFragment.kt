/*
 * Shows a bottom sheet whose texts come from its navigation arguments, and leaves it through the
 * navigation controller. The close button, the header and the action text each clear
 * dismissOnCancel before calling navigateUp. When the dialog is cancelled in any other way, such
 * as by a back press or an outside touch, onCancel sees the flag still set and navigates up
 * itself. The locale step runs before the layout is inflated.
 */
package com.eltara.ma.app.ui.esim.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.R
import app.databinding.EsimEligibilityBottomSheetBinding
import app.locale.LocaleWrapper

class ESIMEligibilityBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: EsimEligibilityBottomSheetBinding

    private val navArgs by navArgs<ESIMEligibilityBottomSheetFragmentArgs>()

    /**
     * True until one of the three click handlers runs; onCancel navigates up only while it is
     * still true.
     */
    private var dismissOnCancel = true

    fun getArgs(): ESIMEligibilityBottomSheetFragmentArgs {
        return navArgs
    }

    private fun onCloseClicked(view: View){
        dismissOnCancel = false
        
        // The flag is cleared first so that a cancel event arriving during the pop does not
        // navigate up a second time.
        findNavController().navigateUp()
    }

    private fun onCancelClicked(view: View){
        dismissOnCancel = false
        findNavController().navigateUp()
    }

    private fun onOkClicked(view: View){
        dismissOnCancel = false
        findNavController().navigateUp()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * super is called first so the base dialog handles the cancel before the navigation step.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if(dismissOnCancel){
            findNavController().navigateUp()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 as the theme leaves the theme to the getTheme override above.
        setStyle(STYLE_NO_FRAME,0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Runs before inflation so that the layout is built after the locale step.
        context?.let { LocaleWrapper().applyLocale(it) }
        binding = EsimEligibilityBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        // The title argument is shown as the secondary text and the error argument as the primary
        // text.
        binding.secondaryText = getArgs().title
        binding.primaryText = getArgs().error
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are attached here because the binding exists only after onCreateView has
        // returned.
        binding.closeButton.setOnClickListener(this::onCloseClicked)
        binding.headerLayout.setOnClickListener(this::onCancelClicked)
        binding.actionText.setOnClickListener(this::onOkClicked)
    }
}
