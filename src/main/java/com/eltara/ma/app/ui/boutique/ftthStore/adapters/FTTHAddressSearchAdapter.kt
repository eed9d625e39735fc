/*
 * Supplies address suggestions for an autocomplete field, combining saved recent searches with
 * Google Places text search results. The filter reads the history from preferences and returns it
 * directly for an empty query. For any other query it starts an asynchronous search, and that
 * search's success listener publishes the results itself. A generation counter discards responses
 * to queries that have been superseded. Rows are drawn through data binding, and each row receives
 * its item, the shared callback, the current listState and its position.
 */
package com.eltara.ma.app.ui.boutique.ftthStore.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.android.libraries.places.api.net.SearchByTextResponse
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesHistoryModel
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesResponse
import app.databinding.FtthAddressSearchItemBinding
import com.eltara.ma.app.ui.boutique.ftthStore.callbacks.AddressCallback
import com.eltara.ma.app.ui.boutique.ftthStore.enums.ListState
import logging.Logger
import java.util.concurrent.atomic.AtomicInteger

class FTTHAddressSearchAdapter(context: Context, val client: PlacesClient, private val handler: AddressCallback) : ArrayAdapter<FTTHPlacesResponse>(context, 0) {
    /**
     * When true, a completed search shows the saved history instead of the Places results, while
     * still waiting for the network response.
     */
    var isShowingHistory: Boolean = false
    var listState: ListState = ListState.HISTORY
    /**
     * Incremented once per filtering pass; a search response is used only if no newer pass has
     * started since its request was made.
     */
    private val searchGeneration = AtomicInteger()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var binding: FtthAddressSearchItemBinding
        var view: View

        if (convertView == null) {
            binding = FtthAddressSearchItemBinding.inflate(LayoutInflater.from(context))
            view = binding.root
            // The binding is kept in the view's tag so that recycled views reuse it without
            // inflating again.
            view.setTag(binding)
        } else {
            binding = convertView.getTag() as FtthAddressSearchItemBinding
            view = binding.root
        }


        // The row is inflated without a parent, so its width and height are set here on every
        // call.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams;

        getItem(position)?.let {
            binding.setPlacesResponse(it)
            binding.setCallback(handler)
            binding.setListState(listState)
            binding.setPosition(position)
            binding.executePendingBindings()
        }

        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val generation = searchGeneration.incrementAndGet()
                val recentSearchesJson = PreferencesHolder.preferences.getString(
                    "recentAddressSearch", null)

                // Gson returns null for a missing preference string, and the elvis operator below
                // turns that into an empty list.
                val addressHistory: FTTHPlacesHistoryModel? =
                    GsonBuilder().create().fromJson(recentSearchesJson, FTTHPlacesHistoryModel::class.java)
                val autocompletePredictions: List<FTTHPlacesResponse> = addressHistory?.places ?: listOf()

                if (!constraint.isNullOrEmpty()) {
                    val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS)

                    val request = SearchByTextRequest.builder(constraint.toString(), placeFields)
                        .setRegionCode("MA")
                        .build()

                    val task: Task<SearchByTextResponse> = client.searchByText(request)

                    // Results arrive asynchronously, so they are published once the search completes
                    task.addOnSuccessListener  { response ->
                        if (generation != searchGeneration.get()) return@addOnSuccessListener
                        val listToDisplay = if (isShowingHistory) {
                            autocompletePredictions
                        } else {
                            response.getPlaces().map { place ->
                                FTTHPlacesResponse(place.getDisplayName(), place.getLocation())
                            }
                        }

                        results.values = listToDisplay
                        results.count = listToDisplay.size

                        // For a non-empty query, this method has already returned these results
                        // with a zero count, which publishResults treats as empty; the list is
                        // filled only by this later direct call.
                        publishResults(constraint, results)
                    }.addOnFailureListener { exception: Exception ->
                        Logger.tag("FTTHAddressSearchAdapter").error(exception)
                    }
                } else {
                    results.values = autocompletePredictions
                    results.count = autocompletePredictions.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                val values = results?.values as List<FTTHPlacesResponse>?
                if (results != null && results.count > 0) {
                    clear()
                    try {
                        // values is non-null whenever count is positive, because both are always
                        // set together before publishing.
                        addAll(values!!)
                    } catch (e: Exception) {
                        Logger.tag("FTTHAddressSearchAdapter").error(e)
                    }
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
