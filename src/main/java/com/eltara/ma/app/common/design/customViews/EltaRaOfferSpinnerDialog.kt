/*
 * A dialog fragment that lists lines in a LineSelectAdapter, pinned just below an anchor view and
 * near full screen width. Only the two-argument constructor supplies the anchor and the listener;
 * the manage button's text and visibility arrive through the arguments bundle. A line tap or a
 * press on the manage button first dismisses the dialog, then notifies the listener. The setters
 * touch the view only once it has been inflated, while the adapter exists independently of the
 * view and can be fed before it.
 */
package com.eltara.ma.app.common.design.customViews

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppUtils

import app.databinding.LinesSpinnerDialogBinding
import app.image.scaleAndRound
import com.eltara.ma.app.common.extensions.getScreenY
import com.eltara.ma.app.common.extensions.getWindowVisibleTop
import app.listeners.OfferSpinnerListener
import app.session.OfferManager

class EltaRaOfferSpinnerDialog() : DialogFragment(), LineClickListener {

    /**
     * Set only by the two-argument constructor; a system-created copy uses the no-argument one and
     * leaves both unset.
     */
    private lateinit var anchorView: View
    private lateinit var listener: OfferSpinnerListener

    constructor(anchorView: View, listener: OfferSpinnerListener) : this() {
        this.anchorView = anchorView
        this.listener = listener
    }

    private lateinit var binding: LinesSpinnerDialogBinding
    private var manageLineVisible: Boolean = false
    private var manageLineText: String = ""

    /**
     * Built on first access, which can come from updateLines before the view exists.
     */
    val presenter: LineSelectAdapter by lazy {
        createPresenter(this)
    }

    /**
     * dismiss() runs before the listener is told which line was chosen.
     */
    override fun onLineClick(index: Int, myLine: Line) {
        dismiss()
        listener.onLineChosen(index, myLine)
    }

    fun updateLines(lines: List<Line>, selectedIndex: Int) {
        // The list is set before the index so that the index refers to the new list.
        presenter.list = lines
        presenter.updateSelectedIndex(selectedIndex)
    }

    fun setManageLineText(text: String) {
        // Before onCreateView a change is dropped, and the manageLineText field is not updated
        // either, so onViewCreated applies the argument value instead.
        if (this::binding.isInitialized) {
            binding.manageLinesButton.text = text
        }
    }

    fun setManageLineVisible(visible: Boolean) {
        if (this::binding.isInitialized) {
            binding.manageLinesButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting lifecycleOwner lets LiveData bindings in the layout follow this fragment's
        // lifecycle.
        binding = LinesSpinnerDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@EltaRaOfferSpinnerDialog
        }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        // These keys must match the bundle built in EltaRaOfferSpinner.onSpinnerClicked.
        manageLineVisible = arguments?.getBoolean("isManageLineVisible", false) ?: false
        manageLineText = arguments?.getString("manageLineText", "") ?: ""

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system (rotation, restored process): the spinner it anchors to and
        // tells is gone, so this copy closes at once.
        if (!this::listener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        val layoutParams = WindowManager.LayoutParams()
        dialog?.window?.attributes?.let { attributes ->
            layoutParams.apply {
                copyFrom(attributes)
                gravity = Gravity.TOP
                // With gravity TOP, y is measured from the top of the window. For example, an
                // anchor screen y of 300, a scaled offset of 16 and a visible top of 50 give 266.
                y = anchorView.getScreenY() +
                    8.scaleAndRound(resources.displayMetrics.density) -
                    anchorView.getWindowVisibleTop()

                // For example, a screen width of 1080 minus a scaled 64 gives 1016.
                width =
                    AppUtils.getScreenWidth(dialog!!.window!!.windowManager) -
                        32.scaleAndRound(resources.displayMetrics.density)
            }
            // Assigning the copy back is what makes the window apply the new gravity, offset and
            // width.
            dialog!!.window!!.attributes = layoutParams
        }

        binding.linesList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.linesList.setAdapter(presenter)
        binding.linesList.setItemAnimator(DefaultItemAnimator())
        binding.linesList.setNestedScrollingEnabled(true)

        // The button is shown only if the arguments asked for it; without arguments it stays
        // hidden.
        binding.manageLinesButton.visibility = if (manageLineVisible) { View.VISIBLE } else { View.GONE }
        if (!manageLineText.isNullOrEmpty()) {
            binding.manageLinesButton.text = manageLineText
        }
        // Dismisses before notifying, as line clicks do.
        binding.manageLinesButton.setOnClickListener { _ ->
            dismiss()
            listener.onManageClicked()
        }
    }

    fun setSelectedPosition(position: Int) {
        presenter.updateSelectedIndex(position)
    }

    companion object {
        @JvmStatic
        private fun createPresenter(dialog: EltaRaOfferSpinnerDialog): LineSelectAdapter {
            // The initial list comes from OfferManager; the spinner then replaces it through
            // updateLines.
            return LineSelectAdapter(OfferManager.getLines(), dialog)
        }
    }
}
