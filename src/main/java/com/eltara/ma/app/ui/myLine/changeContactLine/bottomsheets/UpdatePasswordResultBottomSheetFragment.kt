/*
 * Shows the outcome of a password update as a bottom sheet, picking success or error images and
 * localized texts from the "status" and "error" arguments. After a success, cancelling the sheet
 * or tapping the label logs the user out through the main activity. After a failure, both actions
 * just close the sheet. The close button never logs out.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine.bottomsheets

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import app.databinding.ItemRowBinding
import app.localization.LocalizedMessages

class UpdatePasswordResultBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.CustomBottomSheetDialog

    private lateinit var binding: ItemRowBinding

    /**
     * A missing status argument counts as a failure.
     */
    private val status by lazy { arguments?.getBoolean("status") ?: false }
    private val errorMessage by lazy { arguments?.getString("error") ?: "" }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel covers back press and touches outside the sheet; a plain dismiss() never reaches
        // here, which is why the label handler repeats this check.
        if (status) {
            logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_update_passowrd_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the default sheet container background so only the layout's own background is
        // visible.
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)

        // Only dismisses, so no logout happens here even after a success.
        binding.closeButton.setOnClickListener { dismiss() }

        if (status) {
            binding.image.setImageResource(R.drawable.ic_success_password)
            binding.caption.text = LocalizedMessages.findMessage("app_password_001")
            binding.value.text =  LocalizedMessages.findMessage("app_password_002")
            binding.label.text = LocalizedMessages.findMessage("app_password_004")

        } else {
            binding.image.setImageResource(R.drawable.ic_passwrod_error)
            binding.caption.text = LocalizedMessages.findMessage("app_password_003")
            // The raw error argument is handed to lookupErrorMessage to get the text shown.
            binding.value.text= LocalizedMessages.lookupErrorMessage(errorMessage)
            binding.label.text = LocalizedMessages.findMessage("app_password_005")
        }
        binding.label.setOnClickListener {
            dismiss()
            if (status) {
                logout()
            }
        }
    }

    private fun logout() {
        // activityInstance may be null, in which case nothing happens and the user stays logged
        // in.
        with(MainActivity.activityInstance) { this?.logout(false) }
    }
}
