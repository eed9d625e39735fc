/*
 * Lets the user pick any of four fixed reasons in a two-column grid. Each toggle adds the item to
 * the shared AppState.cachedSims set or removes it, and the submit view (titleText) is enabled
 * only while that set is non-empty. On submit, the chosen reasons, the active line number and the
 * profile names go into a RequesteRatingItem stored in AppState.ratingItem. After that, analytics
 * are logged and the app navigates to one of two destinations. cachedSims must be non-null for
 * toggling and submitting, because both use !! on it.
 */
package com.eltara.ma.app.ui.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerListBinding3
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.data.models.rating.RatingItem
import com.eltara.ma.app.data.models.rating.RequesteRatingItem
import com.eltara.ma.app.util.AppState
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import app.session.OfferManager

class FirstNotationFragment(
) : Fragment(),
    RatingItemClickListener {

    lateinit var binding: RecyclerListBinding3
    /**
     * Wraps the same ratingItems list, so flags flipped in place are shown after
     * notifyItemChanged.
     */
    lateinit var notationAdapter: RatingAdapter
    var ratingItems: MutableList<RatingItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater, LayoutIds.fragment_first_notation,
                container, false
            ) as RecyclerListBinding3
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Each new view's items start unselected, so the chosen reasons start empty too; a resume
        // keeps the view and its choices
        AppState.cachedSims?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so a recreated view does not add the four items a second time.
        ratingItems.clear()
        val pushItems = ArrayList<RatingItem>()
        // The ids 0 to 3 are the values that the toggle, event and submit filters test for.
        pushItems.add(
            RatingItem(
                0,
                "app_not_005".getMessage(), "teste",
                DrawableIds.ic_rating_one
            )
        )
        pushItems.add(
            RatingItem(
                1, "app_not_006".getMessage(), "teste",
                DrawableIds.ic_rating_two
            )
        )
        pushItems.add(
            RatingItem(
                2, "app_not_007".getMessage(), "teste",
                DrawableIds.ic_rating_three
            )
        )
        pushItems.add(
            RatingItem(
                3, "app_not_008".getMessage(), "teste",
                DrawableIds.ic_rating_forth
            )
        )

        for (ratingItem in pushItems) {
            ratingItems.add(ratingItem)
        }
        notationAdapter = RatingAdapter(context, ratingItems, this)
        with(binding.itemsList) {
            // Two columns lay the four items out as a 2x2 grid.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            adapter = notationAdapter
        }
        // These values are raw pixels, not dp.
        binding.itemsList.setPadding(15, 0, 15, 0)
        binding.backButton.setOnClickListener { openRatingSheet(it) }
        binding.titleText.setOnClickListener { onSubmitClicked(this, it) }
    }

    /**
     * The item's flag is read before it is flipped, so a selected item is removed and an
     * unselected one is added. Example: with nothing chosen, tapping id 2 adds it, the size
     * becomes 1 and submit is enabled, then the flag turns true.
     */
    override fun onRatingItemToggled(position: Int, subRatingItem: RatingItem) {
        // A null isSelected throws here.
        if (ratingItems[position].isSelected!!) {
            AppState.cachedSims?.remove(subRatingItem)
        } else {
            AppState.cachedSims?.add(subRatingItem)
        }

        // Counts the set after this tap's change, so the button state matches the new selection.
        if (AppState.cachedSims!!.size > 0) {
            binding.titleText.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    DrawableIds.gradient_deep_purple_bg
                )
            }
            binding.titleText.setEnabled(true)

        } else {
            binding.titleText.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    DrawableIds.transparent_gradient_deep_purple_bg
                )
            }
            binding.titleText.setEnabled(false)
        }
        // Flipped only after the set has been updated, which the check at the top of this method
        // depends on.
        ratingItems[position].isSelected = !ratingItems[position].isSelected!!
        notationAdapter.notifyItemChanged(position)

    }

    /**
     * M1207 is always logged, followed by at most one reason event in the priority order id 1, 0,
     * 3, 2. Example: with ids 0 and 3 chosen, only M1204 is logged.
     */
    fun logSelectionEvent() {
        val bundle_m1207 = Bundle()
        bundle_m1207.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1207))
        AnalyticsTracker.logEvent("M1207_Not_autres_envoyer", bundle_m1207)
        if (AppState.cachedSims?.filter { it.id == 1 }!!.size > 0) {
            val bundle_m1203 = Bundle()
            bundle_m1203.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1203))
            AnalyticsTracker.logEvent("M1203_Not_choix_motif1D", bundle_m1203)
        } else if (AppState.cachedSims?.filter { it.id == 0 }!!.isNotEmpty()) {
            val bundle_m1204 = Bundle()
            bundle_m1204.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1204))
            AnalyticsTracker.logEvent("M1204_Not_choix_motif1G", bundle_m1204)
        } else if (AppState.cachedSims?.filter { it.id == 3 }!!.isNotEmpty()) {
            val bundle_m1205 = Bundle()
            bundle_m1205.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1205))
            AnalyticsTracker.logEvent("M1205_Not_choix_motif2D", bundle_m1205)
        } else if (AppState.cachedSims?.filter { it.id == 2 }!!.isNotEmpty()) {
            val bundle_m1206 = Bundle()
            bundle_m1206.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1206))
            AnalyticsTracker.logEvent("M1206_Not_choix_motif2G", bundle_m1206)
        }
    }
    companion object {
        /**
         * The back view closes the flow through RatingBottomSheetFragment's shared instance
         * instead of popping this fragment.
         */
        private fun openRatingSheet(it: android.view.View) {
            RatingBottomSheetFragment.getInstance().dismissNotationLike()
        }

        private fun onSubmitClicked(fragment: FirstNotationFragment, it: android.view.View) {
            val index = OfferManager.getActiveLineIndex()
            // Each flag is true when its reason id is in the set: 0 unethical impacts, 1 no
            // proposals, 2 no time, 3 no response.
            val hasUnethicalImpacts: Boolean = AppState.cachedSims?.filter { it.id == 0 }!!.isNotEmpty()
            val hasNoProposals: Boolean = AppState.cachedSims?.filter { it.id == 1 }!!.isNotEmpty()
            val hasNoTimeforMe: Boolean = AppState.cachedSims?.filter { it.id == 2 }!!.isNotEmpty()
            val hasNotRespond: Boolean = AppState.cachedSims?.filter { it.id == 3 }!!.isNotEmpty()
            // Null when there is no line at the active index.
            val activeSim = OfferManager.getLineAt(index)?.mdn
            // Falls back to empty names when there is no profile.
            val lastName: String = AppState.getProfileData()?.lastName ?: ""
            val firstName: String = AppState.getProfileData()?.firstName ?: ""
            // The two empty strings and "test" are fixed here and do not come from the user's
            // choices.
            AppState.ratingItem = (
                    RequesteRatingItem(
                        hasUnethicalImpacts,
                        hasNoProposals,
                        hasNoTimeforMe,
                        hasNotRespond,
                        "",
                        activeSim,
                        lastName,
                        firstName,
                        "",
                        "test"
                    )
                    )
            // Logged after AppState.ratingItem is set and before navigating away.
            fragment.logSelectionEvent()

            // The fourth reason leads to its own destination
            if (AppState.cachedSims?.filter { it.id == 3 }!!.isNotEmpty()) {
                // Takes priority over other reasons. Example: with {0, 3} chosen the app goes to
                // the third screen, and with {0, 1} it goes to the fourth.
                fragment.findNavController().navigate(
                    FirstNotationFragmentDirections.toThridNotationFragment()
                )
            } else {
                fragment.findNavController().navigate(
                    FirstNotationFragmentDirections.toForthNotationFragment()
                )
            }
        }
    }
}
