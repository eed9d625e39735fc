/*
 * Drives the roaming screen, where the user switches roaming for calls and for internet and picks
 * roaming products into a cart. Four view-model results feed the UI: the product list, the
 * country-filtered published offers, the current roaming status and the outcome of a status
 * update. The full product list is cached in AppState.roamingProducts, and country filtering is
 * done locally against that cache. The cart lives in AppState.cachedOffers. Its sum is built up in
 * the total field, so every caller resets total to 0 before calling calculateTotal.
 */
package com.eltara.ma.app.ui.myLine

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.GetDisplayRoamingStatusResponse
import com.eltara.ma.app.data.models.myLine.RomingPublished
import com.eltara.ma.app.data.models.recharge.CategorySimplifier
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.ui.myLine.callbacks.SearchCountriesListener
import com.eltara.ma.app.ui.myLine.enums.RoamingListState
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.countrypicker.CountryChipAdapter
import app.databinding.RoamingBinding2
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.hide
import app.image.loadAvatar
import app.image.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.session.OfferManager
import analytics.AnalyticsTracker
import androidx.core.os.bundleOf

/**
 * Registered as the adapter's click listener and as the search screen's handler, so onItemClick,
 * onDelete and onSearchConfirmClick are called back from those components.
 */
class RoamingFragment : Fragment(), RoamingClickListener, MyLineScreen, SearchCountriesListener {
    internal val viewModel: RoamingViewModel by viewModel {
        getAppComponent().RoamingViewModel()
    }

    private lateinit var binding: RoamingBinding2

    /**
     * One sheet instance is reused for every opening, which is why showRoamingBottomSheet checks
     * isAdded before showing it again.
     */
    val roamingBottomSheet = RoamingBottomSheetFragment()
    /**
     * Running sum written by calculateTotal, which adds to it rather than replacing it, so it must
     * be set to 0 before each recalculation.
     */
    var total: Int? = 0
    /**
     * Set to true when the country search returns a selection. The next onViewCreated then skips
     * the network fetches once and sets it back to false, so the filtered list is not overwritten
     * by a fresh full list.
     */
    private var isFromSearchFragment = false
    val CountryBottomSheet = CountryRomaingBottomSheetFragment()

    /**
     * Last roaming status applied to the switches, or the fallback built when the status call
     * fails with the specific server body.
     */
    private var statusData: GetDisplayRoamingStatusResponse? = null
    private var status: Boolean = false
    /**
     * True after an internet-switch update and false after a call-switch update;
     * handleLoadingState passes it to showInternetRoamingSheet to pick which message pair to show.
     */
    private var internetkind: Boolean = false
    /**
     * callstatus and internetstatus keep the last server-confirmed switch states, which the
     * restore methods put back after a blocked toggle.
     */
    private var callstatus: Boolean = false
    private var internetstatus: Boolean = false
    /**
     * Computed in observeViewModel; when true, both toggle click handlers revert the switches
     * instead of sending an update.
     */
    private var isBlackListed = false
    var listRoaming : List<Product> = ArrayList()


    /**
     * Starts empty; its list is replaced by the roaming results, the filtered list or the cached
     * AppState list, and then notifyDataSetChanged is called.
     */
    val adapterRoaming by lazy {
        RoamingAdapter(
            context, emptyList(), this
        )
    }


    /**
     * Holds the countries chosen on the search screen; its itemCount decides whether the flipper
     * shows the chips or the subtitle prompt.
     */
    val countriesAdapter by lazy {
        CountryChipAdapter(
            ArrayList(),
            requireContext()
        )
    }

    /**
     * Issues a remove transaction for the shared sheet, then shows it under the tag only if it is
     * not already added, so repeated taps do not stack copies.
     */
    fun showCountryBottomSheet(){
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().remove(CountryBottomSheet).commit()
        val fm = activity ?: return
        if (!CountryBottomSheet.isAdded) {
            CountryBottomSheet.show(fm.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Builds a fresh dialog each time. isActive picks between two message-key pairs for the title
     * and description, and both the confirm button and the back arrow only dismiss it.
     */
    fun showInternetRoamingSheet(isActive: Boolean) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setContentView(R.layout.bottom_sheet_internet_roaming)

        val confirmBtn = dialog.findViewById<TextView>(R.id.confirm_Btn)
        val titleText = dialog.findViewById<TextView>(R.id.title_text)
        val descriptionText = dialog.findViewById<TextView>(R.id.description_text)

        confirmBtn?.text = "app_rmng_003".getMessage()
        if (isActive) {
            titleText?.text = "app_rmng_001".getMessage()
            descriptionText?.text = "app_rmng_002".getMessage()
        } else {
            titleText?.text = "app_rmng_004".getMessage()
            descriptionText?.text = "app_rmng_005".getMessage()
        }

        val backArrow = dialog.findViewById<ImageView>(R.id.back_arrow)
        confirmBtn?.setOnClickListener { dialog.dismiss() }
        backArrow?.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Same remove-then-show pattern as showCountryBottomSheet, applied to the cart sheet.
     */
    fun showRoamingBottomSheet() {
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().remove(roamingBottomSheet).commit()
        val fm = activity ?: return
        if (!roamingBottomSheet.isAdded) {
            roamingBottomSheet.show(fm.supportFragmentManager, "ModalBottomSheet")
        }
    }
    /**
     * The fragment is stored in the companion instance so that other components can reach it; it
     * is set on every creation, so it always points to the latest instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Companion.instance = this@RoamingFragment
        AppState.initiate2(this)
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roaming, container, false)
        observeViewModel()
        // VoLTE entry is visible only when the current service configuration has a roaming item
        // whose actionCode is "volte" (any case) with visible true; a null configuration or list
        // hides it.
        binding.volteLayout.visibility = if (OfferManager.getCurrentServiceConfigurations()?.roaming?.any {
            it.actionCode.equals("volte", true) && it.visible == true
        } == true) View.VISIBLE else View.GONE

        binding.bottomFrame.setOnClickListener(this::onBottomFrameClick)
        binding.countriesLayout.setOnClickListener(this::onTariffsClick)
        binding.volteLayout.setOnClickListener(this::onVolteClick)

        return binding.root
    }

    /**
     * The blacklist flag is recomputed here each time the view is created, before any toggle click
     * can read it. A null plan type gives false because the nullable equals returns false.
     */
    private fun observeViewModel() {
        // Les lignes B2B non whitelistées ne peuvent pas modifier le roaming
        isBlackListed = OfferManager.getActiveLine()?.planType?.uppercase().equals("B2B") &&
            OfferManager.getActiveLine()?.isB2bWhiteListed != true

        // Each stream is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume for the new view.
        viewModel.rechargeList.observe(viewLifecycleOwner) { handleRoamingListResult(it) }
        viewModel.publishedRoaming.observe(viewLifecycleOwner) { handleProductsResult(it) }
        viewModel.roamingStatus.observe(viewLifecycleOwner) { handleRoamingStatusResult(it) }
        viewModel.updateStatus.observe(viewLifecycleOwner) { handleLoadingState(it) }
    }

    /**
     * The progress bar shows only while an update is loading. On success the internet-roaming
     * sheet opens with internetkind choosing its text; on failure the server message goes to the
     * activity's error popup.
     */
    private fun handleLoadingState(result: UiResult<*>?) {
        binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when (result) {
            is UiResult.Success<*> -> showInternetRoamingSheet(internetkind)
            is UiResult.Failure -> {
                Logger.tag("tag").log("observeData: %s", result.detail)
                Logger.tag("tag").log("observeData: %s", result.detail.messageServer)
                MainActivity.activityInstance.showErrorPopupConfig(result.detail.messageServer)
            }
            else -> {}
        }
    }

    /**
     * Success hides the loading state, sizes listFrame to match thumbImage, reduces the raw
     * products with CategorySimplifier and stores the roaming subset both in the adapter and in
     * AppState for later local filtering.
     */
    private fun handleRoamingListResult(result: UiResult<*>?) {
        when (result) {
            UiResult.Loading -> handleRoamingListState(RoamingListState.LOADING)
            is UiResult.Success<*> -> {
                handleRoamingListState(RoamingListState.SUCCESS)
                binding.listFrame.layoutParams.height = binding.thumbImage.layoutParams.height
                binding.listFrame.layoutParams.width = binding.thumbImage.layoutParams.width
                binding.listFrame.requestLayout()
                @Suppress("UNCHECKED_CAST")
                val categorySimplifier = CategorySimplifier(result.data as ArrayList<Product>)

                adapterRoaming.list = categorySimplifier.getRoamingList().orEmpty()

                // The roaming products are also stored in AppState.
                AppState.setRoamingProducts(categorySimplifier.getRoamingList().orEmpty())
                adapterRoaming.notifyDataSetChanged()
                // The list result is cleared after a final state, on success and on failure alike.
                viewModel.clearRechargeList()
            }

            is UiResult.Failure -> {
                handleRoamingListState(RoamingListState.ERROR, result.detail.messageServer.orEmpty())
                viewModel.clearRechargeList()
            }

            else -> {}
        }
    }

    /**
     * Results of the country-filtered request. Loading keeps the country footer visible
     * (showFooter true). On failure the chips are cleared before the error state is shown.
     */
    private fun handleProductsResult(result: UiResult<*>?) {
        when (result) {
            UiResult.Loading -> handleRoamingListState(RoamingListState.LOADING, showFooter = true)
            is UiResult.Success<*> -> {
                binding.listFrame.layoutParams.height = binding.thumbImage.layoutParams.height
                binding.listFrame.layoutParams.width = binding.thumbImage.layoutParams.width
                binding.listFrame.requestLayout()
                @Suppress("UNCHECKED_CAST")
                filterProducts(result.data as ArrayList<RomingPublished>)
                viewModel.clearPublishedRoaming()
            }

            is UiResult.Failure -> {
                countriesAdapter.clear()
                handleRoamingListState(RoamingListState.ERROR, result.detail.messageServer.orEmpty(), true)
                viewModel.clearPublishedRoaming()
            }

            else -> {}
        }
    }
    /**
     * Keeps only cached roaming products whose productId equals one of the returned ids as a
     * string, ignoring case. For example, a response id 42 matches productId "42". No match gives
     * the EMPTY state; otherwise SUCCESS, with the footer kept in both cases.
     */
    fun filterProducts(response: java.util.ArrayList<RomingPublished>) {
        // Filtrage en mémoire
        val matchingProducts = AppState.roamingProducts
            .filter { product ->
                response.any { roaming ->
                    product.productId.equals(roaming.id.toString(), ignoreCase = true)
                }
            }

        // Conversion en liste modifiable
        val resultList = matchingProducts.toMutableList()

        // Mise à jour de l'UI
        adapterRoaming.list = resultList
        handleRoamingListState(
            if (resultList.isEmpty()) RoamingListState.EMPTY else RoamingListState.SUCCESS,
            showFooter = true
        )
        adapterRoaming.notifyDataSetChanged()
    }

    /**
     * On success the switches are set from the response, which is then saved. On any failure both
     * switches are unchecked; only for the exact server body shown here are they re-enabled and a
     * fallback status with "disabled" is stored.
     */
    private fun handleRoamingStatusResult(result: UiResult<*>?) {
        if (result is UiResult.Success<*>) {
            val response = result.data as GetDisplayRoamingStatusResponse
            applyRoamingStatus(response)
            statusData = response
        } else if (result is UiResult.Failure) {
            Logger.tag("tag").log("observeData: ${result.detail.messageServer}")
            binding.secondSwitch.isChecked = false
            binding.mainSwitch.isChecked = false
            if (result.detail.messageServer == "{\"error\":\"API-SOA\"}") {
                binding.mainSwitch.isEnabled = true
                binding.secondSwitch.isEnabled = true
                statusData = GetDisplayRoamingStatusResponse("VSD", "disabled")
            }
        }
    }

    /**
     * serviceType decides which switches follow status. Example: "VS" with "enabled" checks
     * mainSwitch, unchecks secondSwitch and sets callstatus true and internetstatus false. "VSD"
     * applies status to both switches, and any other type clears everything. These setChecked
     * calls also fire the change listeners, which send analytics events.
     */
    fun applyRoamingStatus(response: GetDisplayRoamingStatusResponse) {
        when (response.serviceType) {
            "VSD" -> {
                binding.mainSwitch.isChecked = response.status == "enabled"
                binding.secondSwitch.isChecked = response.status == "enabled"
                callstatus = response.status == "enabled"
                internetstatus = response.status == "enabled"
            }
            "VS" -> {
                binding.mainSwitch.isChecked = response.status == "enabled"
                binding.secondSwitch.isChecked = false
                callstatus = response.status == "enabled"
                internetstatus = false
            }
            else -> {
                binding.mainSwitch.isChecked = false
                binding.secondSwitch.isChecked = false
                callstatus = false
                internetstatus = false
            }
        }
    }

    /**
     * The fetches run in onViewCreated, after onCreateView has attached the observers, so the
     * first results are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAvatar(binding.imageProfile, false, requireContext())
        // The status fetch and the product-list fetch start only with an active line number. The
        // access token is read from the stored "connectedUser" JSON, and a missing preference or
        // field falls back to an empty string.
        GlobalScope.launch(Dispatchers.Main) {
            if (!isFromSearchFragment) {
                OfferManager.getActiveLine()?.mdn?.let { mdn ->
                    viewModel.fetchRoamingStatus(
                        mdn,
                        GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("connectedUser", null), ClientResponse::class.java)?.accessToken ?: "",
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                    )
                }
                OfferManager.getActiveLine()?.mdn?.let { viewModel.fetchRechargeList(it) }
            } else {
                isFromSearchFragment = false
            }
        }

        setupHeaderClickListeners()
        setupRoamingClickListeners()
        // The cart is emptied each time the view is built, so totals start from nothing on a new
        // view.
        AppState.cachedOffers!!.clear()

        with(binding.secondaryList) {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterRoaming
        }
        binding.overlayLayout.bringToFront()

        // Checked-change listeners only send analytics; the network updates are sent by the click
        // listeners set in setupRoamingClickListeners, which run only on user taps.
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked -> onInternetSwitchChanged(isChecked) }
        binding.mainSwitch.setOnCheckedChangeListener { _, isChecked -> onCallSwitchChanged(isChecked) }

        // Both routes open the country search; the subtitle starts with no preselection, while the
        // arrow passes the ids already shown as chips.
        binding.subtitleText.setOnClickListener(this::onSearchClick)
        binding.arrowImage.setOnClickListener(this::onSelectedCountriesClick)

        with(binding.primaryList) {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                setFlexDirection(FlexDirection.ROW)
                setFlexWrap(FlexWrap.NOWRAP)
                setAlignItems(AlignItems.FLEX_START)
            }
            adapter = countriesAdapter
        }
    }

    fun setupHeaderClickListeners() {
        binding.profileButton.setOnClickListener(this::onProfileClick)
        binding.headerView.setOnBackClickListener(this::onBackClick)
        binding.editImage.setOnClickListener(this::onNotificationsClick)
    }

    fun setupRoamingClickListeners() {
        binding.roamingInfoButton.setOnClickListener(this::onRoamingInfoClick)
        binding.dividerView.setOnClickListener(this::onRoamingHelpClick)
        binding.overlayLayout.setOnClickListener(this::onCloseOverlayClick)
        binding.cartButton.setOnClickListener(this::onCartClick)
        binding.secondSwitch.setOnClickListener(this::onInternetToggleClick)
        binding.mainSwitch.setOnClickListener(this::onCallToggleClick)
    }

    private fun onProfileClick(v: View) {
        findNavController().navigate(R.id.profileFragment)
    }

    private fun onBackClick(v: View) {
        MainActivity.deeplinkView = ""
        findNavController().popBackStack()
    }

    private fun onNotificationsClick(v: View) {
        openNotifications()
    }

    private fun onRoamingInfoClick(v: View) {
        showRoamingBottomSheet()
    }

    private fun onRoamingHelpClick(v: View) {
        showRoamingBottomSheet()
    }

    private fun onCloseOverlayClick(v: View) {
        binding.overlayLayout.visibility = View.GONE
    }

    private fun onCartClick(v: View) {
        openCartSheet()
    }

    private fun onBottomFrameClick(v: View) {
        binding.switchSettings.root.visibility = View.GONE
        binding.switchSettingsVariant.root.visibility = View.GONE
        binding.bottomFrame.visibility = View.GONE
    }

    private fun onTariffsClick(v: View) {
        val bundle = Bundle()
        bundle.putString(getString(R.string.fire_base_cle_parcours), getString(R.string.P030_M3100))
        AnalyticsTracker.logEvent("M3100_clic_popin_tarifsRoam", bundle)
        showCountryBottomSheet()
    }

    private fun onVolteClick(v: View) {
        AnalyticsEvents.sendTag(
            requireContext(),
            OfferManager.getActiveLine()?.offerType,
            OfferManager.getActiveLine()?.segment,
            tagName = "MI402_VoLTE_alerte_roaming"
        )
        findNavController().navigate(R.id.voLTEFragment)
    }

    private fun onSearchClick(v: View) {
        findNavController().navigate(
            R.id.searchCountriesFragment,
            bundleOf(
                "handler" to this,
                "title" to "app_w_583",
                "selected_countries" to IntArray(0)
            )
        )
    }

    private fun onSelectedCountriesClick(v: View) {
        findNavController().navigate(
            R.id.searchCountriesFragment,
            bundleOf(
                "handler" to this,
                "title" to "app_w_583",
                "selected_countries" to countriesAdapter.getSelectedIds().toIntArray()
            )
        )
    }


    /**
     * When the switch is tapped it has already toggled, so isChecked is the new state. A
     * blacklisted line sees the settings panel and after 500 ms both switches revert. Otherwise
     * checked sends "VSD" and also checks the call switch, unchecked sends "VS", and enabled is
     * true in both branches.
     */
    private fun onInternetToggleClick(view: View) {
        if (isBlackListed) {
            binding.bottomFrame.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed(::restoreToggleState, 500)
        } else {
            val enabled: Boolean
            val typeservice: String
            if (binding.secondSwitch.isChecked) {
                binding.mainSwitch.isChecked = binding.secondSwitch.isChecked
                enabled = true
                typeservice = "VSD"
            } else {
                enabled = true
                typeservice = "VS"
            }
            GlobalScope.launch(Dispatchers.Main) {
                OfferManager.getActiveLine()?.mdn?.let { mdn ->
                    viewModel.updateRoamingStatus(
                        mdn,
                        typeservice,
                        enabled,
                        GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("connectedUser", null), ClientResponse::class.java)?.accessToken ?: "",
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                    )
                }
            }
            // Set right after launching the update so that handleLoadingState shows the
            // internet-active text on success.
            internetkind = true
        }
    }

    /**
     * Puts back the last server-confirmed states and shows the switchSettings panel with
     * bottomFrame. onBottomFrameClick hides them again.
     */
    private fun restoreToggleState() {
        binding.secondSwitch.isChecked = internetstatus
        binding.mainSwitch.isChecked = callstatus
        binding.switchSettings.root.visibility = View.VISIBLE
        binding.bottomFrame.visibility = View.VISIBLE
        binding.switchSettingsVariant.root.visibility = View.GONE
    }

    /**
     * Mirror of the internet handler for the call switch: checked sends "VS" with enabled true;
     * unchecked also unchecks internet and sends "VSD" with enabled false. A blacklisted line gets
     * a revert after 500 ms with the variant panel.
     */
    private fun onCallToggleClick(view: View) {
        if (isBlackListed) {
            Handler(Looper.getMainLooper()).postDelayed({ restoreCallToggleState() }, 500)
        } else {
            val enabled: Boolean
            val typeservice: String
            if (binding.mainSwitch.isChecked) {
                enabled = true
                typeservice = "VS"
            } else {
                binding.secondSwitch.isChecked = binding.mainSwitch.isChecked
                enabled = false
                typeservice = "VSD"
            }
            GlobalScope.launch(Dispatchers.Main) {
                OfferManager.getActiveLine()?.mdn?.let { mdn ->
                    viewModel.updateRoamingStatus(
                        mdn,
                        typeservice,
                        enabled,
                        GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("connectedUser", null), ClientResponse::class.java)?.accessToken ?: "",
                        OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                    )
                }
            }
            // False makes the success sheet use the inactive message pair.
            internetkind = false
        }
    }

    /**
     * Differs from restoreToggleState only in showing switchSettingsVariant instead of
     * switchSettings.
     */
    private fun restoreCallToggleState() {
        binding.secondSwitch.isChecked = internetstatus
        binding.mainSwitch.isChecked = callstatus
        binding.switchSettings.root.visibility = View.GONE
        binding.bottomFrame.visibility = View.VISIBLE
        binding.switchSettingsVariant.root.visibility = View.VISIBLE
    }

    /**
     * Called when an item is removed outside the list, such as from the cart sheet. It recomputes
     * the total from zero, hides the overlay and the sheet when the cart empties, and flips
     * isSelected on the matching product so the list matches the cart.
     */
    override fun onDelete(idRoaming: String) {
        total = 0
        binding.totalText.text = "${calculateTotal(AppState.cachedOffers)} Dh"
        if (AppState.cachedOffers?.size == 0){
            binding.totalLayout.visibility = View.GONE
            binding.overlayLayout.visibility = View.GONE
            roamingBottomSheet.dismiss()

        }else {
            binding.totalLayout.visibility = View.VISIBLE
            binding.overlayLayout.visibility = View.VISIBLE
        }
        for (p in adapterRoaming.list) {
            if (p.productId == idRoaming) {
                p.isSelected = !p.isSelected!!
            }
        }
        adapterRoaming.notifyDataSetChanged()

    }
    /**
     * Adds the price and product name to the event bundle only when onboarding is not done and the
     * retry limit is not 1, which is the opposite condition to the one openNotifications tests.
     */
    fun planTaggageUtil(bundle: Bundle, pos: Int) {

        if (
            !AppState.getOnboardingDone() &&
            AppState.getRetryLimit() != 1
        ) {
            bundle.putString(
                "montant_roaming",
                adapterRoaming.list[pos].pricing?.finalPrice
            )
            bundle.putString(
                "type_roaming",
                adapterRoaming.list[pos].productName
            )
        }
    }
    /**
     * The cart size is capped by AppState.maxRetries. Below the cap a tap toggles the product in
     * or out of the cart, logs the matching event and flips its selection. At the cap, a selected
     * item can still be removed, while an unselected one only shows a toast. Example: with the cap
     * at 3 and 3 items in the cart, tapping a fourth item shows the toast.
     */
    override fun onItemClick(position: Int, roaming: Product) {
        total = 0
        val bundle = Bundle()
        if (AppState.cachedOffers!!.size < AppState.maxRetries!!) {

            val isSelected = adapterRoaming.list[position].isSelected
            if (isSelected == true) {
                AppState.cachedOffers?.remove(roaming)
                planTaggageUtil(bundle, position)

                AnalyticsLogger.sendEvent(
                    bundle,
                    requireContext(),
                    getString(R.string.P012_611),
                    "M611_Roam_supp_panier"
                )
            } else {
                AppState.cachedOffers?.add(roaming)
                planTaggageUtil(bundle, position)
                AnalyticsLogger.sendEvent(
                    bundle,
                    requireContext(),
                    getString(R.string.P012_610),
                    "M610_Roam_ajout_panier"
                )
            }
            binding.totalText.text = "${calculateTotal(AppState.cachedOffers)} Dh"

            // The selection flips after the cart change and the total, with null treated as
            // unselected, so the row redraws in its new state.
            adapterRoaming.list[position].isSelected = !(adapterRoaming.list[position].isSelected == true)
            adapterRoaming.notifyItemChanged(position)

        } else {
            if (adapterRoaming.list[position].isSelected == true) {
                adapterRoaming.list[position].isSelected = false
                adapterRoaming.notifyItemChanged(position)
                AppState.cachedOffers?.remove(roaming)
                binding.totalText.text = "${calculateTotal(AppState.cachedOffers)} Dh"
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.msg_recharge),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Overlay and total bar follow cart emptiness after every tap, including the cases where
        // nothing changed.
        if (AppState.cachedOffers?.size == 0) {
            binding.overlayLayout.visibility = View.GONE
            binding.totalLayout.visibility = View.GONE
            total = 0
        }else {
            binding.overlayLayout.visibility = View.VISIBLE
            binding.totalLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Called back by the search screen. The flag makes the next onViewCreated skip its refetch. An
     * empty choice restores the full cached list locally; a non-empty one requests published
     * offers for the plan type, with null country ids sent as 0.
     */
    override fun onSearchConfirmClick(values: List<CountryItem>) {
        isFromSearchFragment = true
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (values.isEmpty()) binding.subtitleText else binding.resultContainer
        )
        countriesAdapter.replaceCountries(values)

        if (values.isEmpty()) {
            // Quand il n'y a pas de pays sélectionnés
            adapterRoaming.list = AppState.roamingProducts
            handleRoamingListState(RoamingListState.LOADING, showFooter = true)
            refreshRoamingList()
        } else {
            // Quand il y a des pays sélectionnés
            viewModel.fetchPublishedRoaming(
                OfferManager.getActiveLine()?.planType ?: "",
                values.map { it.id?:0 }.toIntArray()
            )
        }
    }

    /**
     * Shows the cached roaming products without a network call, with EMPTY when the cache has
     * none.
     */
    fun refreshRoamingList() {
        adapterRoaming.list = AppState.roamingProducts
        handleRoamingListState(
            if (AppState.roamingProducts.isEmpty()) RoamingListState.EMPTY else RoamingListState.SUCCESS,
            showFooter = true
        )
        adapterRoaming.notifyDataSetChanged()
    }

    /**
     * Clears every selection and the cart, hides the total UI, closes the cart sheet and leaves
     * the screen.
     */
    fun resetRoamingView() {
        for (product in adapterRoaming.list) {
            product.isSelected = false
        }
        total = 0
        AppState.cachedOffers!!.clear()
        adapterRoaming.notifyDataSetChanged()
        binding.totalLayout.visibility = View.GONE
        binding.overlayLayout.visibility = View.GONE
        roamingBottomSheet.dismiss()
        findNavController().navigateUp()
    }

    /**
     * The event is sent on every checked change, whether from a tap, from applyRoamingStatus or
     * from a restore.
     */
    fun onCallSwitchChanged(isChecked: Boolean) {
        val bundle = Bundle()
        if (isChecked) {
            AnalyticsLogger.sendEvent(
                bundle,
                requireContext(),
                getString(R.string.P012_608),
                "M608_Roam_activ_appels"
            )
        } else {
            AnalyticsLogger.sendEvent(
                bundle,
                requireContext(),
                getString(R.string.P012_609),
                "M609_Roam_desactiv_appels"
            )
        }
    }

    fun onInternetSwitchChanged(isChecked: Boolean) {
        val bundle = Bundle()
        if (isChecked) {
            AnalyticsLogger.sendEvent(
                bundle,
                requireContext(),
                getString(R.string.P012_606),
                "M606_Roam_activ_internet"
            )
        } else {
            AnalyticsLogger.sendEvent(
                bundle,
                requireContext(),
                getString(R.string.P012_607),
                "M607_Roam_desactiv_internet"
            )
        }
    }

    /**
     * When onboarding is done or the retry limit is 1, the activity's bottom sheet opens instead
     * of the notifications screen.
     */
    fun openNotifications() {
        if (AppState.getOnboardingDone()
            || AppState.getRetryLimit() == 1) {
                (activity as MainActivity).showBottomSheetDialog()

        } else {
            findNavController().navigate(R.id.notificationfragment)

        }

    }
    /**
     * Does nothing when the cart is null or empty, so the sheet opens only when there is something
     * to show.
     */
    fun openCartSheet() {
        if (!AppState.cachedOffers.isNullOrEmpty()) {
            binding.overlayLayout.visibility = View.VISIBLE

            showRoamingBottomSheet()
        }

    }

    /**
     * Maps each state to the mainFlipper child: LOADING to frameContainer, SUCCESS to
     * secondaryList, and EMPTY or ERROR to actionRow with a hint text. showFooter decides whether
     * the country area stays visible while loading.
     */
    fun handleRoamingListState(
        state: RoamingListState,
        detail: String = "",
        showFooter: Boolean = false
    ) {
        binding.mainFlipper.displayedChild = binding.mainFlipper.indexOfChild(
            when (state) {
                RoamingListState.LOADING -> {

                    if (!showFooter) {
                        binding.labelThree.visibility = View.GONE
                        binding.flipper.hide()
                        binding.countriesLayout.hide()
                    } else {
                        binding.flipper.displayedChild = binding.flipper.indexOfChild(
                            if (countriesAdapter.itemCount > 0) binding.resultContainer else binding.subtitleText
                        )
                    }

                    binding.frameContainer!!

                }

                RoamingListState.SUCCESS -> {
                    binding.countriesLayout.show()
                    binding.flipper.displayedChild = binding.flipper.indexOfChild(
                        if (countriesAdapter.itemCount > 0) binding.resultContainer else binding.subtitleText
                    )
                    binding.flipper.show()
                    binding.labelThree.visibility = View.VISIBLE

                    binding.secondaryList!!
                }

                // EMPTY shows a fixed localized message, while ERROR shows the detail parsed by
                // LocalizedMessages.
                RoamingListState.EMPTY, RoamingListState.ERROR -> {
                    binding.hintText.text =
                        if (state == RoamingListState.EMPTY) "app_roaming_info_005".getMessage()
                        else LocalizedMessages.parseErrorMessage(detail)

                    binding.actionRow!!
                }


            }
        )
    }

    /**
     * Adds each product's finalPrice to total and returns it, so it requires a non-null list and
     * whole-number price strings. Example: total 0 with prices "50" and "30" returns 80, which is
     * shown as "80 Dh".
     */
    fun calculateTotal(products: java.util.ArrayList<Product>?): Int? {
        for (product in products!!) {
            total = total?.plus(Integer.parseInt(product.pricing?.finalPrice!!))
        }
        return total

    }


    companion object {
        lateinit var instance: RoamingFragment
    }

}
