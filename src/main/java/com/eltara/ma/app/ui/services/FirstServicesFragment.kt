/*
 * Shows the offers of the value-added service held in AppState.selectedVas, lets the user pick
 * one, and moves on to the next screen. onCreateView inflates the binding. onViewCreated fills the
 * header from the selected service and uses its French label to choose between an offer list and a
 * provider list. The adapters call back into the two onItemClick overloads. These write the chosen
 * offer into AppState.cachedContracts, toggle selection flags, open the dialer or navigate.
 * AppState.selectedVas must be set before this fragment opens, and onViewCreated resets
 * cachedContracts before any tap arrives.
 */
package com.eltara.ma.app.ui.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.services.OfferVas
import com.eltara.ma.app.data.models.services.ServiceProviderItem
import com.eltara.ma.app.data.models.services.ServicesFinalItem
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import com.eltara.ma.app.common.extensions.loadImageUri
import app.databinding.SearchFormBinding2
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class FirstServicesFragment : Fragment() , SubServicesClickListener, ServiceProviderClickListener,
    VoiceboxClickListener {
    /**
     * Offers of the selected service, copied in loadOffers. onItemClick replaces this with a
     * price-sorted copy and flips each item's isSelected flag.
     */
    var offers: MutableList<OfferVas> = mutableListOf()
    /**
     * Filled only on the "Bouquet info" path. Here it is read only by onResume, which clears its
     * flags.
     */
    var bouquetOffers: MutableList<OfferVas> = mutableListOf()
    /**
     * Assigned in showSubItemsList or later in onViewCreated. onItemClick calls
     * notifyDataSetChanged on it, so it must be assigned before any non-bouquet offer tap.
     */
    lateinit var servicesSubItemAdapter: VasOfferAdapter
    lateinit var bouquetInfoAdapter: BouquetInfoAdapter
    lateinit var binding: SearchFormBinding2

    /**
     * Clears every selection flag so that no offer appears highlighted when the user returns to
     * this screen.
     */
    override fun onResume() {
        super.onResume()
        bouquetOffers.forEach {
            it.isSelected = false
        }
        offers.forEach {
            it.isSelected = false
        }
    }


    /**
     * binding already exists here because onCreateView runs first. labelTwo stays disabled until
     * onItemClick puts an offer into cachedContracts. The fresh cachedContracts list is what the
     * later !! calls on it depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.labelTwo.isEnabled = false
        offers = mutableListOf()
        bouquetOffers = mutableListOf()
        AppState.cachedContracts = ArrayList()
        if (TextBindings.isFrench) {
            binding.submitText.text = AppState.selectedVas?.labelFr
            binding.labelThree.text = AppState.selectedVas?.descriptionFr
        } else {
            binding.submitText.text = AppState.selectedVas?.labelAr
            binding.labelThree.text = AppState.selectedVas?.descriptionAr
        }
        // Throws if selectedVas or its icon is null, so both must be set before this fragment
        // opens. SVG icons need loadImageUri; Glide handles the other formats.
        if (AppState.selectedVas?.icon?.contains(".svg")!!){ binding.serviceImage.loadImageUri(
            AppState.selectedVas?.icon
        )}else{
        context?.let { app_context ->
            Glide.with(app_context).load(AppState.selectedVas?.icon)
                .placeholder(DrawableIds.ic_roaming_shadow).into(binding.serviceImage)
        }
        }

        // The branch is chosen by the French label even when the UI is Arabic. loadOffers sets
        // labelTwo's text itself, so each branch writes its own text afterwards to override it;
        // the else branch keeps the text from loadOffers.
        when (AppState.selectedVas?.labelFr) {
            "Beddel Sawtek" -> {
                loadOffers()
                binding.labelTwo.text = "app_id_345".getMessage()
            }
            "Bouquet info" -> {
                bouquetOffers = AppState.selectedVas!!.offers?.toMutableList() ?: mutableListOf()
                binding.labelOne.visibility = View.GONE
                binding.labelTwo.visibility = View.GONE
                binding.labelTwo.text = "app_id_372".getMessage()
            }
            "Pack Sécurité" -> {
                loadOffers()
                binding.labelTwo.text = "app_id_351".getMessage()
            }
            "Beddel l'Ambiance" -> {
                loadOffers()
                binding.labelTwo.text = "app_id_348".getMessage()
            }
            else -> {
                loadOffers()
            }
        }
        // The Arabic bouquet label is also checked here, unlike in the when above. The non-bouquet
        // path builds a horizontal adapter sorted by price, replacing any adapter set in
        // showSubItemsList. Prices are parsed with toFloat, so offers with a null price sort
        // first, and non-numeric text throws.
        if (AppState.selectedVas?.labelFr != "Bouquet info" && AppState.selectedVas?.labelFr != "باقة الأخبار") {
            servicesSubItemAdapter = VasOfferAdapter(
                context,
                offers.sortedBy { t-> t.price?.toFloat() },
                this
            )
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            binding.suggestionsList.layoutManager = layoutManager
            binding.suggestionsList.adapter = servicesSubItemAdapter
        } else {
            // serviceProviders must be non-null on the bouquet path. Taps on this list arrive in
            // the ServiceProviderItem overload of onItemClick.
            bouquetInfoAdapter = BouquetInfoAdapter(
                context,
                AppState.selectedVas?.serviceProviders!!,
                this
            )
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            binding.suggestionsList.layoutManager = layoutManager
            binding.suggestionsList.adapter = bouquetInfoAdapter
        }
        // Only two labels log an analytics event on confirm. Every label then navigates to the
        // second screen, which reads the choice from AppState.cachedContracts.
        binding.labelTwo.setOnClickListener {
            when (AppState.selectedVas?.labelFr) {
                "Beddel Sawtek" -> {
                    val bundle = AnalyticsBundles.createBundle(
                        context,
                        StringResources.P021_M1606
                    )
                    bundle.putInt(
                        getString(StringResources.Pack_vas),
                        0
                    )
                    AnalyticsTracker.logEvent(
                        "M1606_vas_bed_sawtek_confirm_pack",
                        bundle
                    )
                }
                "Beddel l'Ambiance" -> {
                    val bundle = AnalyticsBundles.createBundle(
                        context,
                        StringResources.P021_M1611
                    )
                    bundle.putInt(
                        getString(StringResources.Pack_vas),
                        0
                    )
                    AnalyticsTracker.logEvent(
                        "M1611_vas_bed_amb_confirm_pack",
                        bundle
                    )
                }
            }
            findNavController().navigate(ViewIds.action_firstRenveLinFragment_to_secondRenveLinFragment)
        }
        // Dismisses the bottom sheet only if getInstance returns one; otherwise the tap does
        // nothing.
        binding.backButton.setOnClickListener {
            val servicesBottomSheetFragment = ServicesBottomSheetFragment.getInstance()
            servicesBottomSheetFragment?.dismiss()
        }
    }

    /**
     * Receives taps from both offer adapters. Voicebox services branch on the trimmed French label
     * of the tapped item. Each case logs an event and then opens the dialer prefilled with a
     * number. ACTION_DIAL does not place the call itself.
     */
    override fun onItemClick(position: Int, servicesItem: OfferVas) {
        if(AppState.selectedVas!!.labelFr?.contains("Boite vocale") == true){
            StringBuilder().append("onItemClick: ").append(AppState.selectedVas?.icon)
            when (servicesItem.labelFr?.trim()) {
                "Déposer un message" -> {
                    val bundle = AnalyticsBundles.createBundle(
                        context,
                        StringResources.P021_M1607
                    )
                    bundle.putInt(
                        getString(StringResources.Pack_vas),
                        0
                    )
                    AnalyticsTracker.logEvent(
                        "M1607_vas_bed_sawtek_confirm_choix",
                        bundle
                    )
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:777")
                    // With no app to handle the dial intent, the exception is swallowed and the
                    // tap has no visible effect.
                    try { startActivity(dialIntent) } catch (e: android.content.ActivityNotFoundException) { }
                }

                "Écouter mes messages" -> {
                    val bundle = AnalyticsBundles.createBundle(
                        context,
                        StringResources.P021_M1628
                    )
                    bundle.putInt(
                        getString(StringResources.Pack_vas),
                        0
                    )
                    AnalyticsTracker.logEvent(
                        "M1627_vas_ecoute_mes_messages",
                        bundle
                    )

                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:123")
                    try { startActivity(dialIntent) } catch (e: android.content.ActivityNotFoundException) { }
                }

                "Configurer ma boite vocale" -> {
                    val bundle = AnalyticsBundles.createBundle(
                        context,
                        StringResources.P021_M1629
                    )
                    bundle.putInt(
                        getString(StringResources.Pack_vas),
                        0
                    )
                    AnalyticsTracker.logEvent(
                        "M1629_vas_deposer_message",
                        bundle
                    )
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:123")
                    try { startActivity(dialIntent) } catch (e: android.content.ActivityNotFoundException) { }
                }
            }

        }else {
            // offers is re-sorted by price so that position, an index into the adapter's
            // price-sorted list, points at the same item in offers.
            if (AppState.selectedVas?.labelFr != "Bouquet info" && AppState.selectedVas?.labelFr != "باقة الأخبار") {
                offers = offers.sortedBy { t-> t.price?.toFloat() } as MutableList<OfferVas>
                // The cart holds at most one offer. It is cleared, then refilled only when the
                // tapped offer was not already selected. Example: A is selected and the user taps
                // A again; the cart stays empty and labelTwo is disabled. Tapping B instead puts B
                // in the cart.
                AppState.cachedContracts!!.clear()
                if (offers[position].isSelected == false) {
                    AppState.cachedContracts!!.add(
                        ServicesFinalItem(
                            servicesItem.id,
                            AppState.selectedVas?.labelFr,
                            AppState.selectedVas?.labelFr,
                            servicesItem.price,
                            AppState.selectedVas?.order
                        )
                    )
                }
                // Confirm is enabled and shown with a solid background only while the cart holds
                // an offer; otherwise it gets the transparent variant.
                binding.labelTwo.isEnabled = AppState.cachedContracts!!.size > 0
                if (AppState.cachedContracts!!.size > 0) {
                    binding.labelTwo.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.gradient_deep_purple_bg
                    )
                } else {
                    binding.labelTwo.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.transparent_gradient_deep_purple_bg
                    )
                }
                // Flips the tapped item's flag and clears all others, giving single selection. If
                // two offers share the tapped id, the flag at position is flipped twice and ends
                // unchanged.
                for (item in offers) {
                    if (item.id == servicesItem.id) {
                        offers[position].isSelected = !offers[position].isSelected!!
                    } else {
                        item.isSelected = false
                    }
                }
                // The adapter's sorted list holds the same OfferVas objects as offers, so the
                // flipped flags show up after this refresh.
                servicesSubItemAdapter.notifyDataSetChanged()
            } else {
                // In the bouquet case, a tap replaces the cart with this one item and goes
                // straight to the bouquet info screen, with no toggle or confirm step.
                AppState.cachedContracts!!.clear()
                AppState.cachedContracts!!.add(
                    ServicesFinalItem(
                        servicesItem.id,
                        AppState.selectedVas?.labelFr,
                        AppState.selectedVas?.labelFr,
                        servicesItem.price,
                        AppState.selectedVas?.order
                    )
                )
                val bundle = AnalyticsBundles.createBundle(
                    context,
                    StringResources.P021_M1623
                )
                bundle.putInt(
                    getString(StringResources.Pack_vas),
                    0
                )
                AnalyticsTracker.logEvent(
                    "M1623_vas_bouquet_info_confirmation",
                    bundle
                )
                findNavController().navigate(ViewIds.action_firstRenveLinFragment_to_bouquetInfoFragment)
            }
        }
    }

    /**
     * Stores the tapped provider in AppState.selectedProvider before navigating, making it
     * available to the next screen.
     */
    override fun onItemClick(position: Int, serviceProviderItem: ServiceProviderItem) {
        AppState.selectedProvider = serviceProviderItem
        findNavController().navigate(ViewIds.action_firstRenveLinFragment_to_bouquetInfoFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which reads binding without checks.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_first_services, container, false)
        return binding.root
    }

    /**
     * When the service has no offers, navigates at once to the second screen with "with_offer" set
     * to true. The return only ends this method, so onViewCreated still sets up its adapters
     * afterwards. Otherwise voicebox services get the vertical list and all others get the
     * horizontal one.
     */
    fun loadOffers() {
        val bundle = bundleOf(
            "with_offer" to true
        )
        if (AppState.selectedVas!!.offers.isNullOrEmpty()) {
            findNavController().navigate(ViewIds.action_firstRenveLinFragment_to_secondRenveLinFragment,
                bundle)
            return
        } else {
            offers = AppState.selectedVas!!.offers?.toMutableList() ?: mutableListOf()
            val layoutManager = LinearLayoutManager(context)
            if (AppState.selectedVas!!.labelFr?.contains("Boite vocale") == true){
            showOffersList(layoutManager)
            }else{
                showSubItemsList(layoutManager)
            }
            binding.labelTwo.text = "app_id_348".getMessage()

        }
    }

    /**
     * Voicebox layout: a vertical, unsorted list whose taps dial directly, so the confirm button
     * is hidden. The adapter is local, so servicesSubItemAdapter is not assigned by this method.
     */
    fun showOffersList(layoutManager: LinearLayoutManager) {
        binding.list.visibility = View.VISIBLE
        binding.suggestionsList.visibility = View.GONE
        binding.labelTwo.visibility = View.GONE
        val adapter = OfferVasAdapter(
            context,
            offers,
            this
        )
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
    }

    /**
     * Standard layout: a horizontal list sorted by price, with the confirm button visible. The
     * adapter is kept in the field so that onItemClick can refresh it.
     */
    fun showSubItemsList(layoutManager: LinearLayoutManager) {
        binding.labelTwo.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
        binding.suggestionsList.visibility = View.VISIBLE
        servicesSubItemAdapter = VasOfferAdapter(
            context,
            offers.sortedBy { t-> t.price?.toFloat() },
            this
        )
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.suggestionsList.layoutManager = layoutManager
        binding.suggestionsList.adapter = servicesSubItemAdapter
    }
}
