/*
 * Shows a bottom sheet listing the roaming passes that fit the current line's plan type.
 * setupViews picks the plan type, asks the view model for published roaming and observes the
 * answer. Only a Success result reaches updateList, which narrows both passes and products and
 * hands them to one shared adapter. setupViews runs only after binding is inflated, since it reads
 * binding. onCreateDialog and onViewCreated make the sheet open expanded over a transparent
 * container.
 */
package com.eltara.ma.app.ui.myLine

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.RomingPublished
import com.eltara.ma.app.util.AppState
import app.databinding.ListScreenBinding2
import app.di.getAppComponent
import app.session.OfferManager

class CountryRomaingBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: ListScreenBinding2
    val roamingViewModel: RoamingViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Created on first use with empty lists and b2bMode false; updateList later replaces all
     * three.
     */
    val adapter: RoamingCountryAdapter by lazy {
        RoamingCountryAdapter(context, emptyList(), emptyList(), false)
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog frame; the theme still comes from the getTheme override, which
        // ignores the theme passed here.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.country_bottom_sheet,
            container,
            false
        )
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // An empty plan type is used when there are no cached transactions or no active line, and
        // updateList then treats it as not B2B.
        val planType =
            if (!AppState.cachedTransactions.isNullOrEmpty())
                OfferManager.getActiveLine()?.planType ?: ""
            else ""

        roamingViewModel.fetchPublishedRoaming(planType)

        // Loading and error results fall into the empty branch, so the list keeps whatever it
        // showed before.
        roamingViewModel.publishedRoaming.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> updateList(result, planType)
                else -> {}
            }
        }

        MainActivity.activityInstance.stopHandler()

        // Tapping the bottom bar closes the sheet.
        binding.bottomBar.setOnClickListener { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).apply {
            setBackgroundTintMode(PorterDuff.Mode.CLEAR)
            setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun updateList(
        result: UiResult.Success<List<RomingPublished>>,
        planType: String
    ) {
        // Keeps a pass only if its passId matches a roamingProducts productId (ignoring case), and
        // then only if it is visible for the plan type. No roaming products give an empty list.
        adapter.countries = result.data
            .flatMap { pass ->
                val products = AppState.roamingProducts.map { it.productId }
                // Matching ignores case, so a productId "abc12" keeps a pass whose passId prints
                // as "ABC12".
                if (products.any { it.equals(pass.passId.toString(), ignoreCase = true) }) {
                    // Any casing of "B2B" selects isB2bVisible; every other plan type, the empty
                    // one included, uses isB2cVisible.
                    if (planType.equals("B2B", true)) {
                        if (pass.isB2bVisible) listOf(pass) else emptyList()
                    } else {
                        if (pass.isB2cVisible) listOf(pass) else emptyList()
                    }
                } else emptyList()
            }

        // Narrows roamingProducts to entries matching a kept pass, so products and countries
        // describe the same passes.
        adapter.products = AppState.roamingProducts
            .filter { product ->
                adapter.countries.map { it.passId.toString() }
                    .any { it.equals(product.productId, ignoreCase = true) }
            }

        // Uses the same case-insensitive B2B test as the filter, so the adapter's mode agrees with
        // the passes it was given.
        adapter.b2bMode = planType.equals("B2B", true)

        binding.itemsList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CountryRomaingBottomSheetFragment.adapter
        }

        // Needed because countries and products are swapped on the same adapter instance, which
        // would otherwise keep drawing the old rows.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Reads the fragment's dialog property, which holds the dialog returned below by the time
        // the listener fires.
        dialog.setOnShowListener {
            (this@CountryRomaingBottomSheetFragment.dialog as BottomSheetDialog).behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    class ViewModelFactory(
        private val fragment: CountryRomaingBottomSheetFragment
    ) : ViewModelProvider.Factory {
        /**
         * Returns the app component's view model whatever class is asked for, so the cast only
         * holds when the request is for RoamingViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (fragment.getAppComponent().roamingViewModel() as T)
    }
}
