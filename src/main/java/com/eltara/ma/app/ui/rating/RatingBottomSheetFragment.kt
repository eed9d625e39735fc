/*
 * Shows a rating prompt as a bottom sheet with four tappable areas, and each tap records a choice
 * in the NBR_LATER preference and closes the sheet. The like, later and dislike taps also send an
 * analytics event. Like asks MainActivity for a review, and dislike goes on to show a
 * NotationLikeBottomSheetFragment through the activity's fragment manager. Creating the view
 * stores this fragment in the companion's static instance, which other screens use to reach that
 * second sheet.
 */
package com.eltara.ma.app.ui.rating

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import app.databinding.GuidelineLayoutBinding
import kotlinx.coroutines.launch

class RatingBottomSheetFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * One instance is kept for this fragment's whole life, so each dislike shows the same sheet
     * object again.
     */
    private val notationLikeFragment = NotationLikeBottomSheetFragment()
    lateinit var binding: GuidelineLayoutBinding
    fun getNotationLikeFragment() = notationLikeFragment

    fun dismissNotationLike() = notationLikeFragment.dismiss()

    // Function to show floating notation dont like in a BottomSheetDialog
    fun showRatingDontLikeBottomSheet() {
        val fragmentManager = requireActivity().supportFragmentManager
        // The sheet is removed before it is shown again, since a single fragment instance cannot
        // be added twice.
        fragmentManager.beginTransaction().remove(notationLikeFragment).commit()

        lifecycleScope.launch {
            // The show waits until this fragment is at least resumed, and lifecycleScope is
            // cancelled once the fragment is destroyed.
            lifecycle.withResumed {
                val activity = activity
                // The activity is read inside the block because the fragment may have been
                // detached while it waited.
                if (activity != null && !notationLikeFragment.isAdded)
                    notationLikeFragment.show(
                        activity.supportFragmentManager,
                        "ModalBottomSheet"
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog takes its theme from getTheme(), which is overridden above, so passing 0 here
        // leaves CustomBottomSheetDialog in use.
        setStyle(STYLE_NO_FRAME, 0)
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.rating_bottom_sheet, container, false)
        initClickListeners()
        return binding.root
    }

    private fun initClickListeners() {
        // The static instance is set on every view creation, so it always points at the latest
        // sheet.
        instance = this
        MainActivity.activityInstance.stopHandler()

        binding.headerLayout.setOnClickListener {
            onRemindLaterClicked(this)
        }
        binding.contentLayout.setOnClickListener {

            onLikeClicked(this)
        }
        binding.titleText.setOnClickListener {
            onLaterClicked(this)
        }
        binding.topLayout.setOnClickListener {
            onDislikeClicked(this)
        }
    }

    fun onRemindLaterClicked(fragment: RatingBottomSheetFragment) {
        // When NBR_LATER has never been stored, counting starts from 0, so 1 is saved. Otherwise the
        // stored count goes up by one, e.g. 1 becomes 2.
        var nb = (PreferencesHolder.getObjectFromPreference<Int?>("NBR_LATER") ?: 0).plus(1)
        PreferencesHolder.saveObject(nb, "NBR_LATER")
        fragment.dismiss()
    }

    fun onLikeClicked(fragment: RatingBottomSheetFragment) {

        AnalyticsTracker.showAnalyticsData(
            "M1201_Notation_Like",
            AnalyticsBundles.createBundle(fragment.context, R.string.P017_M1202)
        )
        // Like saves 2, a value that no other handler writes, while later and dislike both reset
        // the count to 1.
        PreferencesHolder.saveObject(2, "NBR_LATER")
        MainActivity.activityInstance.askForReview()
        fragment.dismiss()
    }

    fun onLaterClicked(fragment: RatingBottomSheetFragment) {
        AnalyticsTracker.showAnalyticsData(
            "M1200_Notation_plus_tard",
            AnalyticsBundles.createBundle(fragment.context, R.string.P017_M1201)
        )
        PreferencesHolder.saveObject(1, "NBR_LATER")
        fragment.dismiss()
    }

    fun onDislikeClicked(fragment: RatingBottomSheetFragment) {
        AnalyticsTracker.showAnalyticsData(
            "M1202_Notation_Dislike",
            AnalyticsBundles.createBundle(fragment.context, R.string.P017_M1203)
        )
        PreferencesHolder.saveObject(1, "NBR_LATER")
        fragment.dismiss()
        // dismiss() only schedules the removal, so this fragment still has its activity when the
        // second sheet is requested.
        fragment.apply {
            showRatingDontLikeBottomSheet()
        }
    }


    companion object {
        /**
         * This is lateinit, so getInstance throws UninitializedPropertyAccessException until some
         * sheet has created its view.
         */
        private lateinit var instance: RatingBottomSheetFragment

        fun getInstance(): RatingBottomSheetFragment {
            return instance
        }

        fun setInstance(fragment: RatingBottomSheetFragment) {
            instance = fragment
        }
    }

}
