/*
 * Shows a full-height bottom sheet that lists devices grouped by brand, loaded from the eSIM view
 * model when the `type` navigation argument is empty and from the VoLTE view model otherwise. Both
 * sources feed one observer into handleOffersState. That method switches a view flipper between
 * progress, list and empty views, fills the brand adapter and flattens every device into `devices`
 * for searching. Typing a query filters that flat list into a flexbox grid, and clearing it
 * returns to the brand list. Tapping a device highlights it across all brands and, 200 ms later,
 * passes it to the adapter's series update.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.esim.device.Device
import com.eltara.ma.app.data.models.esim.device.Devices
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.esim.ESimViewModel
import com.eltara.ma.app.ui.myLine.volte.VoLTEViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.DeviceFragmentBinding
import app.di.getAppComponent
import app.session.OfferManager
import tutorial.DeviceAdapter
import tutorial.DeviceBrandAdapter

class EltaraDeviceBottomSheetFragment : BottomSheetDialogFragment(),
    DeviceAdapter.DeviceClickListener, DeviceAdapter.ScrollCallback {

    /**
     * `type` picks the data source: empty means eSIM, anything else is passed to the VoLTE
     * request, and exactly "VOLTE" also turns on analytics in onDeviceCodeSelected.
     */
    private val navArgs by navArgs<EltaRaDeviceFragmentArgs>()
    private val eSimViewModel by viewModels<ESimViewModel> { ESimViewModelFactory(this) }
    private val voLTEViewModel by viewModels<VoLTEViewModel> { VoLTEViewModelFactory(this) }
    /**
     * Flat list of every device from every series of the loaded brands, rebuilt by populateDevices
     * and searched by filterDevices.
     */
    private val devices = mutableListOf<Devices>()
    /**
     * Starts empty, is filled on the first non-empty success and is reattached as the same
     * instance in onDeviceClicked.
     */
    private val adapter by lazy {
        DeviceBrandAdapter(emptyList(), this@EltaraDeviceBottomSheetFragment)
    }
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: DeviceFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeviceFragmentBinding.inflate(inflater)
        // Bound to the view lifecycle so the callback is removed with the view; system back pops
        // the navigation stack, while the header back button only dismisses the sheet.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateBackToDevice(this)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart; the sheet opens fully expanded, skips the collapsed peek
        // state when dragged down and is stretched to the full screen height.
        val dialog = this.dialog as? BottomSheetDialog
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.behavior?.setSkipCollapsed(true)
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search stays disabled until a non-empty success enables it, so no query runs against an
        // unfilled device list.
        binding.searshEditText.isEnabled = false
        setupViews()
        binding.contentFlipper.displayedChild =
            binding.contentFlipper.indexOfChild(binding.progressBar)

        // One observer is shared by both branches, so either source ends up in handleOffersState.
        val observer = Observer<UiResult<List<Device>>?> { state ->
            handleOffersState(state)
        }
        if (navArgs.type.isEmpty()) {
            eSimViewModel.device.observe(viewLifecycleOwner, observer)
            eSimViewModel.calGetESimDevice()
        } else {
            voLTEViewModel.devices.observe(viewLifecycleOwner, observer)
            voLTEViewModel.callGetDevices(navArgs.type)
        }
    }

    private fun setupViews() {
        with(binding.header) {
            setWording(navArgs.headerTitle)
            setBackIcon(navArgs.backIcon)
        }

        with(binding.unblockedList) {
            adapter = this@EltaraDeviceBottomSheetFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.header.setOnBackClickListener { onBackClicked(it) }
        binding.searshEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // Any non-empty query scrolls back to the top so the results are visible.
                    if (text.isNotEmpty()) binding.scrollView.smoothScrollTo(0, 0)
                    binding.searshEditText.text.toString().let {
                        // An empty query restores the brand list if the adapter has items and the
                        // empty view otherwise; for example, clearing the search with 3 brands
                        // loaded gives itemCount 3 and shows scrollView.
                        if (it == "") {
                            if (adapter.itemCount != 0)
                                binding.contentFlipper.displayedChild =
                                    binding.contentFlipper.indexOfChild(binding.scrollView)
                            else
                                binding.contentFlipper.displayedChild =
                                    binding.contentFlipper.indexOfChild(binding.emptyContainer)
                        } else {
                            filterDevices(binding.searshEditText.text.toString())
                        }
                    }
                }
            })
    }

    private fun filterDevices(query: String) {
        // A device matches if its Arabic or French name contains the query, ignoring case, and a
        // null name counts as no match; for example, "gal" matches "Galaxy S23".
        val filteredDevices = devices.filter {
            val deviceName = it.deviceNameAr
            deviceName?.contains(query, ignoreCase = true) ?: false ||
                    it.deviceNameFr?.contains(query, ignoreCase = true) ?: false
        }.toList()

        // A new layout manager and adapter are built on every keystroke; ROW_REVERSE lays items
        // out right to left, and WRAP moves them onto new lines.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW_REVERSE)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        binding.blockedList.layoutManager = layoutManager
        binding.blockedList.adapter = DeviceAdapter(filteredDevices, this, this)
        if (filteredDevices.isEmpty())
            binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(binding.emptyContainer)
        else
            binding.contentFlipper.displayedChild =
                binding.contentFlipper.indexOfChild(binding.emptyContainer)
    }

    private fun navigateBackToDevice(callback: OnBackPressedCallback) {
        // The pop is inclusive, so eltaRaDeviceFragment itself is also removed from the back
        // stack.
        findNavController().popBackStack(ViewIds.eltaRaDeviceFragment, true)
    }

    override fun scrollTo(x: Int, y: Int) {
        val id = intArrayOf(10, 20) // Array to hold the x, y coordinates

        // Fills the array with the scroll view's on-screen position and subtracts its top from the
        // target y, turning a screen y into a scroll offset over 500 ms; a target of 900 with the
        // view's top at 200 scrolls to 700. x is ignored.
        binding.scrollView.getLocationOnScreen(id)
        binding.scrollView.smoothScrollTo(0, y - id[1], 500) // Scroll to the target y
    }

    private fun populateDevices(data: List<Device>) {
        // Clearing first stops repeated successes from appending duplicates.
        devices.clear()
        data.forEach { element ->
            element.deviceSeries.forEach { deviceSeries ->
                deviceSeries.devices.forEach { device ->
                    devices.add(device)
                }
            }
        }
    }

    private fun handleOffersState(state: UiResult<List<Device>>?) {
        (activity as StoreOfferActivity).handleInteraction(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                if (state.data.isNotEmpty()) {
                    binding.searshEditText.isEnabled = true
                    binding.contentFlipper.displayedChild =
                        binding.contentFlipper.indexOfChild(binding.scrollView)
                    // The whole list is replaced, so a full notifyDataSetChanged is used.
                    adapter.list = state.data
                    adapter.notifyDataSetChanged()
                    populateDevices(state.data)
                } else {
                    // An empty success still shows the list view, with the adapter left unchanged.
                    binding.contentFlipper.displayedChild =
                        binding.contentFlipper.indexOfChild(binding.scrollView)
                }
                // Calls the clear method on whichever view model was observed, using the same type
                // check as onViewCreated.
                loadDeviceData()
            }

            is UiResult.Failure -> {
                (activity as StoreOfferActivity).showErrorDialog(state.message.toString())
                loadDeviceData()
                dismiss()
            }

            UiResult.Loading -> {
                binding.contentFlipper.displayedChild =
                    binding.contentFlipper.indexOfChild(binding.progressBar)
            }
            // A null state changes nothing.
            null -> Unit
        }
    }

    private fun loadDeviceData() {
        // This must mirror the branch in onViewCreated so the clear reaches the view model that
        // was actually observed.
        if (navArgs.type.isEmpty())
            eSimViewModel.clearDevice()
        else
            voLTEViewModel.clearDevices()
    }

    private fun onBackClicked(view: View) {
        this.dismiss()
    }

    private fun updateAdapterDevices(device: Devices) {
        adapter.updateSeries(device)
    }

    override fun onDeviceClicked(device: Devices) {
        // Setting empty text fires afterTextChanged, which switches the flipper back to the brand
        // list.
        binding.searshEditText.setText("")
        binding.searshEditText.clearFocus()
        // Detaching and reattaching the same adapter makes the RecyclerView rebind every row.
        binding.unblockedList.adapter = null
        binding.unblockedList.adapter = adapter

        adapter.devices = device
        // Update the highlight flag of every device, then find the position of the clicked device
        adapter.list.forEach { item ->
            item.deviceSeries.forEach { series ->
                series.devices.forEach { it.isHighlighted = it == device }
            }
        }
        // Index of the first brand whose series contain the clicked device, or -1 if no brand
        // holds it.
        val position =
            adapter.list.indexOfFirst { item ->
                item.deviceSeries.any { series ->
                    series.devices.any {
                        it == device
                    }
                }
            }

        // Select the position and refresh the list
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()

        // The series update runs on the main thread 200 ms after the list refresh above.
        Handler(Looper.getMainLooper()).postDelayed({ updateAdapterDevices(device) }, 200)
    }

    override fun onDeviceCodeSelected(code: String) {
        // Only the exact type "VOLTE" sends the check-device event; eSIM and other types do
        // nothing here.
        if (navArgs.type == "VOLTE") {
            AnalyticsEvents.trackVolte(
                requireContext(),
                OfferManager.getActiveLine()?.offerType,
                OfferManager.getActiveLine()?.segment,
                code,
                "MI405_Check_device"
            )
        }
    }

    /**
     * Ignores modelClass and returns the eSIM view model from the app component; the cast holds
     * because this factory is only passed to viewModels<ESimViewModel>.
     */
    private class ESimViewModelFactory(private val fragment: EltaraDeviceBottomSheetFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.getAppComponent().eSimViewModel() as T
        }
    }

    /**
     * Works the same way as the eSIM factory, but returns the VoLTE view model for
     * viewModels<VoLTEViewModel>.
     */
    private class VoLTEViewModelFactory(private val fragment: EltaraDeviceBottomSheetFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.getAppComponent().voLTEViewModel() as T
        }
    }
}
