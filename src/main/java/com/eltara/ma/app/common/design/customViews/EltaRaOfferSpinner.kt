/*
 * Shows the active line (number grouped in pairs, offer name in French or Arabic, icon by
 * subscription type) and, on tap, opens an EltaRaOfferSpinnerDialog bottom sheet listing the
 * lines. The lines, selected index, manage-button text and visibility live in this view; the
 * setters push them to the dialog only while it is visible, and a newly opened dialog receives
 * them through its arguments and updateLines. A line tap in the dialog reaches onLineChosen, whose
 * callback (wrapped by setLineClickCallback) updates the selection before calling the caller.
 * AppState.onboardingDone switches to a fixed visitor display, while enabled or
 * AppState.retryLimit == 1 decide whether the row reacts to taps.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleableIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils

import app.databinding.LinesSpinnerBinding
import app.image.hide
import app.image.show
import app.listeners.OfferSpinnerListener
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager

/**
 * View custom pour le spinner de sélection d'offre/ligne.
 */

class EltaRaOfferSpinner(context: Context, attrSet: AttributeSet) :
    ConstraintLayout(context, attrSet), OfferSpinnerListener {

    lateinit var binding: LinesSpinnerBinding
    /**
     * Each open replaces this with a fresh dialog; the instance built in inflateLayout only keeps
     * the isVisible checks from hitting an unset lateinit before the first open.
     */
    lateinit var dialog: EltaRaOfferSpinnerDialog
    private var manageLineClickListener: () -> Unit = {}
    private var manageLineVisible = true
    /**
     * Not range checked here; refreshSelection ignores out-of-range values and keeps the previous
     * display.
     */
    private var selectedPosition = 0
    private var manageLineText = ""
    /**
     * The default does nothing, so a line chosen before setLineClickCallback does not even move
     * the selection.
     */
    private var lineClickCallback: (Int, Line) -> Unit = { _, _ -> }
    private var lines: List<Line> = emptyList()
    private var enabled = true

    /**
     * Order matters: binding must exist before anything touches it, enabled must be read from
     * attributes before updateArrowState, and the root is attached last.
     */
    init {
        inflateLayout()
        configureFromAttributes(attrSet, context)
        attachListeners(context)
        updateDependencies()
        refreshSelection()
        adjustLayoutParams()
    }

    private fun inflateLayout() {
        // Inflated with no parent; adjustLayoutParams attaches it with width MATCH_PARENT and
        // height WRAP_CONTENT.
        binding = LinesSpinnerBinding.inflate(LayoutInflater.from(context))
        dialog = EltaRaOfferSpinnerDialog(binding.root, this)
    }

    private fun configureFromAttributes(attrSet: AttributeSet, context: Context) {
        // Starting lines and index come from OfferManager; setLinesList can replace both later.
        lines = OfferManager.getLines()
        selectedPosition = OfferManager.getActiveLineIndex()
        val ta =
            context.theme.obtainStyledAttributes(attrSet, StyleableIds.EltaRaOfferSpinnerLayout, 0, 0)
        try {
            manageLineText = ""

            val wordingKey = ta.getString(StyleableIds.EltaRaOfferSpinnerLayout_manageLineWording)
            // A wording key wins over direct text; if the key resolves to null, the text stays
            // empty and the direct attribute is not tried.
            if (!wordingKey.isNullOrEmpty()) {
                manageLineText = LocalizedMessages.parseErrorMessage(wordingKey) ?: ""
            } else {
                val direct = ta.getString(StyleableIds.EltaRaOfferSpinnerLayout_manageLineText)
                if (!direct.isNullOrEmpty()) manageLineText = direct
            }

            // Defaults when the attribute is absent: the manage button is hidden and the spinner
            // is enabled.
            manageLineVisible = ta.getBoolean(StyleableIds.EltaRaOfferSpinnerLayout_manageLineVisibility, false)
            enabled = ta.getBoolean(StyleableIds.EltaRaOfferSpinnerLayout_enabled, true)
        } catch (e: Exception) {
            Logger.tag("EltaRaOfferSpinnerLayout").error(e)
        } finally {
            ta.recycle()
        }
    }

    private fun attachListeners(context: Context) {
        binding.root.setOnClickListener { onSpinnerClicked(this, context, it) }
    }

    private fun updateDependencies() {
        updateArrowState()
    }

    private fun adjustLayoutParams() {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root, params)
    }

    fun updateArrowState() {
        // The arrow hides if any one of the three conditions holds.
        binding.spinnerArrow.visibility =
            if (AppState.onboardingDone || !enabled || AppState.retryLimit == 1) GONE else VISIBLE
        binding.spinnerArrow.setSelected(!AppState.onboardingDone)
        binding.lineTitle.setSelected(!AppState.onboardingDone)
        binding.lineIcon.setSelected(!AppState.onboardingDone)
        // Clickability ignores onboardingDone, so in that mode the row still reacts to taps and
        // onSpinnerClicked opens the activity's sheet.
        binding.root.setClickable(AppState.retryLimit != 1 && enabled)
        binding.root.setFocusable(AppState.retryLimit != 1 && enabled)
        binding.root.setEnabled(AppState.retryLimit != 1 && enabled)
        binding.rootLayout.setEnabled(AppState.retryLimit != 1 && enabled)
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            with(binding.spinnerFlipper) {
                // The child is looked up by view rather than by a fixed index, so child order in
                // the flipper layout does not matter.
                displayedChild = indexOfChild(binding.shimmerContainer)
            }
            binding.shimmerContainer.startShimmer()
        } else {
            with(binding.spinnerFlipper) {
                displayedChild = indexOfChild(binding.rootLayout)
            }
            binding.shimmerContainer.stopShimmer()
        }
    }

    fun refreshSelection() {
        // In this mode the lines list is ignored entirely and the offer name stays hidden.
        if (AppState.onboardingDone) {
            binding.lineIcon.setImageResource(DrawableIds.ic_subscription_prepaid)
            binding.lineTitle.setText(context.getString(StringResources.visitor_number))
            binding.offerName.hide()
            return
        }

        val lineCount = lines.size
        // An empty list or out-of-range index leaves the previous title, name and icon as they
        // were.
        if (selectedPosition in 0 until lineCount) {
            binding.offerName.show()
            val selectedLine = lines[selectedPosition]
            // Adds a space after every pair of characters: "0612345678" becomes "06 12 34 56 78 "
            // (trailing space included), and "123" becomes "12 3".
            binding.lineTitle.text = selectedLine.mdn?.replace("..".toRegex(), "$0 ")
            val secondLabel = if (TextBindings.isFrench) {
                // The fallback applies only to null; an empty localized name does not fall back
                // and hides the label instead.
                selectedLine.offernameFr ?: selectedLine.offerName
            } else {
                selectedLine.offernameAr ?: selectedLine.offerName
            }
            if (!secondLabel.isNullOrEmpty()) {
                binding.offerName.text = secondLabel
            } else {
                binding.offerName.hide()
            }

            binding.lineIcon.setImageResource(
                if (selectedLine.subscriptionType.equals(
                        "HOME", true)) {
                    DrawableIds.ic_subscription_home
                } else {
                    DrawableIds.ic_subscription_prepaid
                }
            )
        }
    }

    // Interface OfferSpinnerListener
    override fun onLineChosen(index: Int, myLine: Line) {
        // Called by the dialog after it has already dismissed itself.
        lineClickCallback(index, myLine)
    }

    override fun onManageClicked() {
        manageLineClickListener()
    }

    fun getSelectedPosition(): Int = selectedPosition

    // Configuration externe
    fun setManageLineClickListener(listener: () -> Unit) {
        manageLineClickListener = listener
    }

    fun setLineClickCallback(listener: (Int, Line) -> Unit) {
        // Wraps the caller's listener so the selection and display update before it runs.
        lineClickCallback = { index, line -> onLineSelected(this, listener, index, line) }
    }

    fun setLinesList(lines: List<Line>, selected: Int) {
        this.lines = lines
        this.selectedPosition = selected
        refreshSelection()
        if (dialog.isVisible) {
            // A hidden dialog is not updated; the next open reads these fields anyway.
            dialog.updateLines(this.lines, this.selectedPosition)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        refreshSelection()
        if (dialog.isVisible) {
            dialog.setSelectedPosition(selectedPosition)
        }
    }

    fun setManageLineText(text: String) {
        manageLineText = text
        if (dialog.isVisible) {
            dialog.setManageLineText(text)
        }
    }

    fun setManageLineVisibility(visible: Boolean) {
        manageLineVisible = visible
        if (dialog.isVisible) {
            dialog.setManageLineVisible(visible)
        }
    }

    companion object {
        @JvmStatic
        fun onSpinnerClicked(spinner: EltaRaOfferSpinner, context: Context, v: View) {
            when {
                // A tap while the list is open closes it.
                spinner.dialog.isVisible -> spinner.dialog.dismiss()
                AppState.onboardingDone -> {
                    // Does nothing if no MainActivity instance is registered.
                    if (MainActivity.hasActivityInstance()) {
                        MainActivity.activityInstance.showBottomSheetDialog()
                    }
                }
                // With no lines, a tap does nothing.
                spinner.lines.isNotEmpty() -> {
                    // A context that is not a FragmentActivity cannot host the sheet, so the tap
                    // is dropped.
                    val activity = context as? FragmentActivity ?: return
                    spinner.dialog = EltaRaOfferSpinnerDialog(spinner.binding.root, spinner)
                    // These argument keys are read back in the dialog's onCreateView.
                    AppUtils.showBottomSheet(
                        activity,
                        spinner.dialog,
                        bundleOf(
                            "isManageLineVisible" to spinner.manageLineVisible,
                            "manageLineText" to spinner.manageLineText
                        )
                    )
                    // updateLines works on the dialog's lazily created adapter, not its view, so
                    // it can run right after the show call; it replaces the adapter's OfferManager
                    // list with this spinner's list.
                    spinner.dialog.updateLines(spinner.lines, spinner.selectedPosition)
                    spinner.refreshSelection()
                }
                else -> { }
            }
        }

        fun onLineSelected(
            spinner: EltaRaOfferSpinner,
            callback: (Int, Line) -> Unit,
            index: Int,
            line: Line
        ) {
            // The index is not bounds-checked; refreshSelection skips out-of-range values.
            spinner.selectedPosition = index
            spinner.refreshSelection()
            if (spinner.dialog.isVisible) {
                spinner.dialog.setSelectedPosition(spinner.selectedPosition)
            }
            // The caller's callback runs last, once the display already reflects the choice.
            callback(index, line)
        }
    }
}
