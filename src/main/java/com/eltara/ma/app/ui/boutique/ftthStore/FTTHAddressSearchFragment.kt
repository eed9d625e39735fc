/*
 * Hosts the address search view by inflating AddressSearchBinding and registering back-press
 * handling against the parent fragment. When the instance is created, it also reads the recent
 * searches stored as JSON in preferences.
 */
package com.eltara.ma.app.ui.boutique.ftthStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.boutique.offers.FTTHPlacesHistoryModel

import app.databinding.AddressSearchBinding
import app.image.handleBackPress

class FTTHAddressSearchFragment : Fragment() {
    private lateinit var binding: AddressSearchBinding
    /**
     * Parsed once per fragment instance at construction. A missing preference makes Gson return
     * null, and both that case and a null places list fall back to an empty list.
     */
    private val recentPlaces = GsonBuilder().create().fromJson(
        PreferencesHolder.preferences.getString("recentAddressSearch", null),
        FTTHPlacesHistoryModel::class.java
    )?.places ?: listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = AddressSearchBinding.inflate(inflater)
        // requireParentFragment throws if this fragment is not nested inside another fragment, so
        // it must be shown as a child fragment.
        handleBackPress(requireParentFragment())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
