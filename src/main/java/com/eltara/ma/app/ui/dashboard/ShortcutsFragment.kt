/*
 * Shows a screen for managing shortcuts. The top list holds three collapsible categories built
 * from Maligne, VAS and Assistance entries, and the bottom list holds the user's chosen shortcuts,
 * which can be reordered by dragging. When the view is created, the fragment starts the VAS fetch
 * and observes it: each Success rebuilds vasShortcuts and adds entries to the AppState caches.
 * onViewCreated builds the Maligne and Assistance entries from the filtered services and takes the
 * tab labels from PreferencesHolder.appConfiguration. Adds, removals and reorders are sent to
 * sharedViewModel, and the bottom list is refreshed only from its balanceFlow.
 */
package com.eltara.ma.app.ui.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.MyLineCategory
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.shortcut.ShortcutItem
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem
import com.eltara.ma.app.ui.services.VasViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.databinding.RecyclerListBinding2
import app.di.getAppComponent
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Acts as ShortcutListener for the category rows (onShortcutClick toggles them) and as
 * ShortcutsItemListener for the shortcut rows (onShortcutsClick removes, onShortcutsMoved adds).
 */
class ShortcutsFragment : Fragment(), ShortcutListener, ShortcutsItemListener {
    private lateinit var binding: RecyclerListBinding2
    /**
     * Holds the three category rows of primaryList in a fixed order (Maligne, VAS, Assistance);
     * toggled in place by onShortcutClick.
     */
    private val shortcutItems: ArrayList<ShortcutItem> = ArrayList<ShortcutItem>()

    /**
     * Built through VasViewModelFactory, so the instance comes from the app component and is
     * scoped to this fragment.
     */
    private val vasViewModel: VasViewModel by viewModels(
        factoryProducer = { VasViewModelFactory(this) }
    )

    /**
     * Replaced in onViewCreated by the view model's filtered services; when it is null, no Maligne
     * or Assistance entries are built.
     */
    private var services: ArrayList<Service>? = ArrayList<Service>()
    /**
     * Set only on a UiResult.Success, holding the VAS items ordered by category.orderConnected;
     * reading it before then throws.
     */
    private lateinit var listResponseService: List<VasItem>

    /**
     * Injected in onAttach, which runs before onViewCreated and the drag callback use it.
     */
    @Inject
    lateinit var sharedViewModel: SharedViewModel


    /**
     * Created lazily with an empty list; the real category list is assigned in onViewCreated
     * before the adapter is attached.
     */
    private val shortcutsAdapter: ShortcutCategoryAdapter by lazy {
        createShortcutsAdapter(this)
    }

    /**
     * VAS category shortcuts, cleared and refilled on each successful VAS load and shown as the
     * middle category.
     */
    private val vasShortcuts = ArrayList<ShortcutsItem>()
    /**
     * Adapter of the user's chosen shortcuts; its list is replaced on every balanceFlow emission
     * and read for the limit check and the drag result.
     */
    private val vasAdapter: ShortcutsSwipeAdapter by lazy {
        createVasAdapter(this)
    }

    companion object {
        /**
         * Both factories create adapters with empty data so that the lazy properties can pass the
         * fragment as listener.
         */
        private fun createVasAdapter(listener: ShortcutsItemListener): ShortcutsSwipeAdapter {
            return ShortcutsSwipeAdapter(mutableListOf(), listener)
        }

        private fun createShortcutsAdapter(listener: ShortcutListener): ShortcutCategoryAdapter {
            return ShortcutCategoryAdapter(emptyList(), listener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before any use of sharedViewModel; doing it after super keeps the fragment
        // attached to a context during injection.
        getAppComponent().inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment is not nested in
        // another fragment.
        requireParentFragment().handleBackPress()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_raccourcis, container, false)
        // Load the VAS configuration and observe its state
        vasViewModel.fetchVasConfig()
        // Binds the observer to viewLifecycleOwner, so it is removed with the view and added again
        // when the view is recreated.
        observeVasState()
        return binding.root
    }


    /**
     * Sets up the RecyclerView adapters and listeners for displaying shortcuts.
     *
     * Important steps:
     * - Extracts shortcut data from the service configurations (Maligne, Assistance) and the VAS list
     * - Configures shortcut list items with titles and icons from the home tab bar configuration
     * - Submits shortcuts to adapters and sets layout managers
     * - Enables drag-to-reorder with ItemTouchHelper and listens to `sharedViewModel.balanceFlow`
     *
     * @param view the root view of the fragment
     * @param savedInstanceState optional state bundle
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filter the services
        vasViewModel.filterServices()
            // filterServices must run first; filteredServices is read right after it and stored as
            // the source for both lists below.
            services = vasViewModel.filteredServices
        // Navigate back to the previous screen on click
        binding.backButton.setOnClickListener { navigateUp(it) }
        // Collects the converted shortcuts per category; these lists are local and rebuilt every
        // time the view is created.
        val maligneShortcuts = ArrayList<ShortcutsItem>()
        val ortakShortcuts = ArrayList<ShortcutsItem>()
        var maLigne: List<Maligne> = ArrayList<Maligne>()
        var ortak: List<Assistance> = ArrayList<Assistance>()
        services?.let { serviceList ->
            for (service in serviceList) {
                // Each service's sorted, profile-filtered entries are appended to maLigne. The
                // category headers are not visible and are left out: this list has no header rows.
                maLigne = maLigne + buildMaligneShortcuts(service).filter { it.visible == true }
                // Always reads the first service, so each pass gives the same result. An entry is
                // kept when it is visible, its featureId (null counts as -1) is outside 5..9 and
                // its level is not 2. Example: featureId 7 is dropped; a null featureId with level
                // 1 is kept. The kept entries are then sorted by orderConnected.
                ortak  =  serviceList.first().serviceConfigurations?.assistance?.filter { ortak -> ortak.visible == true && (ortak.featureId?: -1 !in 5..9 && ortak.level != 2) }?.sortedWith(
                    AssistanceOrderComparator())?.toMutableList() ?: ArrayList<Assistance>()
            }
        }

        // create the maligne shrotcuts
        for (maligneConfig: Maligne in maLigne) {
            // Copies every display and ordering field of a Maligne entry into a ShortcutsItem so
            // that all three categories use one row type.
            val shortcutsItem = ShortcutsItem(
                actionCode = maligneConfig.actionCode,
                categoryVasName = maligneConfig.categoryVasName,
                connectedOnly = maligneConfig.connectedOnly,
                descriptionAr = maligneConfig.descriptionAr,
                descriptionFr = maligneConfig.descriptionFr,
                buttonLabelFr = maligneConfig.buttonLabelFr,
                buttonLabelAr = maligneConfig.buttonLabelAr,
                featureId = maligneConfig.featureId,
                iconUrl = maligneConfig.iconUrl,
                orderConnected = maligneConfig.orderConnected,
                orderNonConnected = maligneConfig.orderNonConnected,
                serviceType = maligneConfig.serviceType,
                titleAr = maligneConfig.titleAr,
                titleFr = maligneConfig.titleFr,
                visible = maligneConfig.visible,
                isAddItem = maligneConfig.isAddItem,
                shortcutAr = maligneConfig.shortcutAr,
                shortcutFr = maligneConfig.shortcutFr,
                shortcutEn = maligneConfig.shortcutEn
            )
            maligneShortcuts.add(shortcutsItem)
    }

        // create the assistance shortcrts
        for (assistanceConfig: Assistance in ortak) {
            // The same field-by-field copy for the Assistance entries.
            val shortcutsItem = ShortcutsItem(
                actionCode = assistanceConfig.actionCode,
                categoryVasName = assistanceConfig.categoryVasName,
                connectedOnly = assistanceConfig.connectedOnly,
                descriptionAr = assistanceConfig.descriptionAr,
                descriptionFr = assistanceConfig.descriptionFr,
                buttonLabelFr = assistanceConfig.buttonLabelFr,
                buttonLabelAr = assistanceConfig.buttonLabelAr,
                featureId = assistanceConfig.featureId,
                iconUrl = assistanceConfig.iconUrl,
                orderConnected = assistanceConfig.orderConnected,
                orderNonConnected = assistanceConfig.orderNonConnected,
                serviceType = assistanceConfig.serviceType,
                titleAr = assistanceConfig.titleAr,
                titleFr = assistanceConfig.titleFr,
                visible = assistanceConfig.visible,
                isAddItem = assistanceConfig.isAddItem,
                shortcutAr = assistanceConfig.shortcutAr,
                shortcutFr = assistanceConfig.shortcutFr,
                shortcutEn = assistanceConfig.shortcutEn
            )
            ortakShortcuts.add(shortcutsItem)
        }

        // get tabbar from config
        val configuration = PreferencesHolder.appConfiguration

        // Each tab is the first one whose French label contains the keyword, ignoring case; if
        // none matches, the title falls back to a localized message below.
        val smartline = configuration?.homeTabBarDTOS?.firstOrNull { it.labelFr?.contains("ligne", ignoreCase = true) == true }
        val myServices     = configuration?.homeTabBarDTOS?.firstOrNull { it.labelFr?.contains("service", ignoreCase = true) == true }
        val ortakServices = configuration?.homeTabBarDTOS?.firstOrNull { it.labelFr?.contains("assistanc", ignoreCase = true) == true }
        // The Arabic label is used whenever TextBindings.isFrench is false.
        val smartlineTitle = if (TextBindings.isFrench) smartline?.labelFr else smartline?.labelAr
        val myServicesTitle = if (TextBindings.isFrench) myServices?.labelFr else myServices?.labelAr
        val ortakServicesTitle = if (TextBindings.isFrench) ortakServices?.labelFr else ortakServices?.labelAr
        // create  the smartline shrotcuts item
        val maLigneShortcutItem = ShortcutItem(
            icon = DrawableIds.maligne_favoris_icon,
            titre = smartlineTitle?: LocalizedMessages.findMessage("app_id_314"),
            shrotcut = maligneShortcuts,
            isOpened = false,
            iconActive = smartline?.iconActive
        )
        // The field outlives the view, so clearing first stops rows from being duplicated when the
        // view is rebuilt after a back-stack return.
        shortcutItems.clear()
        shortcutItems.add(maLigneShortcutItem)

        // Create the vas shrotcuts item
        val vasShortcutsItem = ShortcutItem(
            icon = DrawableIds.service_favoris_icon,
            titre = myServicesTitle?: LocalizedMessages.findMessage("app_id_293"),
            shrotcut = vasShortcuts,
            isOpened = false,
            iconActive  = myServices?.iconActive
        )
        // vasShortcuts is filled by handleVasState, so this row shows whatever VAS entries the
        // latest Success produced.
        shortcutItems.add(vasShortcutsItem)
        // create the assistance shortcuts
        val ortakShortcutItem = ShortcutItem(
            icon = DrawableIds.assistance_favoris_icon,
            titre = ortakServicesTitle?: LocalizedMessages.findMessage("app_w_591"),
            shrotcut = ortakShortcuts  ,
            isOpened = false,
            iconActive = ortakServices?.iconActive
        )
        shortcutItems.add(ortakShortcutItem)

        // Configure the shortcutsRecyclerView, vasRecyclerView and the VAS adapter
        shortcutsAdapter.list = shortcutItems
        // The adapter's list was replaced whole, so the full data set is refreshed.
        shortcutsAdapter.notifyDataSetChanged()
        // Each RecyclerView needs a layout manager before items are drawn; both use a vertical
        // LinearLayoutManager.
        binding.primaryList.layoutManager = LinearLayoutManager(binding.primaryList.getContext())
        binding.primaryList.adapter = shortcutsAdapter
        binding.secondaryList.layoutManager = LinearLayoutManager(binding.secondaryList.getContext())
        binding.secondaryList.adapter = vasAdapter

        // Init ItemTouchHelper
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        // Attached only to secondaryList, so only the chosen shortcuts can be reordered; the
        // category list stays fixed.
        itemTouchHelper.attachToRecyclerView(binding.secondaryList)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED. collectLatest drops a pending update when a newer list arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.balanceFlow.collectLatest { shortcuts: List<ShortcutsItem> ->
                    vasAdapter.list = shortcuts.toMutableList()
                    vasAdapter.notifyDataSetChanged()
                    // Hides the chosen-shortcuts list entirely when it is empty, for example after
                    // the last shortcut is removed.
                    binding.secondaryList.visibility = if (shortcuts.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

    }

    /**
     * Observes the state of Value-Added Services (VAS) from the ViewModel with the view lifecycle
     * and hands every new state to [handleVasState].
     */
    private fun observeVasState() {
        // Each emitted UiResult is handed to handleVasState on the main thread.
        vasViewModel.vasConfig.observe(
            viewLifecycleOwner, // Lifecycle-aware observation
            Observer { state ->
                handleVasState(state)
            }
        )
    }

    /**
     * Handles the UI states of the VAS (Value Added Services) configuration.
     *
     * @param state the current UiResult state
     *
     * Important steps:
     * - **Loading**: Clears pending categories
     * - **Success**: Sorts the VAS items and converts their categories into `ShortcutsItem` and `Favourite` entries
     */
    private fun handleVasState(state: UiResult<List<VasItem>>) {
        // Only Loading and Success are acted on; all other states leave the lists and caches
        // unchanged.
        when (state) {
            UiResult.Loading -> {
                // Clear pending categories during loading
                AppState.getPendingCategories().clear()
            }
            is UiResult.Success -> {
                // Orders the items by category.orderConnected; with compareValues, nulls sort
                // first.
                listResponseService = state.data.sortedWith(VasItemOrderComparator())
                // Appends to the pending categories without clearing them; the list is emptied
                // only by a Loading state.
                AppState.getPendingCategories().addAll(state.data.sortedWith(VasItemConnectedOrderComparator()))

                // Cleared before refilling, so a second Success replaces the VAS entries instead
                // of adding to them.
                vasShortcuts.clear()
                // Each VAS item yields a ShortcutsItem for the category list and a matching
                // Favourite. The Favourite is added to the cached favourites only if an equal one
                // is not already there, so repeated loads add no duplicates.
                for (item in listResponseService){
                    // VAS entries use fixed values: actionCode "vas", featureId 1, connectedOnly
                    // and visible set to true. The unnamed argument after isAddItem fills the next
                    // positional parameter with labelFr.
                    vasShortcuts.add(
                        ShortcutsItem(
                            actionCode = "vas",
                            categoryVasName = "",
                            connectedOnly = true,
                            descriptionAr = item.category.descriptionAr,
                            descriptionFr = item.category.descriptionFr,
                            buttonLabelFr = "",
                            buttonLabelAr = "",
                            featureId = 1,
                            iconUrl = item.category.icon,
                            orderConnected = item.category.orderConnected,
                            orderNonConnected = item.category.orderNonConnected,
                            serviceType = "",
                            titleAr = item.category.labelAr,
                            titleFr = item.category.labelFr,
                            visible = true,
                            isAddItem = item.category.isAddItem,
                            item.category.labelFr,
                            shortcutAr = item.category.shortcutAr,
                            shortcutFr = item.category.shortcutFr,
                            shortcutEn = item.category.shortcutEn,
                        )
                    )
                    // vas element
                    Favourite(
                            actionCode = "vas",
                            categoryVasName = "",
                            connectedOnly = true,
                            descriptionAr = item.category.descriptionAr,
                            descriptionFr = item.category.descriptionFr,
                            buttonLabelFr = "",
                            buttonLabelAr = "",
                            featureId = 1,
                            iconUrl = item.category.icon,
                            orderConnected = item.category.orderConnected,
                            orderNonConnected = item.category.orderNonConnected,
                            serviceType = "",
                            titleAr = item.category.labelAr,
                            titleFr = item.category.labelFr,
                            visible = true,
                            isAddItem = item.category.isAddItem,
                            item.category.labelFr,
                            shortcutAr = item.category.shortcutAr,
                            shortcutFr = item.category.shortcutFr,
                            shortcutEn = item.category.shortcutEn
                    ).let { favourite ->
                        if (favourite !in AppState.getCachedFavorites()) AppState.getCachedFavorites().add(favourite)
                    }

                }
            }
            else -> {}
        }
    }

    /**
     * Drives dragging in secondaryList: it reorders the adapter while the item moves and reports
     * the final order once the drag ends.
     */
    private val itemTouchCallback: ItemTouchHelper.Callback =
        object : ItemTouchHelper.Callback() {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Swaps the data first and then tells the adapter about the move. Both calls read
                // the positions before the move, so they name the same two rows.
                vasAdapter.swapItems(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                vasAdapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }


            // Never called, because getMovementFlags gives no swipe directions.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Swiping is not enabled
            }


            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Allows dragging up and down only; 0 for swipe flags turns swiping off.
                val dragFlag = ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
                )
                return dragFlag
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                // clearView runs once the dragged item is dropped. Passing a snapshot of the list
                // hands the whole new order to sharedViewModel in one call instead of once per
                // swap.
                sharedViewModel.addShortcutsFromList(vasAdapter.list.toList())
            }
        }

    private fun navigateUp(view: View) {
        // Pops this destination off the navigation back stack; the clicked view is not used.
        findNavController().navigateUp()
    }
    /**
     * Returns one service's visible Maligne entries, sorted and grouped, with a hidden header
     * placed before each category's first entry. onViewCreated later drops these headers again by
     * their visible flag.
     */
    private fun buildMaligneShortcuts(service: Service): ArrayList<Maligne> {
        val result = ArrayList<Maligne>()

        // An entry is kept when it is visible and either lists no profiles or lists the active
        // line's profile; a null profiles list also counts as no restriction.
        val maligneRaw: List<Maligne> = service
            .serviceConfigurations
            ?.maLigne
            .orEmpty()
            .filter { config: Maligne -> config.visible ==true && (config.profiles.isNullOrEmpty() || config.profiles.contains(OfferManager.getActiveLine()?.profile)) }

        // Sort by category order, then by connected order
        result.addAll(maligneRaw.sortedWith(ChainedOrderComparator(CategoryOrderComparator())))

        // Get unique categories based on unique category.id
        val distinctCategories: MutableList<MyLineCategory?> = ArrayList<MyLineCategory?>()
        // Tracks category ids already seen, so each category gets only one header.
        val seenIds: MutableSet<Int> = HashSet<Int>()

        for (config: Maligne in result) {
            val category = config.category
            // A missing category counts as id 0 here, so it shares a header slot with a real
            // category whose id is 0.
            val categoryId = category?.id ?: 0

            // HashSet.add returns true only the first time an id appears, which keeps categories
            // in their sorted order.
            if (seenIds.add(categoryId)) {
                distinctCategories.add(category)
            }
        }

        // Create a header shortcut for each unique category
        val categories: MutableList<Maligne> = ArrayList<Maligne>()
        for (category: MyLineCategory? in distinctCategories) {
            // Header rows carry only the category, use the action code "headerActionCode" and are
            // created with visible = false.
            val categoryShortcut: Maligne = Maligne(
                actionCode = "headerActionCode",
                visible = false,
                category = category,
                profiles = emptyList(),
                isAddItem = false,
            )

            categories.add(categoryShortcut)
        }

        // Insert headers before all their matching category items
        for (catItem: Maligne in categories) {
            // Searched again for each header, so headers inserted earlier are counted. Example:
            // [A1, A2, B1] gets H(A) at 0, giving [H(A), A1, A2, B1], then H(B) at 3, giving
            // [H(A), A1, A2, H(B), B1].
            var insertIndex = result.indexOfFirst { it.category?.id == catItem.category?.id }
            result.add(insertIndex, catItem)
        }

        return result

    }

    /**
     * Removes a shortcut from the VAS list through [sharedViewModel] and logs the deletion.
     */
    override fun onShortcutsClick(position: Int, shortcuts: ShortcutsItem) {
        // Log analytics for deleting a shortcut
        val context = requireContext()
        // Every deletion event is logged with the same journey label from resources, and with the
        // localized shortcut title as the block.
        val actionSource = getString(R.string.DAHRAC_MI1700)
        val title = if (TextBindings.isFrench) shortcuts.titleFr else shortcuts.titleAr
        // The segment is lowercased with Locale.ROOT so the result does not depend on the device
        // language, then passed through capitalizeFirst; it is null when there is no active line.
        val segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.capitalizeFirst()

        val bundle = AnalyticsEvents.buildMinimalBundle(
            context = context,
            bloc = title,
            segment = segment,
            parcours = actionSource
        )

        // After the event is tracked, the shortcut is removed by its actionCode, or by an empty
        // string when it has none; the list updates through balanceFlow.
        AnalyticsTracker.track(
            "MI1703_supprimer_racc",
            bundle
        )

        // Remove the shortcut
         sharedViewModel.removeLineAction(actionCode = shortcuts.actionCode?:"")
    }

    /**
     * Adds a shortcut to the VAS list while it holds fewer than 4 items, otherwise shows the limit message.
     */
    override fun onShortcutsMoved(fromPosition: Int, toPosition: Int, shortcut: ShortcutsItem) {
        // Allows at most four chosen shortcuts. Example: with 3 in the list the add goes through
        // and makes 4; with 4 the limit message is shown instead.
        if (vasAdapter.list.size < 4) {
            val title = if (TextBindings.isFrench) shortcut.titleFr else shortcut.titleAr
            val context = requireContext()
            val actionSource = getString(R.string.DAHRAC_MI1700)
            val segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.capitalizeFirst()
            val bundle = AnalyticsEvents.buildMinimalBundle(
                context = context,
                bloc = title,
                segment = segment,
                parcours = actionSource
            )
            AnalyticsTracker.track(
                "MI1704_ajout_option",
                bundle
            )
            // The list is not changed here; vasAdapter is refreshed when balanceFlow emits the
            // updated list.
            sharedViewModel.addShortcut(item = shortcut)
        } else {
            val message =
                "app_id_408".getMessage()
            // Shows the localized limit message and tracks a separate limit-reached event.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Logging the Analytics
            val bundle: Bundle? = AnalyticsBundles.create(context, R.string.P017_M1104)
            AnalyticsTracker.track("M1104_Racc_palfond", bundle)
        }
    }



    // Handlers for shortcut-related user interactions.
    override fun onShortcutClick(position: Int, shortcuts: ShortcutItem) {
        // The position indexes shortcutItems directly, so it must match the adapter row; the
        // category object passed in is not used.
        val shortcutItem = shortcutItems.get(position)
        // Categories start closed (isOpened = false), so the first tap opens them; only the tapped
        // row is rebound.
        shortcutItem.isOpened = !shortcutItem.isOpened!!
        shortcutsAdapter.notifyItemChanged(position)
    }

    /**
     * Lets viewModels obtain VasViewModel from the fragment's app component instead of creating it
     * by reflection.
     */
    class VasViewModelFactory(private val fragment: ShortcutsFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Use fragment's own component
            val component = fragment.getAppComponent()
            // Unchecked cast: the factory returns the component's VasViewModel whatever modelClass
            // is asked for.
            return component.vasViewModel() as T
        }
    }

    class CategoryOrderComparator : Comparator<Maligne> {
        override fun compare(p0: Maligne?, p1: Maligne?): Int {
            // Orders Maligne entries by category.order; compareValues puts null values, including
            // a missing category, before all others.
            return compareValues(p0?.category?.order, p1?.category?.order)
        }
    }

    /**
     * Falls back to orderConnected only when the primary comparator reports a tie. Example: same
     * category order 2, orderConnected 5 versus 3, so the second entry comes first.
     */
    class ChainedOrderComparator(
        private val primary: Comparator<Maligne>
    ) : Comparator<Maligne> {
        override fun compare(p0: Maligne?, p1: Maligne?): Int {
            val result = primary.compare(p0, p1)
            return if (result != 0) result else compareValues(p0?.orderConnected, p1?.orderConnected)
        }
    }


    /**
     * Orders VAS items by category.orderConnected, nulls first.
     */
    class VasItemOrderComparator : Comparator<VasItem> {
        override fun compare(p0: VasItem, p1: VasItem): Int {
            return compareValues(
                p0.category.orderConnected,
                p1.category.orderConnected
            )
        }
    }
    /**
     * Uses the same key as VasItemOrderComparator, so the pending categories and
     * listResponseService come out in the same order.
     */
    class VasItemConnectedOrderComparator : Comparator<VasItem> {
        override fun compare(p0: VasItem, p1: VasItem): Int {
            return compareValues(
                p0.category.orderConnected,
                p1.category.orderConnected
            )
        }
    }

    /**
     * Orders Assistance entries by orderConnected, nulls first.
     */
    class AssistanceOrderComparator : Comparator<Assistance> {
        override fun compare(p0: Assistance, p1: Assistance): Int {
            return compareValues(
                p0.orderConnected,
                p1.orderConnected
            )
        }
    }

}
