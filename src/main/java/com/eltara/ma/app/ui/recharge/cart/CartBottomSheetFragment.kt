/*
 * Shows a bottom sheet dialog that switches between a compact cart view and a larger container
 * view, depending on how far the sheet is dragged and which state it settles in. onCreateView
 * inflates the layout and then calls setupBottomSheet, so the binding exists before the behavior
 * is read from it. Both child fragments are created once with this fragment and reused on every
 * switch. showChildFragment swaps them by replacing whatever is in frag_content.
 */
package com.eltara.ma.app.ui.recharge.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import app.databinding.BottomSheetBinding

class CartBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetBinding
    /**
     * The same two instances are handed to every replace, so each switch reattaches an existing
     * fragment object rather than building a new one.
     */
    private var smallCartFragment = SmallCartFragment()
   private var charNavFragment=CharNavContainerFragment()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun setupBottomSheet() {
        // Runs each time the view is created and stops the handler on the activity's shared
        // instance before the sheet is configured.
        MainActivity.activityInstance.stopHandler()
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet)
        // With hideable off, dragging down stops at collapsed instead of hiding the sheet.
        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.setFitToContents(true)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        // Starts with the compact view to match the collapsed state set above.
        showChildFragment(smallCartFragment)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Re-asserts the state the sheet has just settled in, then shows the full
                        // container.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        showChildFragment(charNavFragment)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        showChildFragment(smallCartFragment)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
               StringBuilder().append("onSlide: ").append(slideOffset)
                // The offset runs from 0 when collapsed to 1 when expanded. At 0.7 the container
                // shows, and at 0.3 the compact view shows. A replace is committed on every slide
                // event.
                if(slideOffset >= 0.5)   showChildFragment(charNavFragment)
                else showChildFragment(smallCartFragment)
            }
        })
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog
    /**
     * Uses the child fragment manager, so the swapped fragments belong to this sheet. The commit
     * is scheduled, not run at once.
     */
    fun showChildFragment(fr: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ViewIds.frag_content, fr)
            transaction.commit()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 leaves the theme returned by getTheme in effect.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,LayoutIds.cart_bottom_sheet, container, false)
        setupBottomSheet()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
