/*
 * Backs an address autocomplete list. With no text typed, it shows recent searches stored as JSON
 * in preferences. With text, it runs a Places text search and shows the returned places. The
 * filter returns before the search completes, so the first publish for typed text sees an empty
 * result; the success listener later fills the same FilterResults and publishes it again. A shared
 * generation counter lets only the newest query reach the list. getView binds each
 * FTTHPlacesResponse row together with the callback, list state and position.
 */
package app.prirelio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import app.databinding.FtthAddressSearchItemBinding
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesHistoryModel
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesResponse
import com.eltara.ma.app.ui.boutique.ftthStore.callbacks.AddressCallback
import com.eltara.ma.app.ui.boutique.ftthStore.enums.ListState
import timber.log.Timber

class FtthAddressSearchAdapter(
    context: Context,
    val placesClient: PlacesClient,
    private val addressCallback: AddressCallback
) : ArrayAdapter<Any>(context, 0) {

    /**
     * When true, a successful remote search still publishes the stored history instead of the
     * returned places.
     */
    var skipRemote = false
    var listState = ListState.HISTORY

    /**
     * Written on the filtering thread and read in the Task success listener, which runs on the
     * main thread by default, so it is volatile.
     */
    @Volatile
    private var searchGeneration = 0

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Each query takes a new number. A reply whose number is no longer current is dropped,
            // so typing "ab" then "abc" never lets the "ab" reply overwrite the "abc" list.
            val generation = ++searchGeneration

            // A missing key gives null JSON. Gson then returns null, and the history falls back to
            // an empty list.
            val placesJson = PreferencesHolder.getPreferences().getString("recentAddressSearch", null)
            val placesHistory = GsonBuilder().create().fromJson(
                placesJson,
                FTTHPlacesHistoryModel::class.java
            )?.places ?: listOf()

            if (constraint.isNullOrEmpty()) {
                filterResults.values = placesHistory
                filterResults.count = placesHistory.size
            } else {

                val placeFields = listOf(
                    Place.Field.ID,
                    Place.Field.DISPLAY_NAME,
                    Place.Field.FORMATTED_ADDRESS,
                    Place.Field.LOCATION,
                    Place.Field.ADDRESS_COMPONENTS
                )
                val request = SearchByTextRequest
                    .builder(constraint.toString(), placeFields)
                    .setRegionCode("MA").build()
                // The call returns a Task at once, so filterResults below is returned still empty
                // for typed text.
                val placesResult = placesClient.searchByText(request)
                placesResult
                    .addOnSuccessListener { response ->
                        if (generation != searchGeneration) return@addOnSuccessListener
                        val responses = if (skipRemote) placesHistory else ArrayList<FTTHPlacesResponse>(10).apply {
                            response.places.forEach {
                                add(FTTHPlacesResponse(it.displayName, it.location))
                            }
                        }
                        filterResults.values = responses
                        filterResults.count = responses.size
                        // Called directly from the listener, outside the Filter's own flow; this
                        // is what puts the remote places on screen.
                        this.publishResults(constraint, filterResults)
                    }.addOnFailureListener { exception ->
                        Timber.tag("FTTHAddressSearchAdapter").e(exception)
                    }
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val filteredData = results?.values as List<*>?
            if (results != null && results.count > 0) {
                clear()

                try {
                    this@FtthAddressSearchAdapter.addAll(filteredData!!)
                } catch (e: Exception) {
                    Timber.tag("FTTHAddressSearchAdapter").e(e)
                }

                notifyDataSetChanged()
            } else {
                // An empty or null result leaves the current rows in place and only invalidates
                // the view.
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // The binding is kept as the root's tag on first inflation, so a recycled convertView
        // gives it back without inflating again.
        val binding: FtthAddressSearchItemBinding =
            if (convertView == null) FtthAddressSearchItemBinding.inflate(LayoutInflater.from(context))
                .also { it.root.tag = it }
            else convertView.tag as FtthAddressSearchItemBinding

        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = lp

        val place = getItem(position) as FTTHPlacesResponse?
        place?.let {
            binding.placesResponse = it
            binding.callback = addressCallback
            binding.listState = listState
            binding.position = position

            // Applies the bindings now, before the view is returned and measured.
            binding.executePendingBindings()
        }

        return binding.root
    }
}
