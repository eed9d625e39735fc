/*
 * Shows a VoLTE information screen made of a fixed list of three cards, rendered by
 * VoLTEItemAdapter, and a toggle that reflects the line's national VoLTE status loaded through
 * VoLTEViewModel. onViewCreated sets up the list, starts observing viewModel.voLTEStatus and only
 * then asks for the status. Each emitted state goes to applyViewState, which switches between a
 * shimmer and the toggle and moves the description text. Card and link clicks come back through
 * the VoLTEListener callbacks and lead to navigation, with analytics sent for two of the cards.
 */
package com.eltara.ma.app.ui.myLine.volte

import volte.adapters.VoLTEItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.VoLTEStatusResponse
import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener
import com.eltara.ma.app.util.AnalyticsEvents
import app.volte.onCountryItemClick
import app.databinding.VolteFragmentBinding
import app.di.getAppComponent
import app.image.ViewUtils
import app.localization.LocalizedMessages
import app.session.OfferManager

class VoLTEFragment : Fragment(), TutorialCallback, VoLTEListener {

    private lateinit var binding: VolteFragmentBinding

    private val viewModel: VoLTEViewModel by viewModels { ViewModelFactory(this) }
    /**
     * The strings stepsCard, devicesCard and countriesCard are the values onItemClick branches on,
     * so renaming one here means changing the matching branch as well.
     */
    private val voLTEItemsList = arrayListOf(
        VoLTEItem("stepsCard", "app_volte_010", "app_volte_011", DrawableIds.ic_world),
        VoLTEItem("devicesCard", "app_volte_012", "app_volte_013", DrawableIds.ic_devices),
        VoLTEItem("countriesCard", "app_volte_014", "app_volte_015", DrawableIds.ic_devices)
    )
    /**
     * Lazy because requireContext() throws until the fragment is attached. The first access
     * happens in onViewCreated, when a context exists, and the adapter then lives as long as the
     * fragment rather than the view.
     */
    private val adapter by lazy {
        VoLTEItemAdapter(
            voLTEItemsList,
            this,
            requireContext()
        )
    }

    // ----------------- Navigation -----------------

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    // ----------------- UI State -----------------
    private fun applyViewState(state: UiResult<VoLTEStatusResponse>) {
        // The child index is looked up from the view itself, so Loading shows the shimmer and
        // every other state shows the toggle, whatever order the flipper's children have.
        binding.flipper.displayedChild =
            binding.flipper.indexOfChild(if (state is UiResult.Loading) binding.shimmer else binding.nationalVolteState)

        when (state) {
            is UiResult.Success -> {
                binding.flipper.visibility = View.VISIBLE
                updateVolteToggle(state.data.voLTEStatus)
                // The status is cleared after a Success or a Failure has been applied, but not
                // after Loading.
                viewModel.clearVoLTEStatus()
            }
            is UiResult.Failure -> {
                updateVolteToggle(null)
                viewModel.clearVoLTEStatus()
            }
            else -> {}
        }
    }

    // ----------------- VoLTE Actions -----------------

    private fun openVolteScreen() {
        findNavController().navigate(
            AppNavDirections.factory.createVolte(
                "app_volte_001",
                source = "VOLTE"
            )
        )
    }

    /**
     * true and false keep the description to the start of the flipper and set the toggle's checked
     * state and label. null hides the flipper and stretches the description to the parent's end,
     * so a failed load leaves no empty gap.
     */
    private fun updateVolteToggle(volteEnabled: Boolean?) {
        val layoutParams = binding.textView1.layoutParams as RelativeLayout.LayoutParams

        when (volteEnabled) {
            true -> {
                layoutParams.addRule(RelativeLayout.START_OF, binding.flipper.id)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                binding.nationalVolteState.isChecked = true
                binding.nationalVolteState.text = LocalizedMessages.findMessage("app_volte_008")
            }

            false -> {
                layoutParams.addRule(RelativeLayout.START_OF, binding.flipper.id)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                binding.nationalVolteState.isChecked = false
                binding.nationalVolteState.text = LocalizedMessages.findMessage("app_volte_009")
            }
            null -> {
                // RelativeLayout.TRUE pins the description to the parent's end edge.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                layoutParams.removeRule(RelativeLayout.START_OF)
                ViewUtils.hide(binding.flipper)
            }
        }
        // Assigning the params back makes the view lay itself out again with the changed rules.
        binding.textView1.layoutParams = layoutParams
    }

    override fun onCountryClicked(item: CountryItem) {
        onCountryItemClick(this, item)
    }

    // ----------------- Fragment Lifecycle -----------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VolteFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(item: VoLTEItem) {
        when (item.actionCode) {
            "stepsCard" -> {
                // getActiveLine() is read twice. With no active line, both offerType and segment
                // are sent as null.
                AnalyticsEvents.trackVolte(
                    context = requireContext(),
                    offerType = OfferManager.getActiveLine()?.offerType,
                    segment = OfferManager.getActiveLine()?.segment,
                    cleBloc = "MI403_etapes_activation"
                )
                // Passes this fragment as a listener to the destination, unlike openVolteScreen,
                // which sends the same message key and source.
                findNavController().navigate(
                    AppNavDirections.factory.createVolteWithListener(
                        this,
                        "app_volte_001",
                        source = "VOLTE"
                    )
                )
            }

            "devicesCard" -> {
                AnalyticsEvents.trackVolte(
                    context = requireContext(),
                    offerType = OfferManager.getActiveLine()?.offerType,
                    segment = OfferManager.getActiveLine()?.segment,
                    cleBloc = "MI404_Consulter_device"
                )
                openVolteScreen()
            }

            "countriesCard" -> findNavController().navigate(VoLTEFragmentDirections.toVoLTECountriesListFragment())
        }
    }

    /**
     * Only these two codes do anything; any other action code is ignored.
     */
    override fun onLinkClicked(actionCode: String) {
        if (actionCode == "DeviceVolte")
            openVolteScreen()
         else if (actionCode == "RoamingVolte")
            findNavController().navigate(ViewIds.roamingFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnBackClickListener { navigateUp(it) }
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. Null
        // states are skipped.
        viewModel.voLTEStatus.observe(viewLifecycleOwner) { state ->
            state?.let(::applyViewState)
        }

        // Runs each time the view is created, for example when returning from the back stack. The
        // observer is already registered by then.
        viewModel.callGetVoLTEStatus(
            authorization = PreferencesHolder.accessToken,
            mdnSegmentationToken = OfferManager.getCurrentSegmentationToken()
        )
    }

    // ----------------- ViewModel Factory -----------------
    private class ViewModelFactory(private val fragment: VoLTEFragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted. The unchecked cast holds only because viewModels asks
            // this factory for VoLTEViewModel.
            return fragment.getAppComponent().voLTEViewModel as T
        }
    }
}
