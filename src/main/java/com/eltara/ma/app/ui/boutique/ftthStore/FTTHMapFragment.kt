/*
 * Lets the user pick an address on a satellite map, checks FTTH eligibility around the camera
 * center and then builds a guest cart before moving to the parent FirstPostPayForfaitFragment's
 * next step. When the camera settles, the idle listener decides from the zoom and two move flags
 * whether to blur the map, offer a manual area search or call checkFtthEligibility with a radius
 * derived from the zoom. Returned pins become markers, with displayedMarkers and currentPins kept
 * in the same order. Confirming a marker's popup runs createCart, addProduct and loadCart, whose
 * results are stored on FirstPostPayForfaitFragment.instance before navigateToNextScreen.
 */
package com.eltara.ma.app.ui.boutique.ftthStore

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.boutique.offers.FTTHPinResponse
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesHistoryModel
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesResponse
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.ftthStore.callbacks.AddressCallback
import com.eltara.ma.app.ui.boutique.ftthStore.enums.ListState
import com.eltara.ma.app.ui.boutique.ftthStore.enums.MapState
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.viewModel
import app.databinding.FtthMapBinding
import app.databinding.PinDetailsDialogBinding
import errors.ErrorResponse
import app.image.scaleAndRound
import com.eltara.ma.app.common.extensions.gone
import app.image.handleBackPress
import app.image.hideKeyboard
import app.image.joinAddress
import app.image.normalizeNumber
import com.eltara.ma.app.common.extensions.visible
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.prirelio.FtthAddressSearchAdapter
import app.session.OfferManager
import timber.log.Timber
import analytics.AnalyticsTracker
import kotlin.math.exp
import kotlin.math.ln

/**
 * Implements AddressCallback so FtthAddressSearchAdapter can report a chosen suggestion through
 * onAddressClick.
 */
class FTTHMapFragment :
    Fragment(),
    AddressCallback {

    // ====================================================================================
    //                                   VIEW BINDING
    // ====================================================================================
    private lateinit var binding: FtthMapBinding
    /**
     * Found in onCreateView; setupViews asks it for the GoogleMap asynchronously.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set only inside the getMapAsync callback, so every call made before the map is ready goes
     * through ?. and does nothing; onAddressClick checks it explicitly.
     */
    private var googleMap: GoogleMap? = null

    // ====================================================================================
    //                                 VIEW MODELS
    // ====================================================================================
    private val viewModel: StoreViewModel by viewModel()

    // ====================================================================================
    //                                  ADAPTERS
    // ====================================================================================
    private var addressAdapter: FtthAddressSearchAdapter? = null

    // ====================================================================================
    //                                  GESTURE
    // ====================================================================================
    private var isUserGestureMove = false
    /**
     * Set by onAddressClick just before it moves the camera, and cleared by the idle listener's
     * request branch, so the searched address text survives that one camera move.
     */
    private var isAddressSearchCameraMove = false
    /**
     * Camera target recorded at the end of each idle callback, and preset by onLocationReceived
     * and onAddressClick before they move; the idle listener compares it with the new target to
     * detect an unchanged camera.
     */
    private var latestLatLng: LatLng? = null
    /**
     * Starts at 0f while latestLatLng starts at null, so the first idle callback does not take the
     * unchanged-camera branch.
     */
    private var latestZoom = 0f

    /**
     * Popup for a tapped marker; showMarkerPopup inflates it once, adds it to rootLayout and
     * reuses it afterwards.
     */
    private var currentPopupViewBinding: PinDetailsDialogBinding? = null

    // ====================================================================================
    //                                  MARKERS
    // ====================================================================================
    private val displayedMarkers = ArrayList<Marker>()

    /**
     * Pin confirmed through the popup; navigateToNextScreen reads its address and coordinates, and
     * every failure in the cart chain resets it to null.
     */
    private var selectedPin: FTTHPinResponse? = null

    // ====================================================================================
    //                                STATE HOLDERS
    // ====================================================================================
    private var productItemStore: ProductItemStoreItem? = null
    /**
     * Pins of the last successful eligibility result, in the same order as displayedMarkers;
     * selectMarker relies on that shared index to map a marker back to its pin.
     */
    private val currentPins = ArrayList<FTTHPinResponse>()

    // ====================================================================================
    //                                 LOCATION
    // ====================================================================================
    private var fusedLocationClient: FusedLocationProviderClient? = null

    // ====================================================================================
    //                                  PERMISSION
    // ====================================================================================
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            if (result.all { it.value }) {
                // Runs only if every requested permission was granted; any denial leaves the map
                // as it was, with no message.
                handleLocationEnabledState()
            }
        }

    /**
     * Receives the result of the system dialog that asks to turn on location, launched by
     * handleLocationEnabledState when the settings check needs a resolution.
     */
    private val requestGPSEnabled =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The location is read in a coroutine because getCurrentLocation suspends; a null
                // location moves nothing.
                lifecycleScope.launch {
                    getCurrentLocation()?.let { location ->
                        onLocationReceived(location)
                    }
                }
            } else {
                (activity as StoreOfferActivity).showErrorDialog("")
            }
        }

    /**
     * Fine and coarse location are requested together, and hasLocationPermission checks each of
     * them.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

    // ====================================================================================
    //                                   INITIALIZATION
    // ====================================================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FtthMapBinding.inflate(inflater)
        requireParentFragment().handleBackPress()
        // The map is a child fragment of this one, so it is looked up in childFragmentManager; the
        // cast requires the layout to hold a SupportMapFragment with id map.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Dropped so showMarkerPopup inflates and attaches a fresh popup to the new rootLayout
        // instead of reusing one from an earlier view.
        currentPopupViewBinding = null
        val instance = FirstPostPayForfaitFragment.instance

        // Resets the parent's shared header before showProgressStep, called from setupViews,
        // writes this step's progress into it.
        instance.resetHeader()

        // Passing false as the filter argument empties the field without running the suggestion
        // filter.
        binding.address.setText("", false)
        // The blurred placeholder is shown until a location or an address is chosen;
        // setMapState(ENABLED) then swaps in the live map.
        setMapState(MapState.DISABLED)
        displayedMarkers.clear()
        // googleMap is still null on a first creation; when the fragment instance keeps its map
        // across view recreation, this removes the old markers from it.
        googleMap?.clear()
        // Product passed under PARAM_STORE_CART_PRODUCT; its productId is added to the new cart
        // and the product is handed on to the next screen. API 33 and later use the typed
        // getSerializable, earlier versions cast the untyped result.
        productItemStore =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "PARAM_STORE_CART_PRODUCT",
                    ProductItemStoreItem::class.java,
                )
            } else {
                arguments?.getSerializable("PARAM_STORE_CART_PRODUCT")
                    as ProductItemStoreItem
            }
        // Installs the map listeners and requests the map, which the observers below need before
        // they can draw markers.
        setupViews()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // Eligibility results: Loading locks the activity and clears the map, Failure shows the
        // error layout, Success rebuilds all markers; both end states call cancelFtthEligibility
        // once handled.
        viewModel.ftthEligibilityData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Failure -> {
                    (activity as StoreOfferActivity).enableInteraction()
                    binding.errorLayout.visibility = View.VISIBLE
                    handleInfoLayout(
                        isVisible = false,
                        displayPinInfo = false,
                    )
                    binding.loadingLayout.visibility = View.GONE
                    viewModel.cancelFtthEligibility()
                }

                UiResult.Loading -> {
                    (activity as StoreOfferActivity).disableInteraction()
                    binding.errorLayout.visibility = View.GONE
                    binding.loadingLayout.visibility = View.VISIBLE
                    handleInfoLayout(
                        isVisible = false,
                        displayPinInfo = false,
                    )
                    // Old markers leave the map while a request is pending; the displayedMarkers
                    // list itself is only reset on Success.
                    googleMap?.clear()
                }

                is UiResult.Success -> {
                    // The banner with the pin hint (app_sub_ftth_014) is shown on every Success,
                    // whether or not pins came back.
                    handleInfoLayout(
                        isVisible = true,
                        displayPinInfo = true,
                    )
                    (activity as StoreOfferActivity).enableInteraction()
                    // Markers and pins are rebuilt from scratch together so their indexes keep
                    // matching.
                    displayedMarkers.clear()
                    currentPins.clear()
                    googleMap?.clear()

                    // An empty result shows the same error layout as a failure, and no marker is
                    // drawn.
                    if (state.data.isEmpty()) {
                        binding.errorLayout.visibility = View.VISIBLE
                        binding.loadingLayout.visibility = View.GONE
                    } else {
                        binding.errorLayout.visibility = View.GONE
                        binding.loadingLayout.visibility = View.GONE
                        currentPins.addAll(state.data)
                        for (pin in state.data) {
                            // A pin without coordinate is placed at 0.0, 0.0. The title is street,
                            // building, plaqueId and city joined with ", ", and showMarkerPopup
                            // later shows it as the popup title.
                            googleMap?.addMarker(
                                MarkerOptions()
                                    .position(
                                        LatLng(
                                            pin.coordinate?.latitude ?: 0.0,
                                            pin.coordinate?.longitude ?: 0.0,
                                        ),
                                    ).title(
                                        joinAddress(
                                            pin.street,
                                            pin.building,
                                            pin.plaqueId,
                                            pin.cityName,
                                            separator = ", ",
                                        ),
                                    ).icon(createMarkerIcon(R.drawable.ic_marker)),
                            )?.let { marker ->
                                displayedMarkers.add(marker)
                            }
                        }
                    }
                    viewModel.cancelFtthEligibility()
                }

                else -> {}
            }
        }

        // First link of the cart chain: on success the product from the arguments is added to the
        // new cart (product id 0 when there is none), and the cart id and response are stored on
        // the parent for later links.
        viewModel.createCartData.observe(viewLifecycleOwner) { state ->
            handleState(state)
            if (state is UiResult.Success) {
                viewModel.addProduct(
                    state.data.cartId,
                    productItemStore?.productId ?: 0,
                )
                FirstPostPayForfaitFragment.instance.cartId = state.data.cartId
                // Read by the addProduct and updateCart observers, which take cartId and key from
                // it to load the cart.
                FirstPostPayForfaitFragment.instance.createCardResponse = state.data
                // Clearing sets the LiveData back to a cleared result, which handleState ignores
                // when the observer fires again.
                viewModel.clearCreateCart()
            } else if (state is UiResult.Failure) {
                selectedPin = null
                viewModel.clearCreateCart()
            }
        }

        // Second link: on success the cart is loaded with the stored cart id and key, and cartData
        // then carries the last link.
        viewModel.addProductData.observe(viewLifecycleOwner) { state ->
            handleState(state)
            if (state is UiResult.Success) {
                // A missing stored create response stops the chain through
                // handleState(null, true).
                FirstPostPayForfaitFragment.instance.createCardResponse?.let {
                    viewModel.loadCart(it.cartId, it.key, true)
                } ?: handleState(null, true)
                viewModel.clearUpdateCart()
                viewModel.clearAddProduct()
            } else if (state is UiResult.Failure) {
                selectedPin = null
                viewModel.clearAddProduct()
            }
        }

        // Alternative second link: when the product list arrives, the FTTH product replaces the
        // cart's product, and the outcome returns through updateCartData.
        viewModel.storeProductsData.observe(viewLifecycleOwner) { state ->
            handleState(state)
            if (state is UiResult.Success) {
                val cartId = FirstPostPayForfaitFragment.instance.cartId
                if (cartId != null) {
                    // Takes the first product with an "ftth" category, compared without case. If
                    // there is no such product or no cart id, the chain stops with
                    // handleState(null, true).
                    val ftthProduct =
                        state.data.firstOrNull { product ->
                            product.categories.any { it.codeCat.equals("ftth", ignoreCase = true) }
                        }
                    ftthProduct?.let {
                        viewModel.replaceCartProduct(cartId, it.productId)
                    } ?: handleState(null, true)
                } else {
                    handleState(null, true)
                }
                viewModel.clearStoreProducts()
            } else if (state is UiResult.Failure) {
                selectedPin = null
                viewModel.clearStoreProducts()
            }
        }

        // Same success path as addProduct: the cart is loaded from the stored create response, or
        // the chain stops if none is stored.
        viewModel.updateCartData.observe(viewLifecycleOwner) { state ->
            handleState(state)
            if (state is UiResult.Success) {
                FirstPostPayForfaitFragment.instance.createCardResponse?.let {
                    viewModel.loadCart(it.cartId, it.key, true)
                } ?: handleState(null, true)
                viewModel.clearUpdateCart()
            } else if (state is UiResult.Failure) {
                selectedPin = null
                viewModel.clearUpdateCart()
            }
        }

        // Last link, so handleState is told this is the last request: success hides the progress
        // and unlocks the activity before navigation.
        viewModel.cartData.observe(viewLifecycleOwner) { state ->
            handleState(state, true)
            if (state is UiResult.Success) {
                // Kept on the parent so later steps can read the loaded cart.
                FirstPostPayForfaitFragment.instance.cartResponse = state.data
                navigateToNextScreen(state.data)
                viewModel.clearCart()
            } else if (state is UiResult.Failure) {
                selectedPin = null
                viewModel.clearCart()
            }
        }

        // The outline needs the view's final size, so it is installed now only if a valid layout
        // already exists; otherwise a one-shot layout listener installs it after the first layout
        // pass.
        binding.loadingLayout.run {
            if (isLaidOut && !isLayoutRequested) {
                binding.loadingLayout.outlineProvider = OutlineProvider()
                binding.loadingLayout.clipToOutline = true
            } else {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed first so later relayouts do not install the provider again.
                            v.removeOnLayoutChangeListener(this)
                            binding.loadingLayout.outlineProvider = OutlineProvider()
                            binding.loadingLayout.clipToOutline = true
                        }
                    },
                )
            }
        }

        // Same deferral as above: the hint style of searchInputLayout is applied once searchLayout
        // has been laid out.
        binding.searchLayout.run {
            if (isLaidOut && !isLayoutRequested) {
                binding.searchInputLayout.setHintTextAppearance(
                    R.style.SAVTextLabelHint,
                )
            } else {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            binding.searchInputLayout.setHintTextAppearance(
                                R.style.SAVTextLabelHint,
                            )
                        }
                    },
                )
            }
        }
    }

    // ====================================================================================
    //                                  CLASSES
    // ====================================================================================
    private class OutlineProvider :
        android.view.ViewOutlineProvider() {
        /**
         * A rectangle the size of the view with radius 0, so clipToOutline clips the loading
         * layout's children to its bounds without rounding.
         */
        override fun getOutline(
            view: View,
            outline: android.graphics.Outline,
        ) {
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                0f,
            )
        }
    }

    // ====================================================================================
    //                                   UI SETUP
    // ====================================================================================

    private fun setupViews() {

        showProgressStep()
        // Read once per view; it is compared with the camera zoom in the idle listener, so it
        // works as the lowest zoom still allowed before the map is blurred.
        val maxDistance = getMaxSearchDistance()
        mapFragment?.getMapAsync { map ->
            googleMap = map

            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            googleMap?.isTrafficEnabled = false
            // Runs once the camera stops and checks four cases in order: zoomed out too far, moved
            // by a gesture, unchanged since the last idle, otherwise a new request. With the
            // default limit of 12, zoom 11.8 blurs the map, while zoom 14 after a drag only shows
            // the search-area button.
            googleMap?.setOnCameraIdleListener {
                googleMap?.let { currentMap ->
                    if (currentMap.cameraPosition.zoom <= maxDistance) {
                        // Zoomed out too far: the map is blurred until the user zooms back in.
                        binding.zoomOutErrorBtn.visibility = View.VISIBLE
                        handleInfoLayout(
                            isVisible = true,
                            displayPinInfo = false,
                        )
                        binding.searchAeraBtn.visibility = View.GONE
                        binding.address.setText("", false)
                        binding.blurView.setBlurEnabled(true)
                    } else if (isUserGestureMove) {
                        // After a drag or pinch the user starts the search with searchAeraBtn, so
                        // no request is sent here.
                        handleInfoLayout(
                            isVisible = false,
                            displayPinInfo = false,
                        )
                        binding.zoomOutErrorBtn.visibility = View.GONE
                        binding.searchAeraBtn.visibility = View.VISIBLE
                        binding.blurView.setBlurEnabled(false)
                        binding.address.setText("", false)
                    } else if (!isAddressSearchCameraMove &&
                        currentMap.cameraPosition.target == latestLatLng &&
                        currentMap.cameraPosition.zoom == latestZoom
                    ) {
                        // The camera settled exactly where the previous idle callback left it with
                        // the same zoom, so no repeat request is sent.
                        binding.zoomOutErrorBtn.visibility = View.GONE
                        handleInfoLayout(
                            isVisible = false,
                            displayPinInfo = false,
                        )
                        binding.address.setText("", false)
                        binding.searchAeraBtn.visibility = View.GONE
                        binding.blurView.setBlurEnabled(false)
                    } else {
                        // Moves made by moveCamera or the zoom buttons report a non-gesture
                        // reason, so they reach this branch and query straight away.
                        binding.zoomOutErrorBtn.visibility = View.GONE
                        handleInfoLayout(
                            isVisible = false,
                            displayPinInfo = false,
                        )
                        binding.searchAeraBtn.visibility = View.GONE
                        binding.blurView.setBlurEnabled(false)
                        // Keep the searched address when the camera moved because of an address search.
                        if (isAddressSearchCameraMove) {
                            isAddressSearchCameraMove = false
                        } else {
                            binding.address.setText("", false)
                        }
                        // Radius from the zoom: zoom 15.5 gives 500 and zoom 14.5 gives 1000.
                        viewModel.checkFtthEligibility(
                            currentMap.cameraPosition.target.latitude,
                            currentMap.cameraPosition.target.longitude,
                            computeRadiusForZoom(currentMap.cameraPosition.zoom).toDouble(),
                        )
                        binding.zoomOutErrorBtn.visibility = View.GONE
                        binding.blurView.setBlurEnabled(false)
                    }
                    // Recorded on every branch, including the blurred and gesture ones, so the
                    // next idle callback compares against this position.
                    latestLatLng = currentMap.cameraPosition.target
                    latestZoom = currentMap.cameraPosition.zoom
                }
            }
            // Every marker is dimmed and the tapped one highlighted; returning true consumes the
            // tap, so the map's own info window and camera move for it do not happen.
            googleMap?.setOnMarkerClickListener { marker ->
                currentPopupViewBinding?.root?.gone()
                for (displayedMarker in displayedMarkers) {
                    displayedMarker.setIcon(createMarkerIcon(R.drawable.ic_marker_disabled))
                }
                marker.setIcon(createMarkerIcon(R.drawable.ic_marker_selected))
                showMarkerPopup(marker)
                true
            }
            // Every camera move, including program moves, cancels the pending check and wipes the
            // map, so markers only ever show for the area where the camera last settled.
            googleMap?.setOnCameraMoveStartedListener { reason ->
                viewModel.cancelFtthEligibility()
                googleMap?.clear()
                currentPopupViewBinding?.root?.gone()
                binding.errorLayout.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                // Only REASON_GESTURE means the user moved the camera (drag, pinch or zoom).
                isUserGestureMove = (
                    reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                )
            }
            // Tapping the map closes an open popup, brings the pin banner back and restores the
            // normal icon on every marker.
            googleMap?.setOnMapClickListener {
                if (currentPopupViewBinding?.root?.visibility == View.VISIBLE) {
                    currentPopupViewBinding?.root?.gone()
                    handleInfoLayout(
                        isVisible = true,
                        displayPinInfo = true,
                    )
                }
                for (displayedMarker in displayedMarkers) {
                    displayedMarker.setIcon(createMarkerIcon(R.drawable.ic_marker))
                }
            }
        }

        binding.zoomInBtn.setOnClickListener {
            val bundle =
                AnalyticsEvents.buildBundle(
                    requireContext(),
                    getString(R.string.FTTH_MI1500),
                    segment = OfferManager.getCurrentLine()?.segment,
                )
            AnalyticsTracker.logEvent("MI1503_zoom_in", bundle)
            // An animated zoom reports a non-gesture reason, so when it ends the idle listener
            // sends a new request unless the zoom is at or below the limit.
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        // Manual search for the area in view after a gesture; the button hides itself and the
        // request uses the current target and zoom.
        binding.searchAeraBtn.setOnClickListener {
            val bundle =
                AnalyticsEvents.buildBundle(
                    requireContext(),
                    getString(R.string.FTTH_MI1500),
                    segment = OfferManager.getCurrentLine()?.segment,
                )
            AnalyticsTracker.logEvent("MI1505_recherche_zone", bundle)
            googleMap?.let {
                binding.searchAeraBtn.visibility = View.GONE
                viewModel.checkFtthEligibility(
                    it.cameraPosition.target.latitude,
                    it.cameraPosition.target.longitude,
                    computeRadiusForZoom(it.cameraPosition.zoom).toDouble(),
                )
            }
        }
        binding.zoomOutBtn.setOnClickListener {
            val bundle =
                AnalyticsEvents.buildBundle(
                    requireContext(),
                    getString(R.string.FTTH_MI1500),
                    segment = OfferManager.getCurrentLine()?.segment,
                )
            AnalyticsTracker.logEvent("MI1504_zoom_out", bundle)
            googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }

        // Returns the camera to the default zoom; with the defaults 18 and 12 that lands above the
        // limit, so the idle listener then queries the area.
        binding.zoomOutErrorBtn.setOnClickListener {
            binding.zoomOutErrorBtn.visibility = View.GONE
            googleMap?.animateCamera(
                CameraUpdateFactory.zoomTo(getDefaultSearchDistance().toFloat()),
            )
        }
        // Asks for permissions first if any is missing; both routes end in
        // handleLocationEnabledState.
        binding.locateBtn.setOnClickListener {
            val bundle =
                AnalyticsEvents.buildBundle(
                    requireContext(),
                    getString(R.string.FTTH_MI1500),
                    segment = OfferManager.getCurrentLine()?.segment,
                )
            AnalyticsTracker.logEvent("MI1506_saisi_position", bundle)
            if (hasLocationPermission()) {
                handleLocationEnabledState()
            } else {
                requestPermissionLauncher.launch(permissions)
            }
        }

        binding.address.hint =
            "app_sub_ftth_013".getMessage()

        setMapState(MapState.DISABLED)

        // Places must be initialized before createClient can be called; initPlaces does that only
        // if it has not been done yet.
        initPlaces()
        val placesClient = Places.createClient(requireContext())
        // The adapter receives this fragment as its AddressCallback.
        addressAdapter = FtthAddressSearchAdapter(requireContext(), placesClient, this)

        binding.address.setAdapter(addressAdapter)
        binding.address.dropDownVerticalOffset =
            resources.getDimensionPixelSize(R.dimen.margin_8)
        binding.address.setDropDownBackgroundResource(
            R.drawable.white_rounded_rectangle_without_borders,
        )
        // The drop-down spans the screen width minus margin_32 when the window manager is
        // available.
        activity?.window?.windowManager?.let { wm ->
            binding.address.dropDownWidth =
                AppUtils.getScreenWidth(wm) -
                resources.getDimensionPixelSize(R.dimen.margin_32)
        }

        // Writes the chosen name, puts the cursor at its end, hides the keyboard and passes the
        // item with the adapter's current list state to onAddressClick; the !! is reached only
        // after getItem returned an item from that adapter.
        binding.address.setOnItemClickListener { _, _, position, _ ->
            val item = addressAdapter?.getItem(position) as FTTHPlacesResponse?
            if (item != null) {
                binding.address.setText(item.name)
                binding.address.setSelection(item.name?.length ?: 0)
                binding.address.clearFocus()
                binding.address.hideKeyboard()
                onAddressClick(item, addressAdapter!!.listState)
            }
        }
        // With empty text, setText("") runs the text watcher, which switches the adapter to
        // history before the drop-down opens.
        binding.address.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus && binding.address.text.isNullOrEmpty()) {
                binding.address.setText("")
                binding.address.showDropDown()
            } else if (hasFocus) {
                binding.address.showDropDown()
            }

            // While the field has focus, the blur view and blurred map take clicks and focus, so
            // touches on them are consumed there.
            binding.blurView.isClickable = hasFocus
            binding.blurView.isFocusable = hasFocus
            binding.blurView.isFocusableInTouchMode = hasFocus
            binding.blurredMap.isClickable = hasFocus
            binding.blurredMap.isFocusable = hasFocus
            binding.blurredMap.isFocusableInTouchMode = hasFocus
        }

        binding.address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Empty text shows saved history without a remote query; any other text asks for
            // remote suggestions and logs an analytics event on each change.
            override fun afterTextChanged(s: Editable?) {
                addressAdapter?.skipRemote =
                    s.isNullOrEmpty()

                addressAdapter?.listState =
                    if (s.isNullOrEmpty()) {
                        ListState.HISTORY
                    } else {
                        val bundle =
                            AnalyticsEvents.buildBundle(
                                requireContext(),
                                getString(R.string.FTTH_MI1500),
                                segment = OfferManager.getCurrentLine()?.segment,
                            )
                        AnalyticsTracker.logEvent("MI1507_saisi_adresse", bundle)

                        ListState.SUCCESS
                    }
            }
        })
    }

    // ====================================================================================
    //                                  STATE HELPERS
    // ====================================================================================

    private fun handleState(
        state: UiResult<*>?,
        isLastRequest: Boolean = false,
    ) {
        // A cleared result (null) changes nothing, unless it stops the chain.
        if (state == null && !isLastRequest) return
        // Outcomes: Loading shows progress and locks; Success not last keeps progress on; Success
        // last, Failure, or null with isLastRequest hides progress and unlocks, and Failure also
        // shows an error.
        val isLoading = state is UiResult.Loading
        // The progress stays visible until the last request of the chain has finished or one failed.
        binding.progress.isVisible = isLoading || (state is UiResult.Success<*> && !isLastRequest)
        if (isLoading) {
            (activity as StoreOfferActivity).disableInteraction()
        }
        // Reached with null only when isLastRequest is true, that is when an observer stops the
        // chain early.
        if (state == null) {
            (activity as StoreOfferActivity).enableInteraction()
        }
        if (state is UiResult.Failure) {
            (activity as StoreOfferActivity).enableInteraction()
            try {
                // A null error body or one that is not ErrorResponse JSON throws inside the try and
                // ends in the generic error message.
                val apiError = Gson().fromJson(state.detail.messageServer, ErrorResponse::class.java)
                (activity as StoreOfferActivity).showError(apiError.message)
            } catch (e: Exception) {
                (activity as StoreOfferActivity).showGenericErrorDialog()
            }
        }
        if (state is UiResult.Success<*> && isLastRequest) {
            (activity as StoreOfferActivity).enableInteraction()
        }
    }

    // ====================================================================================
    //                                  MARKERS HELPERS
    // ====================================================================================

    fun selectMarker(marker: Marker) {
        // Finds the pin by the marker's position in displayedMarkers; an unknown marker gives -1
        // and leaves selectedPin unchanged, while the guest cart is created either way.
        val index = displayedMarkers.indexOf(marker)
        if (index in currentPins.indices) {
            selectedPin = currentPins[index]
        }
        viewModel.createCart(guest = true)
    }

    // ====================================================================================
    //                                  MAP HELPERS
    // ====================================================================================

    fun setMapState(state: MapState) {

        // Requests focus on rootLayout before switching; when it takes focus, the address field
        // loses it.
        binding.rootLayout.requestFocus()

        // displayedChild takes an index, so the chosen child view is turned into one with
        // indexOfChild.
        binding.viewFlipper.displayedChild =
            binding.viewFlipper.indexOfChild(
                when (state) {
                    MapState.ENABLED -> binding.mapContainer
                    MapState.DISABLED -> binding.blurredMap
                },
            )
    }

    /**
     * Shows the live map and animates to the location at the default zoom; latestLatLng is set to
     * that target before the move.
     */
    fun onLocationReceived(location: Location) {
        setMapState(MapState.ENABLED)
        latestLatLng = LatLng(location.latitude, location.longitude)
        moveCamera(location.latitude, location.longitude)
    }

    /**
     * History keeps at most five entries, newest first: the place is removed by equality, inserted
     * at index 0 and a sixth entry is dropped. Example: [A,B,C,D,E] with F gives [F,A,B,C,D]; with
     * C gives [C,A,B,D,E]. Picks from the history list are not saved again.
     */
    override fun onAddressClick(
        place: FTTHPlacesResponse,
        state: ListState,
    ) {
        if (state != ListState.HISTORY) {
            val db = PreferencesHolder.getPreferences()
            val key = "recentAddressSearch"

            // With no stored value Gson gets null JSON and returns null, so history starts from an
            // empty list.
            val obj =
                GsonBuilder()
                    .create()
                    .fromJson(
                        db.getString(key, null),
                        FTTHPlacesHistoryModel::class.java,
                    )
                    ?: FTTHPlacesHistoryModel(ArrayList())

            obj.places.remove(place)

            obj.places.add(0, place)
            if (obj.places.size > 5) {
                obj.places.removeAt(5)
            }
            // The old entry is removed before the updated history is saved under the same key.
            PreferencesHolder.remove(key)
            PreferencesHolder.saveObject(obj, key)
        }
        setMapState(MapState.ENABLED)

        // With no map yet, or a place without latLng, the history is still updated but the camera
        // does not move.
        if (googleMap != null) {
            place.latLng?.let {
                latestLatLng = it
                // Set before the move so the idle listener's request branch keeps the searched
                // address text in the field.
                isAddressSearchCameraMove = true
                moveCamera(
                    it.latitude,
                    it.longitude,
                )
            }
        }
    }

    /**
     * Reuses or creates the popup, fills it with the marker title and a fixed subtitle, wires the
     * confirm action, then anchors it beside infoCard with a ConstraintSet before showing it.
     */
    fun showMarkerPopup(marker: Marker) {

        val popup =
            currentPopupViewBinding ?: PinDetailsDialogBinding.inflate(
                LayoutInflater.from(requireContext()),
            ).apply {
                currentPopupViewBinding = this
                binding.rootLayout.addView(
                    root,
                )
            }

        popup.titleText.setText(marker.title)

        popup.subtitleText.text =
            "app_sub_ftth_017".getMessage()

        // Confirming logs analytics, hides the popup, brings back the pin banner and calls
        // selectMarker, which starts the cart chain.
        popup.card.setOnClickListener {

            val bundle =
                AnalyticsEvents.buildBundle(
                    requireContext(),
                    getString(R.string.FTTH_MI1500),
                    segment = OfferManager.getCurrentLine()?.segment,
                )
            AnalyticsTracker.logEvent("MI1508_confirmer_adresse", bundle)

            currentPopupViewBinding?.root?.gone()

            handleInfoLayout(
                isVisible = true,
                displayPinInfo = true,
            )

            selectMarker(marker)
        }

        // Cloned from the current rootLayout so the new connections are added to its existing
        // constraints instead of replacing all of them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(
            binding.rootLayout,
        )

        popup.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )

        // Without a map or projection the method returns here, so the popup is filled but not
        // placed or shown.
        googleMap?.projection?.toScreenLocation(marker.position)
            ?: return

        // The popup sits margin_16 from the parent's start, ends margin_16 before infoCard's start
        // and shares infoCard's bottom edge.
        constraintSet.connect(
            popup.root.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            resources.getDimensionPixelSize(
                R.dimen.margin_16,
            ),
        )

        constraintSet.connect(
            popup.root.id,
            ConstraintSet.BOTTOM,
            binding.infoCard.id,
            ConstraintSet.BOTTOM,
        )

        constraintSet.connect(
            popup.root.id,
            ConstraintSet.END,
            binding.infoCard.id,
            ConstraintSet.START,
            resources.getDimensionPixelSize(
                R.dimen.margin_16,
            ),
        )

        constraintSet.setVisibility(
            popup.root.id,
            View.VISIBLE,
        )

        constraintSet.applyTo(binding.rootLayout)
        // The banner is hidden while the popup is shown; confirming or tapping the map brings it
        // back.
        handleInfoLayout(
            isVisible = false,
            displayPinInfo = false,
        )

        currentPopupViewBinding?.root?.visible()
    }

    /**
     * Returns false as soon as one permission is missing on API 23 and later; below 23 the loop
     * breaks and returns true, since those versions grant permissions at install time.
     */
    fun hasLocationPermission(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return false
                }
                break
            }
        }
        return true
    }

    // ====================================================================================
    //                                  UTILITIES
    // ====================================================================================

    fun createMarkerIcon(resId: Int): BitmapDescriptor {
        // Draws the drawable into a bitmap sized by scaleAndRound from 25 by 35 and the screen
        // density, then wraps it for the map.
        val drawable = ContextCompat.getDrawable(requireContext(), resId)
        val height = 35.scaleAndRound(resources.displayMetrics.density)
        val width = 25.scaleAndRound(resources.displayMetrics.density)
        // A missing drawable leaves the bitmap empty, but a descriptor is still returned.
        drawable?.setBounds(0, 0, width, height)
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        drawable?.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Returns the last cached fused location, which can be null when none exists; any exception,
     * including one from a failed task, is turned into null.
     */
    suspend fun getCurrentLocation(): Location? {
        return try {
            val client = fusedLocationClient ?: return null
            val task = client.lastLocation ?: return null
            task.await()
        } catch (e: Exception) {
            null
        }
    }

    // Search radius for the given zoom level; it doubles with each zoom level out.
    fun computeRadiusForZoom(zoom: Float): Float {
        // Equals 500 * 2^(15.5 - zoom): zoom 15.5 gives 500, zoom 13.5 gives 2000 and zoom 18
        // gives about 88.
        return (exp((16 - (zoom + 0.5f)) * ln(2.0)) * 500).toFloat()
    }

    /**
     * The value is used as a camera zoom level by moveCamera and the zoom-out error button. It
     * falls back to 18 when configuration lacks it, and Arabic-Indic digits are converted before
     * parsing.
     */
    fun getDefaultSearchDistance(): Double {
        val defaultDistanceString =
            PreferencesHolder.appConfiguration?.appParams?.searchDefaultDistance
                ?: "18"

        return normalizeDigits(defaultDistanceString.normalizeNumber())
            .toDouble()
    }

    fun getMaxSearchDistance(): Double =
        PreferencesHolder
            .appConfiguration
            ?.appParams
            ?.searchMaxDistance
            ?.normalizeNumber()
            ?.toDoubleOrNull()
            ?: "12".toDouble()

    /**
     * Initializes Places with the new Places API and the key from resources, only if it has not
     * been initialized yet.
     */
    fun initPlaces() {
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(
                requireContext(),
                getString(R.string.google_sdk_api_key),
            )
        }
    }

    /**
     * Animates over 1000 ms to the point at the default zoom; the move reports a non-gesture
     * reason, so the idle listener goes on to query eligibility unless the camera ends where the
     * last idle left it.
     */
    fun moveCamera(
        lat: Double,
        lng: Double,
    ) {
        val cameraUpdate =
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat,
                    lng,
                ),
                getDefaultSearchDistance().toFloat(),
            )
        googleMap?.animateCamera(cameraUpdate, 1000, null)
    }

    /**
     * Sets the parent's step header for this step (first bar at 70) and installs a back action
     * that returns to ftthOffersFragment, resets the bar to 30 and hides priceLayout. It writes
     * straight into the parent's binding, so the parent's view must exist.
     */
    fun showProgressStep() {
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(70)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(0)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.setProgress(0)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.GONE
        FirstPostPayForfaitFragment.instance.binding.backButton.setOnClickListener {
            FirstPostPayForfaitFragment.instance.showChildFragment(
                FirstPostPayForfaitFragment.instance.ftthOffersFragment,
                false,
            )
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(30)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(0)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.setProgress(0)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.VISIBLE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.GONE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.VISIBLE
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.GONE
            FirstPostPayForfaitFragment.instance.binding.priceLayout.visibility = View.GONE
        }
    }

    /**
     * A failing setLoading is only logged, so navigation still happens.
     */
    fun navigateToNextScreen(response: CartResponse) {
        try {
            FirstPostPayForfaitFragment.instance
                .setLoading(false)
        } catch (e: Exception) {
            Timber.tag("storeFtth").e(e)
        }

        FirstPostPayForfaitFragment.instance.apply {
            val nextScreen = ftthPrireLioFragment
            // The next screen receives the store type, the product, the joined pin address (empty
            // when no pin is selected) and the pin's coordinates under the keys listed.
            nextScreen.arguments =
                bundleOf(
                    "PARAM_STORE" to storeType,
                    "PARAM_STORE_CART_PRODUCT" to this@FTTHMapFragment.productItemStore,
                    "ms-client/v1/address" to (this@FTTHMapFragment.selectedPin?.run {
                        joinAddress(
                            street,
                            building,
                            plaqueId,
                            cityName,
                            separator = ", ",
                        )
                    } ?: ""),
                    "altitude" to this@FTTHMapFragment.selectedPin?.coordinate?.longitude,
                    "latitude" to this@FTTHMapFragment.selectedPin?.coordinate?.latitude,
                )

            binding.stepsHeader.progress1.setProgress(
                100,
            )

            // The first header bar is filled before the next child fragment is shown.
            showChildFragment(
                ftthPrireLioFragment,
                true,
            )
        }
    }

    /**
     * Checks the device location settings for high accuracy. If they are satisfied, the last
     * location is read; RESOLUTION_REQUIRED launches the system dialog through requestGPSEnabled,
     * SETTINGS_CHANGE_UNAVAILABLE shows an error, and other status codes do nothing.
     */
    fun handleLocationEnabledState() {
        val locationRequest =
            LocationRequest
                .create()
                .apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }
        val settingsRequestBuilder =
            LocationSettingsRequest.Builder().addLocationRequest(
                locationRequest,
            )

        val task =
            LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(settingsRequestBuilder.build())

        task.addOnCompleteListener { responseTask ->
            try {
                // getResult throws the ApiException when the settings check failed, which sends
                // control to the catch below.
                responseTask.getResult(ApiException::class.java)
                lifecycleScope.launch {
                    getCurrentLocation()?.let { location ->
                        onLocationReceived(location)
                    }
                }
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // The cast and the launch are inside the try, so a failure there shows
                            // the error dialog and is logged instead of propagating.
                            val resolvableApiException =
                                exception as ResolvableApiException
                            val intentSenderRequest =
                                IntentSenderRequest
                                    .Builder(
                                        resolvableApiException.resolution,
                                    ).build()

                            requestGPSEnabled.launch(
                                intentSenderRequest,
                            )
                        } catch (e: Exception) {
                            (activity as StoreOfferActivity).showErrorDialog("")
                            Timber.tag("FTTHMapFragment").e(e)
                        }
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        (activity as StoreOfferActivity).showErrorDialog("")
                    }
                }
            }
        }
    }

    // ====================================================================================
    //                                  UI HELPERS
    // ====================================================================================

    // Converts Arabic-Indic digits to ASCII digits.
    fun normalizeDigits(text: String): String = text.map { ch ->
        when (ch) {
            in '\u0660'..'\u0669' -> (ch.code - 0x0660 + '0'.code).toChar()
            else -> ch
        }
    }.joinToString("")

    /**
     * Shows or hides the banner; displayPinInfo picks both the pin icon and the message. Example:
     * the zoomed-out branch shows the banner with app_sub_ftth_019 and no pin icon.
     */
    fun handleInfoLayout(
        isVisible: Boolean,
        displayPinInfo: Boolean = true,
    ) {
        binding.infoLayout.isVisible = isVisible
        binding.icPin.isVisible = displayPinInfo

        binding.tvInfo.text =
            if (displayPinInfo) {
                "app_sub_ftth_014".getMessage()
            } else {
                "app_sub_ftth_019".getMessage()
            }
    }
}
