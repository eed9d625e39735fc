/*
 * Shows the club terms text, fetched through LoyaltyProfileViewModel, inside a WebView. Once the
 * view exists, it updates the parent RenveLinFragment's layout state, observes cguCheck and then
 * requests "club_inwi_cgu", so the observer is in place before the fetch starts. Each state
 * switches the flipper between the spinner and the web view, and a Success or Failure result is
 * cleared on the view model once it has been handled.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.ClubCguBinding
import app.di.getAppComponent
import app.image.TextUtils
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.util.viewModel

class RenveLinCGUFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ClubCguBinding

    private val viewModel: LoyaltyProfileViewModel by viewModel { getAppComponent().loyaltyProfileViewModel() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClubCguBinding.inflate(LayoutInflater.from(requireContext()))
        // requireParentFragment throws if this fragment is not nested inside another fragment.
        TextUtils.handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findInstance() may return null; the toolbar update is then skipped.
        val fragment = RenveLinFragment.findInstance()
        fragment?.setLayoutState(false, false)
        binding.backButton.setOnClickListener { onBackClicked(it) }
        viewModel.cguCheck.observe(viewLifecycleOwner) { onCguStateChanged(it) }
        viewModel.fetchCgu("club_inwi_cgu")
    }

    /**
     * Only Loading shows the progress child; every other state, Failure included, shows the web
     * view container.
     */
    private fun showState(state: UiResult<*>) {
        binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(
            when (state) {
                is UiResult.Loading -> binding.progress
                else -> binding.webViewContainer
            }
        )
    }

    private fun onBackClicked(view: View) {
        // When this graph cannot go back, let the grandparent's graph handle it
        if (!findNavController().navigateUp()) {
            this.parentFragment?.parentFragment?.let { it.findNavController().navigateUp() }
        }
    }

    /**
     * A null state skips showState and reaches the else branch, so the display is left unchanged.
     */
    private fun onCguStateChanged(state: UiResult<*>?) {
        state?.let { showState(it) }
        when (state) {
            is UiResult.Success<*> -> {
                val cgu = state.data as CGU
                // The language flag picks the French or Arabic body; if the chosen body is null,
                // nothing is loaded and the web view keeps its previous content.
                val content =
                    if (TextBindings.isFrench) cgu.textFr
                    else cgu.textAr

                content?.let {
                    binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                }
                // Cleared after handling so the same result is not processed twice.
                viewModel.clearCguCheck()
            }
            is UiResult.Failure -> {

                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                viewModel.clearCguCheck()
            }
            else -> Unit
        }
    }
}
