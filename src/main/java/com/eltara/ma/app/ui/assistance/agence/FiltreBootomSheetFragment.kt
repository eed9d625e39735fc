/*
 * Shows a bottom sheet with period chips and a search field, using the custom sheet theme with no
 * frame. onCreateView inflates the layout and then calls bindViews. bindViews paints each of the
 * five period chips white and wires the close icon, the title and the clear text. The clear text
 * first empties the search field and only dismisses the sheet when the field is already empty.
 */
package com.eltara.ma.app.ui.assistance.agence

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StyleResources
import app.databinding.ChipFilterBinding
import androidx.core.content.ContextCompat

class FiltreBootomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ChipFilterBinding

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_filtre_bootom_sheet,
            container,
            false
        )
        // Called after inflation because bindViews works through binding.
        bindViews()
        return binding.root
    }

    private fun bindViews() {
        binding.apply {
            // Sets the white background in code for chipToday; the same is repeated for the week,
            // month, year and all chips.
            chipToday.chipBackgroundColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.white
                    )
                )
            chipWeek.chipBackgroundColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.white
                    )
                )
            chipMonth.chipBackgroundColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.white
                    )
                )
            chipYear.chipBackgroundColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.white
                    )
                )
            chipAll.chipBackgroundColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.white
                    )
                )

            // Both the icon and the title close the sheet.
            iconImage.setOnClickListener { dismiss() }
            titleText.setOnClickListener { dismiss() }
            // Clears the search text and unchecks the first chip; with no text, closes the sheet.
            errorText.setOnClickListener {
                // Only chipToday is unchecked, whichever chip is actually checked. For example,
                // with chipMonth checked, clearing the text leaves chipMonth checked.
                if (!binding.editText.text.isNullOrEmpty()) {
                    // The non-null assertion relies on the isNullOrEmpty check just above.
                    binding.editText.text!!.clear()
                    if (chipToday.isChecked ||
                        chipWeek.isChecked ||
                        chipMonth.isChecked ||
                        chipYear.isChecked ||
                        chipAll.isChecked
                    ) {
                        chipToday.isChecked = false
                    }
                } else {
                    dismiss()
                }
            }
        }
    }
}
