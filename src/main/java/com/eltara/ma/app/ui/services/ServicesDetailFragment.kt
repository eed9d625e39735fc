/*
 * Shows one value-added service category passed in the fragment arguments, lists the services in
 * it that match the active phone line, and opens a chosen service either in a bottom sheet or in
 * an external browser. setupViews runs inside onCreateView: it reads the VasItem argument, fills
 * the header in French or Arabic, and picks an adapter and layout from the category's French
 * label. It then opens any service preselected in ServicesFragment and clears that selection.
 * onViewCreated observes the view model's game eligibility result and either navigates to the
 * gaming screen or shows a state dialog. Voicebox item clicks log an analytics event and open the
 * phone dialer.
 */
package com.eltara.ma.app.ui.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.handleBackPress
import com.eltara.ma.app.common.extensions.loadImageUri
import app.image.loadAvatar
import app.databinding.OperationDetailsBinding
import app.di.injector
import com.bumptech.glide.Glide
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.services.OfferVas
import com.eltara.ma.app.data.models.services.SegmentVas
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.services.gaming.dialogs.InwiGameStateDialogFragment
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import app.session.OfferManager
import phone.format.PhoneFormatter
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import org.json.JSONObject
import java.util.ArrayList

/**
 * Both adapters receive this fragment as their listener, so item clicks come back to
 * onServiceItemClick or onItemClick.
 */
class ServicesDetailFragment : Fragment(),
    BillsHistoriqueListener, VoiceboxClickListener {

    lateinit var servicesAdapter: ServicesDetailAdapter
    lateinit var gamingAdapter: GamingAdapter
    /**
     * One bottom sheet instance lives as long as the fragment; openService reuses it instead of
     * creating a new one per click.
     */
    private val bottomSheetFragment = ServicesBottomSheetFragment()
    private val viewModel: LoyaltyProfileViewModel by viewModels { ViewModelFactory(this) }

   /**
    * Ignores modelClass and always returns the injected LoyaltyProfileViewModel, so the unchecked
    * cast only holds when this factory is used for that type.
    */
   internal class ViewModelFactory(private val fragment: ServicesDetailFragment) : ViewModelProvider.Factory {
       override fun <T : ViewModel> create(modelClass: Class<T>): T {
           return injector(fragment).loyaltyProfileViewModel() as T
       }
   }

    /**
     * Assigned in setupViews from the "servicesItem" argument; getFilteredServices and the header
     * code read it, so they must run after that assignment.
     */
    lateinit var servicesItem: VasItem
    lateinit var binding: OperationDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // another fragment.
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // binding must be assigned before setupViews, because every step there writes to its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services_detail, container, false)
        setupViews()
        loadAvatar(binding.imageProfile, false, requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callbacks never touch a dead binding.
        viewModel.eligibilityGame.observe(viewLifecycleOwner) { response ->
            binding.progress.visibility = if (response is UiResult.Loading) View.VISIBLE else View.GONE

            when (response) {
                is UiResult.Success -> {
                    // When eligible, opens the gaming screen; otherwise the dialog receives the
                    // response code as its description.
                    if(response.data.eligible){
                        findNavController().navigate(R.id.inwiGamingFragment)
                    }else{
                        activity?.let { it ->
                            AppUtils.showBottomSheet(
                                it,
                                InwiGameStateDialogFragment(),
                                bundleOf(
                                    "title" to "app_loy_028".getMessage(),
                                    "description" to response.data.code
                                )
                            )
                        }
                    }
                    // LiveData replays its last value to a new observer, so clearing it stops a
                    // navigation or dialog from firing again when the view is recreated.
                    viewModel.clearEligibilityGame()
                }
                is UiResult.Failure -> {
                    activity?.let {
                        // Reads the "error" field from the server message. Any failure, such as
                        // text that is not JSON or a missing key, is logged and replaced by the
                        // "generic_exception" key.
                        val detail = try {
                            JSONObject(
                                response.detail.messageServer
                            ).getString("error")
                        } catch (e: Exception) {
                            Logger.tag("InwiGames").error(e)
                            "generic_exception"
                        }
                        AppUtils.showBottomSheet(
                            it,
                            InwiGameStateDialogFragment(),
                            bundleOf(
                                "title" to "app_loy_028".getMessage(),
                                "description" to detail
                            )
                        )
                    }
                    viewModel.clearEligibilityGame()
                }
                else -> Unit
            }
        }

    }

    private fun setupViews() {
        binding.cardView.setOnClickListener { view -> navigateToProfile(view) }
        binding.imageProfile.setOnClickListener { onNotificationsClick(it) }

        // The footer is hidden under the same condition that makes the profile image open the
        // bottom sheet dialog instead of notifications.
        if (AppState.getOnboardingDone() || AppState.getRetryLimit() == 1) binding.footerText.visibility = View.GONE

        if (arguments?.getSerializable("servicesItem") != null) servicesItem =
            arguments?.getSerializable("servicesItem") as VasItem

        if (AppState.getOnboardingDone()) {
            MainActivity.activityInstance.showBottomSheetDialog()
        }

        // Show subscription info
        showSubscriptionInfo()

        // The three header texts come from the category in the current language; the "appel"
        // branch below overrides the title again.
        if (TextBindings.isFrench) {
            binding.titleText.text = servicesItem.category.labelFr
            binding.actionText.text = servicesItem.category.labelFr
            binding.detailsText.text = servicesItem.category.descriptionFr
        } else {
            binding.titleText.text = servicesItem.category.labelAr
            binding.actionText.text = servicesItem.category.labelAr
            binding.detailsText.text = servicesItem.category.descriptionAr
        }

        // SVG icons go through loadImageUri. Any other icon is loaded with Glide, and a null icon
        // becomes an empty string.
        if (servicesItem.category.icon?.contains(".svg") == true) binding.serviceImage.loadImageUri(
            servicesItem.category.icon
        )
        else context?.let { Glide.with(it).load(servicesItem.category.icon ?: "").into(binding.serviceImage) }
        when {
            servicesItem.category.labelFr?.lowercase()?.contains("video") == true -> {
                // Log analytics event for video services page
                val bundleInit = AnalyticsBundles.createBundle(context, R.string.P021_M1600)
                AnalyticsTracker.logEvent("M1600_vas_music_video_init", bundleInit)

                binding.sectionTitle.text = "app_id_307".getMessage()

                servicesAdapter = ServicesDetailAdapter(context, getFilteredServices(), this)
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = servicesAdapter
            }
            servicesItem.category.labelFr?.lowercase()?.contains("gaming") == true -> {
                // Log analytics event for gaming services page
                logGamingInit()

                binding.sectionTitle.text = "app_id_312".getMessage()

                gamingAdapter = GamingAdapter(context, getFilteredServices(), this)
                // A vertical grid with two columns.
                val gridLayoutManager = GridLayoutManager(binding.recyclerView.context, 2, RecyclerView.VERTICAL, false)
                binding.recyclerView.layoutManager = gridLayoutManager
                binding.recyclerView.adapter = gamingAdapter

                // Add horizontal padding around the grid
                binding.recyclerView.setPadding(15, 0, 15, 0)
            }
            servicesItem.category.labelFr?.lowercase()?.contains("fun") == true -> {
                binding.sectionTitle.text = "app_id_319".getMessage()

                servicesAdapter = ServicesDetailAdapter(context, getFilteredServices(), this)
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = servicesAdapter
            }
            servicesItem.category.labelFr?.lowercase()?.contains("prati") == true -> {
                binding.sectionTitle.text = "app_id_328".getMessage()

                servicesAdapter = ServicesDetailAdapter(context, getFilteredServices(), this)
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = servicesAdapter
            }
            servicesItem.category.labelFr?.lowercase()?.contains("appel") == true -> {
                binding.sectionTitle.text = "app_id_337".getMessage()
                binding.titleText.text = "app_id_305".getMessage()

                servicesAdapter = ServicesDetailAdapter(context, getFilteredServices(), this)
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = servicesAdapter
            }
        }

        binding.backButton.setOnClickListener { onBackClick(it) }

        // Open the previously selected service if it belongs to this category
        if (getFilteredServices().contains(ServicesFragment.getSelectedVas()) && ServicesFragment.getSelectedVas() != null) {
            openPendingService()
        }

        // Always cleared here, so a pending selection is used at most once, even when it belonged
        // to another category.
        ServicesFragment.setSelectedVas(null)
    }

    /**
     * A service is kept if any of its segments has a "category-name" key equal, ignoring case, to
     * the active line's "subscriptionType-segmentName". segmentName is the offer type for b2b2c
     * offers or HOME subscriptions, and the line's segment otherwise. For example,
     * subscriptionType "PREPAID" with segment "Grand Public" gives the key "PREPAID-Grand Public",
     * which matches a segment with category "prepaid" and name "grand public". An empty list is
     * returned when there are no cached transactions or no selected position.
     */
    fun getFilteredServices(): List<ServiceItemVas> {
        val filteredList = AppState.getCachedTransactions()
        val servicesList: MutableList<ServiceItemVas> = ArrayList()

        if (!filteredList.isNullOrEmpty() && AppState.getSelectedPosition() != -1) {
            val subServicesList = servicesItem.services
            for (subServicesItem in subServicesList) {
                if (subServicesItem.segments == null || subServicesItem.segments!!.isEmpty()) continue

                val segments: List<SegmentVas> = subServicesItem.segments as List<SegmentVas>
                for (segmentsItem in segments) {
                    val line = OfferManager.getActiveLine()
                    val subscriptionType = line?.subscriptionType
                    val segmentName = if(OfferManager.getActiveLine()?.offerType.equals("b2b2c", ignoreCase = true) || subscriptionType.equals("HOME", ignoreCase = true)) OfferManager.getActiveLine()?.offerType else OfferManager.getActiveLine()?.segment
                    if ((segmentsItem.category + "-" + segmentsItem.name).equals(subscriptionType + "-" + segmentName, ignoreCase = true)) {
                        servicesList.add(subServicesItem)
                        // Stops at the first matching segment, so a service is added only once
                        // even if several of its segments match.
                        break
                    }
                }
            }

            // Ordered by each service's order field; sortedBy keeps ties in their original order.
            return servicesList.sortedBy { it.order }
        }

        return ArrayList()
    }

    override fun onServiceItemClick(position: Int, subServicesItem: ServiceItemVas) {
        AppState.setSelectedVas(subServicesItem)
        openService(subServicesItem)
    }

    /**
     * Copies the selection kept in ServicesFragment into AppState before opening it, just as a
     * click does.
     */
    fun openPendingService() {
        AppState.setSelectedVas(ServicesFragment.getSelectedVas())
        ServicesFragment.getSelectedVas()?.let { openService(it) }
        ServicesFragment.setSelectedVas(null)
    }

    fun openService(subServicesItem: ServiceItemVas?) {
        // Services of type "Spécifique" open the shared bottom sheet; every other type opens its
        // content URL in the current language.
        if (subServicesItem!!.type?.labelFr == "Spécifique") {
            requireActivity().supportFragmentManager.beginTransaction().remove(bottomSheetFragment).commit()

            activity?.let {
                // The isAdded guard keeps a second show call from adding the same sheet twice.
                if(!bottomSheetFragment.isAdded)
                bottomSheetFragment.show(
                    it.supportFragmentManager,
                    "ModalBottomSheet"
                )
            }
        } else {
            val url = if (TextBindings.isFrench) subServicesItem.contentFrUrl else  subServicesItem.contentArUrl

            val uri = Uri.parse(url)
            var correctedUri: Uri? = uri
            if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                correctedUri = Uri.parse("http://$url")
            }

            val intent = Intent(Intent.ACTION_VIEW, correctedUri)
            // FLAG_ACTIVITY_NEW_TASK opens the target activity in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    fun showSubscriptionInfo() {
        // With no selected position, it falls back to the selected tab index. If that is also -1,
        // the line details below are left unset.
        if (AppState.getSelectedPosition() == -1) AppState.setSelectedPosition(AppState.getSelectedTabIndex())

        val filteredList = AppState.getCachedTransactions()
        if (!filteredList.isNullOrEmpty() && AppState.getSelectedPosition() != -1) {
            binding.dateText.text = OfferManager.getActiveLine()?.mdn?.let { PhoneFormatter.normalizePhone(it) }
            binding.amountText.text = OfferManager.getActiveLine()?.offerName

            // The comparison is exact and case-sensitive. Any other value, including null, shows
            // the prepaid icon.
            if ("HOME" == OfferManager.getActiveLine()?.subscriptionType) binding.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_subscription_home)
            )
            else binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_subscription_prepaid))
        }
    }

    fun logGamingInit() {
        val bundleInit = AnalyticsBundles.createBundle(context, R.string.P021_M1602)
        AnalyticsTracker.logEvent("M1602_vas_gaming_init", bundleInit)
    }

    /**
     * First logs an analytics event chosen by the item's French label; labels that match none of
     * the cases log nothing. Then it dials by list position: positions 0 and 1 share one number, 2
     * uses another, and any other position only logs.
     */
    override fun onItemClick(position: Int, boiteVocaleItem: OfferVas) {
        when (boiteVocaleItem.labelFr) {
            "Déposer un message" -> {
                val bundleInit = AnalyticsBundles.createBundle(context, R.string.P021_M1607)
                // Each of the three events carries the value 0 under the Pack_vas key.
                bundleInit.putInt(getString(R.string.Pack_vas), 0)
                AnalyticsTracker.logEvent("M1607_vas_bed_sawtek_confirm_choix", bundleInit)
            }
            "Écouter mes messages" -> {
                val bundleInit = AnalyticsBundles.createBundle(context, R.string.P021_M1628)
                bundleInit.putInt(getString(R.string.Pack_vas), 0)
                AnalyticsTracker.logEvent("M1627_vas_ecoute_mes_messages", bundleInit)
            }
            "Configurer ma boite vocale" -> {
                val bundleInit = AnalyticsBundles.createBundle(context, R.string.P021_M1629)
                bundleInit.putInt(getString(R.string.Pack_vas), 0)
                AnalyticsTracker.logEvent("M1629_vas_deposer_message", bundleInit)
            }
        }

        when (position) {
            0, 1 -> {
                // ACTION_DIAL only fills in the dialer and places no call. If no app can handle
                // it, the exception is caught and the click has no visible effect.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = "tel:123".toUri()
                try { startActivity(callIntent) } catch (e: android.content.ActivityNotFoundException) { }
            }
            2 -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = "tel:777".toUri()
                try { startActivity(callIntent) } catch (e: android.content.ActivityNotFoundException) { }
            }
        }
    }

    private fun navigateToProfile(view: View) = findNavController().navigate(R.id.profileFragment)

    /**
     * When onboarding is done or the retry limit is 1, it shows MainActivity's bottom sheet
     * dialog, and the cast throws if the host is another activity. In every other case it opens
     * the notifications screen.
     */
    private fun onNotificationsClick(view: View) = if (AppState.getOnboardingDone() ||
        AppState.getRetryLimit() == 1) {
        val mainActivity = activity as MainActivity
        mainActivity.showBottomSheetDialog()
    } else findNavController().navigate(R.id.notificationfragment)

    private fun onBackClick(view: View) {
        // Resets the shared deeplinkView field before leaving, so a stale deep link value is not
        // kept after going back.
        MainActivity.deeplinkView = ""
        findNavController().navigateUp()
    }
}
