/*
 * Shows agencies as Google Map markers and in two recycler lists, with a city search that narrows
 * both. onViewCreated asks for the map asynchronously, starts the agency load on the view model
 * and observes its state; a successful load replaces agenceSimplifier, which every list, chip row
 * and marker method reads. The markers and list contents are rebuilt only when the search zone is
 * tapped (all agencies) or a city is picked (that city's agencies). shownCity records which of the
 * two sets is on screen, so the marker click handler reselects within the same set. The search
 * field, action text and view visibility switch the screen between map, list and search-result
 * modes.
 */
package com.eltara.ma.app.ui.assistance.agence

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.agence.AgenceResponse
import com.eltara.ma.app.data.models.agence.AgenceResponseItem
import com.eltara.ma.app.data.models.agence.AgenceSimplifier
import app.ui.adapters.AgencyAdapter
import app.ui.adapters.ChipsAdapter
import app.ui.adapters.SearchResultAdapter
import app.databinding.StoreDetailBinding
import app.image.hide
import app.image.show
import app.localization.LocalizedMessages
import com.google.android.gms.location.LocationServices
import androidx.core.location.LocationManagerCompat
import logging.Logger
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import androidx.core.content.ContextCompat
import java.util.Locale

class AgencyMapsFragment : Fragment() {
    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance and outlives the
         * fragment; it is written only by locationListener and read through getLastKnownLocation.
         */
        private var lastLocation: Location? = null

        fun getLastKnownLocation(): Location? = lastLocation
    }

    private lateinit var mapView: View
    private lateinit var binding: StoreDetailBinding
    private var googleMap: GoogleMap? = null
    private lateinit var detailsAgencyBottomSheetFragment: DetailsAgencyBottomSheetFragment


    private lateinit var mapFragment: SupportMapFragment
    /**
     * Starts from a default AgenceResponse and is replaced whole on each successful load, so lists
     * and markers show loaded data only once onAgencesStateChanged has run.
     */
    private var agenceSimplifier:AgenceSimplifier=AgenceSimplifier(AgenceResponse())
    /**
     * Fifteen seconds, expressed in milliseconds.
     */
    private val updateIntervalMs = 15000L
    private val minDistance = 10f

    private val locationListener = LocationListener { location ->
        lastLocation = location
    }

    /**
     * Scoped to this fragment and built by ViewModelFactory on first access, which is the
     * callGetAgence call in onViewCreated.
     */
    private val viewModel: AgenceViewModel by viewModels { ViewModelFactory(this) }

    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        onMapReady(googleMap)
    }
    /**
     * Created once with the fragment and reused each time onActionButtonClick opens it.
     */
    private val filterSheet = FiltreBootomSheetFragment()
    /**
     * The same list instance is handed to SearchResultAdapter, so filterCities refills it in place
     * and notifies that adapter rather than building a new one.
     */
    private val cityNames = ArrayList<String>()
    /**
     * Null means all agencies are shown. searchAgences sets it and setupLists resets it, and the
     * marker click handler reads it to pick the list the markers were drawn from.
     */
    private var shownCity: String? = null
    // views
    private val filterRecyclerView get() = requireView().findViewById<RecyclerView>(ViewIds.agency_filter_recycler)
    /**
     * These views are resolved through requireView() on each access. Touching one before
     * onViewCreated throws.
     */
    private val chipFilterRecycler get() = requireView().findViewById<RecyclerView>(ViewIds.chip_filter_recycler)
    private val myLocationButton get() = requireView().findViewById<ImageView>(ViewIds.my_location_imageView)
    private val agencyListRecycler get() = requireView().findViewById<RecyclerView>(ViewIds.agency_list_recycler)
    /**
     * Unlike the other views, these two are looked up in the host activity's layout, not in this
     * fragment's view.
     */
    private val searchInput get() = requireActivity().findViewById<MaterialAutoCompleteTextView>(ViewIds.search_input)
    private val searchInputLayout get() = requireActivity().findViewById<TextInputLayout>(ViewIds.search_input_layout)
    private val searchResultList get() = requireView().findViewById<RecyclerView>(ViewIds.search_result_list)
    private val mapContainer get() = requireView().findViewById<ConstraintLayout>(ViewIds.map_container)
    private val searchListContainer get() = requireView().findViewById<ConstraintLayout>(ViewIds.search_list_container)
    private val listContainer get() = requireView().findViewById<ConstraintLayout>(ViewIds.list_container)
    private val containerResult get() = requireView().findViewById<ConstraintLayout>(ViewIds.container_result)
    private val containerNoResult get() = requireView().findViewById<ConstraintLayout>(ViewIds.container_no_result)
    private val actionText get() = requireView().findViewById<TextView>(ViewIds.action_text)
    private val backButton get() = requireView().findViewById<ImageView>(ViewIds.backBtn)


    /**
     * Draws markers for whatever agenceSimplifier holds at this moment. A marker click selects the
     * agency whose id matches the marker's tag, deselects all others, scrolls the strip to it, and
     * redraws. Example: with three shown agencies and a tap on the marker tagged with the id of
     * index 1, items 0 and 2 get small icons, item 1 gets the large icon, and the camera moves to
     * it at zoom 12.
     */
    private fun onMapReady(googleMap: GoogleMap) {

        this.googleMap = googleMap
       addAgenceMarkers(agenceSimplifier.getAgenceList() as ArrayList<AgenceResponseItem>)
        googleMap.setOnMarkerClickListener { marker ->
            val shownAgences: List<AgenceResponseItem> =
                shownCity?.let { agenceSimplifier.getAgenciesByCity(it) } ?: agenceSimplifier.getAgenceList()
            shownAgences.forEachIndexed { index, i ->
                if (i.id == marker.getTag()) {
                    shownAgences[index].isSlected = (true)
                    filterRecyclerView.smoothScrollToPosition(index)
                }else{
                    shownAgences[index].isSlected = (false)
                }
            }
            // Removes every marker first; without it, the redrawn icons would be stacked on top of
            // the old ones.
            googleMap.clear()
           addAgenceMarkers(shownAgences)

            // Returning true consumes the click, so the map's default marker behaviour (moving the
            // camera and opening the info window) does not run.
            true
        }
    }


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // Inflating through DataBindingUtil provides the typed binding fields (progressBar,
        // showMore, primaryFab, searchZone, agencyFilterRecycler) used throughout.
        binding = DataBindingUtil.inflate(
           inflater,
            LayoutIds.fragment_agance_maps,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapFragment =
            childFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
        // requireView throws if the child map fragment's view does not exist yet; it must already
        // be created from the layout by this point.
        mapView = mapFragment.requireView()
        mapFragment.getMapAsync(this.mapReadyCallback)
        viewModel.callGetAgence()
        observeAgences()
        setupViews()
        // With GPS on, the location-permission path runs. Otherwise the camera is animated to a
        // fixed coordinate at zoom 5.5.
        if (isGpsEnabled(requireContext())) {
            requestLocationPermission()
        }else{
            moveCameraToPosition(LatLng(30.935558, -6.9150798))
        }


    }

    /**
     * Sets the localized labels and wires all listeners. Both agency recyclers and the chip row
     * get empty adapters, so they show nothing until setupLists or searchAgences replaces those
     * adapters.
     */
    private fun setupViews() {
        binding.showMore.text = LocalizedMessages.findMessage("app_agc_015")
        binding.primaryFab.text=LocalizedMessages.findMessage("app_agc_023")
        binding.searchZone.setOnClickListener(::onSearchZoneClick)
        backButton.setOnClickListener(::onBackClick)
        if (isGpsEnabled(requireContext())) {
            onGpsReady()
        }
        actionText.setOnClickListener(::onActionTextClick)

        chipFilterRecycler.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        chipFilterRecycler.adapter = ChipsAdapter(ArrayList())

        binding.showMore.setOnClickListener(::showListView)
        binding.primaryFab.setOnClickListener(::showMapView)
        searchInput.setOnFocusChangeListener(::onSearchFocusChanged)

        // The TextWatcher below captures this adapter, so each keystroke refilters into the same
        // adapter and list.
        val searchResultAdapter = SearchResultAdapter(cityNames, ::onCitySelected)
        searchResultList.adapter = searchResultAdapter
        searchResultList.layoutManager = LinearLayoutManager(requireContext())
        //Search Input listener
        searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Kotlin's toString on a null CharSequence yields the text "null", which is
                    // then filtered like any other input.
                    filterCities(charSequence.toString(), searchResultAdapter)
                }

                override fun afterTextChanged(editable: Editable?) {}
            }
        )
        //Agency Filter Recycler View
        filterRecyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        // The same AgencyAdapter type backs the horizontal strip and the vertical list; only the
        // boolean argument and the click callback differ.
        filterRecyclerView.adapter = AgencyAdapter(
            requireContext(), emptyList(), true
        ) {  onEmptyResultClick(it) }

        //Agency List Recycler View
        agencyListRecycler.layoutManager = LinearLayoutManager(requireContext())


        agencyListRecycler.adapter = AgencyAdapter(
            requireContext(), emptyList(), false
        ) { onEmptyListClick(it) }

        setupLocationButton()
    }

    private fun onSearchZoneClick(view: View) {
        setupLists()
    }

    /**
     * The click listener is attached only when GPS is enabled; otherwise the button keeps its
     * layout state.
     */
    private fun setupLocationButton() {
        if (isGpsEnabled(requireContext())) {
            myLocationButton.isEnabled = true
            myLocationButton.setOnClickListener(::onLocationButtonClick)
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onActionTextClick(view: View) {
       onActionButtonClick()
    }

    /**
     * Returns to map mode and clears the search text before searchAgences. Clearing fires
     * onTextChanged with an empty string, which empties cityNames. searchAgences then sets the
     * city name as the text, refiltering while the result list is hidden.
     */
    private fun onCitySelected(cityName: String) {
        mapContainer.show()
        listContainer.hide()
        chipFilterRecycler.show()
        searchListContainer.hide()
        binding.searchZone.hide()
        actionText.text=(LocalizedMessages.findMessage("app_agc_008"))
        searchInput.clearFocus()
        searchInput.text!!.clear()
        searchAgences(cityName)
    }

    private fun onFilterItemSelected(position: Int) {}

    /**
     * Indexes the full list at position - 1, so adapter position 1 maps to the first agency. It
     * builds a new details sheet for that agency and shows it on the activity's fragment manager.
     */
    private fun onAgencyItemSelected(position: Int) {
        val agence = agenceSimplifier.getAgenceList()[position - 1]
        detailsAgencyBottomSheetFragment= DetailsAgencyBottomSheetFragment(agence)
        if (detailsAgencyBottomSheetFragment.isVisible) {
            // Sheet is already visible – do nothing
            return
        } else {
            // Show the sheet
            detailsAgencyBottomSheetFragment.show(activity!!.supportFragmentManager, "ModalBottomSheet")
        }
    }
    private fun onCityItemSelected(position: Int) {}

    private fun onSearchItemSelected(cityName: String, position: Int) {
        // Same lookup as onAgencyItemSelected, but within the chosen city's agencies. The sheet is
        // shown only while the fragment is attached to an activity.
        val agence = agenceSimplifier.getAgenciesByCity(cityName)[position - 1]
        detailsAgencyBottomSheetFragment= DetailsAgencyBottomSheetFragment(agence)
        if (detailsAgencyBottomSheetFragment.isVisible) {
            // Sheet is already visible – do nothing
            return
        } else {
            // Show the sheet
            activity?.let {
                detailsAgencyBottomSheetFragment.show(it.supportFragmentManager, "ModalBottomSheet")
            }
        }
    }

    private fun onEmptyResultClick(position: Int) {}

    private fun onEmptyListClick(position: Int) {}

    /**
     * Chooses behaviour from the displayed action text. When it equals either of the two literal
     * labels, the click cancels the search and returns to the map; any other text opens the filter
     * sheet.
     */
    private fun onActionButtonClick() {
        if (actionText.text == "Annuler" || actionText.text == "إلغاء") {
            mapContainer.show()
            searchListContainer.hide()
            actionText.text=(LocalizedMessages.findMessage("app_agc_008"))
            searchInput.clearFocus()
            searchInput.text!!.clear()
        } else {
            filterSheet.show(activity!!.supportFragmentManager, "ModalBottomSheet")
        }
    }
    /**
     * Shows every agency: chips from getFiltr, both recyclers over the full list, and markers for
     * all of them, with shownCity reset so marker clicks work on the full list.
     */
    private fun setupLists() {
        chipFilterRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        chipFilterRecycler.adapter = ChipsAdapter(agenceSimplifier.getFiltr())
        chipFilterRecycler.show()

        // Initial data for the list
        agencyListRecycler.adapter = AgencyAdapter(
            requireContext(), agenceSimplifier.getAgenceList(), false
        ) { position -> onFilterItemSelected(position)}

        //Agency Filter Recycler View
        filterRecyclerView.adapter =
            AgencyAdapter(
                requireContext(), agenceSimplifier.getAgenceList(), true
            ) { position -> onAgencyItemSelected(position) }

        shownCity = null
        addAgenceMarkers(agenceSimplifier.getAgenceList() as ArrayList<AgenceResponseItem>)
        binding.agencyFilterRecycler.show()
        binding.showMore.show()
        binding.searchZone.hide()


    }
    private fun requestLocationPermission() {
        activity!!.let { LocationServices.getFusedLocationProviderClient(it) }
        // Stops here when neither location permission is granted
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
    }
    /**
     * getMapAsync queues the animation until the map is ready, so this works even before
     * onMapReady.
     */
    private fun moveCameraToPosition(latLng: LatLng) {
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.zoom(5.5f)
        cameraPositionBuilder.target(latLng)

       mapFragment.getMapAsync{ googleMap -> googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 5.5f))) }
    }


    /**
     * Returns true only when location is on overall and the GPS provider specifically is enabled;
     * a device using network-only location returns false.
     */
    private fun isGpsEnabled(ctx: Context): Boolean {
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(lm) &&
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Queues one getMapAsync callback per agency and never clears the map, so callers that replace
     * markers clear it first. Selected agencies get the large icon and a camera move to zoom 12;
     * the others get the small icon. Each marker is tagged with its agency id for the click
     * handler. addMarker may return null, hence the safe call before setTag.
     */
    private fun addAgenceMarkers(agences: List<AgenceResponseItem>) {
        for (i in agences) {
           Logger.tag("POS").log(i.position.toString())
            if (i.isSlected) {
               mapFragment.getMapAsync{ googleMapWrapper ->
                    val marker = googleMapWrapper.addMarker(
                        MarkerOptions().position(LatLng(i.latitude.toDouble(), i.longitude.toDouble()))
                            .icon(BitmapDescriptorFactory.fromResource(DrawableIds.marker_select))
                            .title("big Marker")
                    )
                    marker?.setTag(i.id)
                    googleMapWrapper.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(i.latitude.toDouble(), i.longitude.toDouble()),
                            12f
                        )
                    )
                }
            } else {
              mapFragment.getMapAsync{ googleMapWrapper ->
                    val marker = googleMapWrapper.addMarker(
                        MarkerOptions().position(LatLng(i.latitude.toDouble(), i.longitude.toDouble()))
                            .icon(BitmapDescriptorFactory.fromResource(DrawableIds.marker_unslecet))
                            .title("small marker")
                            .snippet(i.id.toString())
                    )
                    marker?.setTag(i.id)
                }
            }
        }
    }

    private fun filterCities(inputText: String, adapter: SearchResultAdapter) {
        // Clearing and notifying first hides stale results, even when the input then turns out too
        // short to search.
        cityNames.clear()
        adapter.notifyDataSetChanged()
        // Inputs shorter than three characters stop here with the list empty and both result
        // containers left as they were.
        if (inputText.isNotEmpty() && inputText.length >= 3) {
            for (city in agenceSimplifier.getCitiesNameList()) {

                // Case-insensitive substring match against the French or the Arabic label. The
                // length check uses the untrimmed text, so "ab " passes it but searches only for
                // "AB".
                if ((city.labelFr?.uppercase(Locale.ROOT)
                        ?.contains(inputText.trim().toString().uppercase(Locale.ROOT)) == true) ||
                    (city.labelAr?.uppercase(Locale.ROOT)
                        ?.contains(inputText.trim().toString().uppercase(Locale.ROOT)) == true)
                ) {
                    // The French label is stored even when only the Arabic label matched; a null
                    // French label is stored as the text "null".
                    cityNames.add(city.labelFr.toString())
                }
            }
            if (cityNames.isEmpty()) {
                containerNoResult.show()
                containerResult.hide()
            } else {
                containerNoResult.hide()
                containerResult.show()
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeAgences() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
        // fragment itself survives.
        viewModel.state.observe(viewLifecycleOwner, ObserverWrapper { result ->
            onAgencesStateChanged(result)
        })
    }

    private fun onAgencesStateChanged(result: UiResult<AgenceResponse>) {
        when (result) {
            is UiResult.Success -> {
              binding.progressBar.visibility = View.GONE
                // Only swaps the data source; nothing on screen is redrawn until setupLists or
                // searchAgences runs again.
                agenceSimplifier=AgenceSimplifier(result.data)
            }

            is UiResult.Failure -> {
             binding.progressBar.visibility = View.GONE
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            }

            UiResult.Loading -> {
             binding.progressBar.visibility = View.VISIBLE
            }
        }
    }



    private fun searchAgences(cityName: String) {
        // setText triggers the TextWatcher, so filterCities runs again with the full city name.
        searchInput.setText(cityName)
        chipFilterRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        chipFilterRecycler.adapter = ChipsAdapter(agenceSimplifier.getFiltr())
        chipFilterRecycler.show()
        // Initial data for the list
        agencyListRecycler.adapter = AgencyAdapter(
            requireContext(), agenceSimplifier.getAgenciesByCity(cityName), false
        ) { position -> onCityItemSelected(position)}

        //Agency Filter Recycler View
        filterRecyclerView.adapter =AgencyAdapter(
                requireContext(), agenceSimplifier.getAgenciesByCity(cityName), true
            ) { position -> onSearchItemSelected(cityName, position) }

        // Recorded so that later marker clicks reselect within this city's agencies.
        shownCity = cityName
        // The clear is queued through getMapAsync before the per-agency marker callbacks that
        // addAgenceMarkers queues next.
        mapFragment.getMapAsync { it.clear() }
        addAgenceMarkers(agenceSimplifier.getAgenciesByCity(cityName) as ArrayList<AgenceResponseItem>)
        binding.agencyFilterRecycler.show()
        binding.showMore.show()


    }

    private fun onGpsReady() {
    }

    private fun onLocationButtonClick(view: View) {
        requestLocationPermission()
    }

    /**
     * Map and list modes are exclusive: each toggle hides one container and shows the other.
     */
    private fun showListView(view: View) {
        mapContainer.visibility = View.GONE
        listContainer.visibility = View.VISIBLE
    }

    private fun showMapView(view: View) {
        mapContainer.visibility = View.VISIBLE
        listContainer.visibility = View.GONE
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Only gaining focus changes the layout. Losing focus does nothing here; onCitySelected
        // and onActionButtonClick restore the map.
        if (hasFocus) {
            mapContainer.hide()
            listContainer.hide()
            chipFilterRecycler.hide()
            searchListContainer.show()
            binding.searchZone.hide()
            containerResult.hide()
            actionText.text=(LocalizedMessages.findMessage("app_agc_006"))
        }
    }


}
