package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.esim.device.Device
import com.eltara.ma.app.data.models.esim.device.Devices
import com.eltara.ma.app.ui.esim.ESimViewModel
import com.eltara.ma.app.ui.myLine.volte.VoLTEViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.DeviceFragmentBinding
import app.di.getAppComponent
import app.session.OfferManager
import tutorial.DeviceAdapter
import tutorial.DeviceBrandAdapter

class EltaRaDeviceFragment : Fragment(), DeviceAdapter.DeviceClickListener, DeviceAdapter.ScrollCallback {
    // View binding for the fragment's layout
    lateinit var binding: DeviceFragmentBinding
    // Navigation arguments passed to determine content type and UI configuration
    val navArgs: EltaRaDeviceFragmentArgs by navArgs()
    // ViewModel for eSIM-related device operations
    private val eSimViewModel: ESimViewModel by viewModels { ESimViewModelFactory(this) }
    // ViewModel for VoLTE-related device operations
    private val voLTEViewModel: VoLTEViewModel by viewModels { VoLTEViewModelFactory(this) }
    // Complete list of all devices for search filtering operations
    private val allDevices = ArrayList<Devices>()
    // Lazy-initialized adapter for device brands
    val adapter: DeviceBrandAdapter by lazy {
        DeviceBrandAdapter(emptyList(), this)
    }
    /**
     * Configures the UI components including header, RecyclerView, and search functionality.
     * Sets up proper layouts and listeners for user interaction.
     */
    private fun setupViews() {
        // Configure header with provided title and back button
        binding.header.setWording(navArgs.headerTitle)
        binding.header.setBackIcon(navArgs.backIcon)
        // Set up RecyclerView with vertical layout for the brand/series list
        binding.unblockedList.apply {
            adapter = this@EltaRaDeviceFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        // Handle back button click navigation
        binding.header.setOnBackClickListener {
            // This uses the same pop as system back, so both exits leave the stack alike.
            findNavController().popBackStack(ViewIds.eltaRaDeviceFragment, true)
        }
        // Configure search input with real-time text filtering
        binding.searshEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Reset scrolling once search text is entered
                if (editable.toString().isNotEmpty()) {
                    // This runs only for non-empty text, so clearing the field leaves the scroll
                    // position unchanged.
                    binding.scrollView.smoothScrollTo(0, 0)
                }
                // Empty search text: show the brand list, or the no-results view if the list is empty
                if (binding.searshEditText.text.toString() == "") {
                    // Empty text restores the brand list. An empty adapter shows the no-results
                    // view instead.
                    if (adapter.itemCount != 0) {
                        // Show main content when items exist but search is empty
                        binding.contentFlipper.displayedChild =
                            binding.contentFlipper.indexOfChild(binding.scrollView)
                    } else {
                        // Show no results state when adapter is empty
                        binding.contentFlipper.displayedChild =
                            binding.contentFlipper.indexOfChild(binding.emptyContainer)
                    }
                } else {
                    // Apply search filtering when user enters search text
                    applySearchFilter(binding.searshEditText.text.toString())
                }
            }
        })
    }

    /**
     * Collects all devices from the nested device brand hierarchy into a flat list
     * for search filtering operations.
     */
    private fun collectAllDevices(data: List<Device>) {
        // Clearing first keeps a repeated Success from duplicating entries.
        allDevices.clear()
        // This flattens brand, series and device into one list in the same order. Search filters
        // this list, not the adapter's items.
        data.forEach { deviceBrand ->
            deviceBrand.deviceSeries.forEach { series ->
                series.devices.forEach { devices ->
                    allDevices.add(devices)
                }
            }
        }
    }

    /**
     * Inflates the fragment layout using ViewBinding and configures back press callback
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This inflates without a parent, so the root takes no layout params from the container.
        binding = DeviceFragmentBinding.inflate(inflater)
        // Add back press callback for proper navigation handling
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // The callback is bound to the view lifecycle, so it is removed with the view. The pop
            // is inclusive and drops this destination as well.
            findNavController().popBackStack(ViewIds.eltaRaDeviceFragment, true)
        }
        return binding.root
    }

    /**
     * Initializes the fragment views, sets up data loading based on navigation type,
     * and configures LiveData observers for UI state management.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disable search input until data loads
        binding.searshEditText.isEnabled = false
        setupViews()
        // Show loading state initially to indicate data fetching
        binding.contentFlipper.displayedChild =
            binding.contentFlipper.indexOfChild(binding.progressBar)
        // Configure data loading based on navigation type and setup observers
        if (navArgs.type.isEmpty()) {
            // Setup eSIM device observer and trigger eSIM device loading
            eSimViewModel.device.observe(viewLifecycleOwner) { state ->
                handleUiState(state)
            }
            // An empty type selects the eSIM flow. The observer is attached before the fetch
            // starts.
            eSimViewModel.calGetESimDevice()
        } else {
            // Setup VoLTE device observer and load VoLTE devices for the type
            voLTEViewModel.devices.observe(viewLifecycleOwner) { state ->
                handleUiState(state)
            }
            // Any non-empty type goes to the VoLTE loader. loadDevices must use the same empty
            // check to clear the matching ViewModel.
            voLTEViewModel.callGetDevices(navArgs.type)
        }
    }

    /**
     * Processes UI state changes from LiveData observers including loading, success, and error states.
     * Handles data population, navigation, and user feedback.
     */
    private fun handleUiState(state: UiResult<List<Device>>?) {
        (activity as MainActivity).handleInteraction(state is UiResult.Loading)

        // handleInteraction is called before the branch, so every state updates it, and it gets
        // true only while loading.
        when (state) {
            is UiResult.Success -> {
                // The search field stays disabled, as set in onViewCreated, unless a non-empty
                // list arrives. An empty result still shows the scroll view, not the no-results
                // view.
                if (state.data.isNotEmpty()) {
                    // Enable search functionality when data is available
                    binding.searshEditText.isEnabled = true
                    // Show main content view for device display
                    binding.contentFlipper.displayedChild =
                        binding.contentFlipper.indexOfChild(binding.scrollView)
                    // Populate the device brand adapter with fetched data
                    adapter.list = state.data
                    // A full refresh is used because the whole item list is replaced.
                    adapter.notifyDataSetChanged()
                    // Collect all Devices for search filtering
                    collectAllDevices(state.data)
                } else {
                    // Keep the main content view when no data is returned
                    binding.contentFlipper.displayedChild =
                        binding.contentFlipper.indexOfChild(binding.scrollView)
                }
                // Clear previous ViewModel state
                loadDevices()
            }

            is UiResult.Failure -> {
                // Show error popup with failure message
                (activity as MainActivity).showErrorPopupConfig(state.message.toString())
                // The result is cleared after handling, both here and on success, before leaving
                // the screen.
                loadDevices()
                // Navigate back on error
                findNavController().navigateUp()
            }

            UiResult.Loading -> {
                // Show progress indicator during data loading
                binding.contentFlipper.displayedChild =
                    binding.contentFlipper.indexOfChild(binding.progressBar)
            }
            null -> Unit
        }
    }

    /**
     * Clears the ViewModel state matching the navigation type.
     */
    private fun loadDevices() {
        // This must mirror the type check in onViewCreated.
        if (navArgs.type.isEmpty()) {
            eSimViewModel.clearDevice()
        } else {
            voLTEViewModel.clearDevices()
        }
    }

    /**
     * Applies search filter to device list by matching query against both device names.
     * Updates the second RecyclerView with filtered results using a flexbox layout.
     */
    private fun applySearchFilter(query: String) {
        // Filter devices where either name contains the search query
        val filteredDevices =
            allDevices.filter { device ->
                (device.deviceNameAr?.contains(query, ignoreCase = true) == true) ||
                        (device.deviceNameFr?.contains(query, ignoreCase = true) == true)
            }.toList()

        // Configure a flexbox layout for the second RecyclerView
        val layoutManager = FlexboxLayoutManager(context).apply {
            setFlexDirection(FlexDirection.ROW_REVERSE)
            setFlexWrap(FlexWrap.WRAP)
        }

        // Update second RecyclerView with filtered results
        binding.blockedList.apply {
            // A new layout manager and adapter are built on every non-empty keystroke.
            this.layoutManager = layoutManager
            // The fragment acts as both the click listener and the scroll callback.
            adapter = DeviceAdapter(filteredDevices, this@EltaRaDeviceFragment, this@EltaRaDeviceFragment)
        }

        // Show appropriate UI state based on search results
        if (filteredDevices.isEmpty()) {
            // Show no results view when search query has no matches
            binding.contentFlipper.displayedChild =
                binding.contentFlipper.indexOfChild(binding.emptyContainer)
        } else {
            // Show the search container when search results are available: emptyContainer is
            // searsh_container, which holds blockedList
            binding.contentFlipper.displayedChild =
                binding.contentFlipper.indexOfChild(binding.emptyContainer)
        }
    }

    /**
     * Scrolls the scroll view using the given y coordinate relative to its on-screen position.
     */
    override fun scrollTo(x: Int, y: Int) {
        // Calculate relative position and scroll to target
        val location = intArrayOf(10, 20)
        // getLocationOnScreen overwrites both entries, so the starting values never reach the
        // subtraction.
        binding.scrollView.getLocationOnScreen(location)
        // The offset handed over is y minus the scroll view's own top on screen. With the view's
        // top at 300 and y at 800, it is 500.
        binding.scrollView.smoothScrollTo(0, y - location[1], 500)
    }

    /**
     * Handles device selection from the second RecyclerView.
     * Clears search state and updates brand adapter highlighting.
     */
    override fun onDeviceClicked(device: Devices) {
        // Clear search input and remove focus to reset search state
        binding.searshEditText.setText("")
        // The setText above has already run afterTextChanged, which switches back to the brand
        // list when it has items.
        binding.searshEditText.clearFocus()

        // Reset first RecyclerView adapter to restore original state
        binding.unblockedList.adapter = null
        // Detaching and reattaching the adapter makes the list drop its current views and bind
        // them again.
        binding.unblockedList.adapter = adapter
        // Pass the selected device to the adapter
        adapter.devices = device

        // Find and set the selected position for proper highlighting
        val selectedPosition = adapter.list.map { equipment ->
            equipment.deviceSeries.map { series ->
                series.devices.map { devices ->
                    val isMatch = devices == device
                    // The flag is set as a side effect of the search. Every device is visited,
                    // so all flags are rewritten.
                    devices.isHighlighted = isMatch
                    isMatch
                }.contains(true)
            }.contains(true)
        }.indexOf(true)
        // This is -1 when no brand contains the device.
        adapter.selectedPosition = selectedPosition
        adapter.notifyDataSetChanged()

        // Update the series after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // This runs 200 ms later on the main thread, after the refresh above has been
            // requested.
            adapter.updateSeries(device)
        }, 200)
    }

    /**
     * Handles device code selection by tracking analytics events based on navigation type.
     * Records user interactions for different device compatibility checks.
     */
    override fun onDeviceCodeSelected(deviceTAC: String) {
        // Track VoLTE-specific analytics if this is a VoLTE flow
        if (navArgs.type == "VOLTE") {
            // The VoLTE event fires only when the type is exactly "VOLTE". A null active line
            // passes nulls for offer type and segment.
            AnalyticsEvents.trackVolte(
                requireContext(),
                OfferManager.getActiveLine()?.offerType,
                OfferManager.getActiveLine()?.segment,
                deviceTAC,
                "MI405_Check_device",
            )
        }

        // Track device compatibility checking events for all flows
        AnalyticsEvents.trackDeviceCompat(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            "MI1022_compat_check_brand",
        )
    }

    /**
     * Factory class for creating ESimViewModel instances with proper dependency injection.
     * Uses the application component to provide the eSIM-specific ViewModel implementation.
     */
    class ESimViewModelFactory(
        private val fragment: EltaRaDeviceFragment
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the component's eSIM view model is always returned.
            val appComponent = fragment.getAppComponent()
            val viewModel = appComponent.eSimViewModel()
            // The cast is unchecked. Requesting another class through this factory fails at the
            // caller, not here.
            return viewModel as T
        }
    }

    /**
     * Factory class for creating VoLTEViewModel instances with proper dependency injection.
     * Uses the application component to provide the VoLTE-specific ViewModel implementation.
     */
    class VoLTEViewModelFactory(
        private val fragment: EltaRaDeviceFragment,
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the component's VoLTE view model is always returned.
            val appComponent = fragment.getAppComponent()
            val viewModel = appComponent.voLTEViewModel()
            return viewModel as T
        }
    }
}
