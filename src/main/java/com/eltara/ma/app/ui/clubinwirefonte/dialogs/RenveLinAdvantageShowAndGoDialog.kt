/*
 * Shows one advantage, taken from navigation arguments, in a dialog with no title and a
 * transparent window background. The view is inflated and bound in onCreateView. onViewCreated
 * then sizes the window, wires the close button and fills in the description. The dialog must be
 * opened through navigation so that navArgs can supply the advantage.
 */
package com.eltara.ma.app.ui.clubinwirefonte.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AppUtils
import app.databinding.AdvantagePopupBinding
import com.eltara.ma.app.common.extensions.setLinkedText
import app.image.scaleAndRound

public class RenveLinAdvantageShowAndGoDialog : DialogFragment() {
    private val args: RenveLinAdvantageShowAndGoDialogArgs by navArgs()

    private lateinit var binding: AdvantagePopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setting the fragment as lifecycle owner lets LiveData-backed bindings in the layout
        // update while the dialog is shown.
        binding = AdvantagePopupBinding.inflate(inflater).apply {
            lifecycleOwner = this@RenveLinAdvantageShowAndGoDialog
            setItem(args.advantage)
        }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 when the window manager is not available
        val screenWidth = dialog?.window?.windowManager?.let { AppUtils.getScreenWidth(it) } ?: -1
        // The width is the screen width minus a scaled margin. If screenWidth is -1 or the result
        // is not positive, takeIf yields null and the window falls back to MATCH_PARENT.
        dialog?.window?.setLayout(
            (screenWidth - 32.scaleAndRound(resources.displayMetrics.density)).takeIf { it > 0 }
                ?: LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        binding.closeButton.setOnClickListener {
            // navigateUp pops this dialog's destination off the back stack, which closes it.
            findNavController().navigateUp()

        }
        // descFr is shown when TextBindings.isFrench is true, otherwise descAr.
        binding.offerDescription.setLinkedText(
            if (TextBindings.isFrench) args.advantage.descFr else args.advantage.descAr
        )
    }

}
