/*
 * Lets the user pick a new phone number for the active line and passes the choice to a recap
 * screen. onCreateView asks the view model for number categories. Opening a category, or typing a
 * search of at least three digits, goes through loadNumbers, which sends the request and observes
 * the result. showNumberList then either fills the open category or shows the exact, partial or
 * unavailable search outcome. A tap on a number updates shared fields (selectedMdn,
 * selectedCategory, selectedNumberItem, position) and AppState, and these are bundled when the
 * header opens the recap. Every request reads its access token from the stored "connectedUser"
 * JSON.
 */
package com.eltara.ma.app.ui.myLine

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.AnalyticsBundles.BundleFactory
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.CategoryListNumberRequest
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState
import app.databinding.FormScreenBinding2
import app.di.getAppComponent
import phone.format.PhoneFormatter
import com.eltara.ma.app.R
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import timber.log.Timber
import app.image.loadAvatar
import app.image.handleBackPress

/**
 * Handed to both the category adapter and the number adapter as their listener, and to the lines
 * dropdown adapter as its line click listener.
 */
class ChangeNumberFragment : Fragment(),
    LineClickListener,
    NumberListListener {

    /**
     * Assigned in onCreateView; every handler reaches its views through it, so none of them may
     * run before the view is created.
     */
    lateinit var binding: FormScreenBinding2

    /**
     * Both view models are scoped to this fragment and built by the nested factories, which take
     * them from the app component.
     */
    private val homeViewModel by viewModels<HomeViewModel> {
        HomeViewModelFactory(this)
    }
    /**
     * Built in setupViews from the cached lines; refreshSelectedCategory needs it to be assigned
     * first.
     */
    lateinit var adapters: LineSelectAdapter
    val changeNumberViewModel by viewModels<ChangeNumberViewModel> {
        ChangeNumberViewModelFactory(this)
    }


    /**
     * AppState's selected position wins unless it is -1; then the selected tab index is used
     * instead, e.g. position -1 and tab 2 highlight row 2.
     */
    private fun refreshSelectedCategory() {
        val selectedPosition = AppState.getSelectedPosition()
        if (selectedPosition == -1) {
            adapters.updateSelectedIndex(AppState.getSelectedTabIndex())
        } else {
            adapters.updateSelectedIndex(AppState.getSelectedPosition())
        }
    }
    /**
     * Read only once, when spinnerExpanded is initialised below, so changing it later has no
     * effect on the dropdown.
     */
    var initialExpanded = false
    /**
     * Created empty on first use; its list is replaced when the category request succeeds.
     */
    val categoryListAdapter: CategoryAdapter by lazy {
        CategoryAdapter(emptyList(), this)
    }

    val numberListAdapter: NumberItemAdapter by lazy {
        NumberItemAdapter(context, ArrayList(), -1, this)
    }

    /**
     * Mirrors the category adapter's list; it is reassigned only after a category's numbers
     * arrive, and selectCategoryNumberAt indexes it by category position.
     */
    var categories: MutableList<CategoryListNumberItem> = ArrayList()
    /**
     * Holds the flat list shown in the two-column grid for search results; selectNumberAt indexes
     * it when the position is -1.
     */
    var numbers: List<NumberItemResponse> = ArrayList()
    /**
     * The chosen number, trimmed; empty until a number is picked and cleared again by clearSearch.
     */
    var selectedMdn = ""

    /**
     * Stays -3 until a number is chosen. It then holds the position reported by the adapter, or -2
     * after an exact search match, and is sent to the recap under "position".
     */
    var position = -3

    /**
     * An empty value means category browsing and a non-empty value means a typed search; the
     * observer's loading and failure UI and showNumberList both branch on it.
     */
    private var searchQuery: String = ""
    private var selectedCategory: CategoryListNumberItem? = null
    /**
     * The last request built by loadNumbers, resent by onNumberListRefresh; that refresh requires
     * it to be non-null.
     */
    private var currentRequest: CategoryListNumberRequest? = null

    private var selectedNumberItem: NumberItemResponse? = null

    /**
     * Flipped by each dropdown handler, not set from the dropdown's visibility.
     */
    var spinnerExpanded = initialExpanded
    /**
     * Stays -1 while no category is open; showNumberList writes received numbers into the adapter
     * only when it is set.
     */
    var selectedCategoryIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        handleBackPress(requireParentFragment())
        AppState.setBalanceAlertShown(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_change_number,
            container,
            false
        )
        val profileImageView = binding.imageProfile
        loadAvatar(profileImageView, false, requireContext())

        // Both calls need only the binding, which is why they can run here before the view is
        // returned.
        loadCategories()
        setupViews()

        return binding.root
    }

    private fun setupViews() {

        // While isEnabled is false, a tap does not reach toggleSpinnerDropdown, even though
        // setOnClickListener later sets the view clickable again.
        binding.toolbar.spinnerChoice.apply {
            isClickable = false
            isFocusable = false
            isEnabled = false
            background =
                this@ChangeNumberFragment.context?.let { ContextCompat.getDrawable(it, DrawableIds.bg_number_spinner_choice_forfait) }
        }

        // With no cached lines the dropdown starts with an empty list.
        adapters = LineSelectAdapter(
            AppState.getCachedTransactions() ?: emptyList(),
            this
        )

        binding.toolbar.itemsList.layoutManager =
            LinearLayoutManager(requireContext())
        binding.toolbar.itemsList.adapter = adapters

        binding.toolbar.itemsList.itemAnimator = DefaultItemAnimator()
        binding.toolbar.itemsList.isNestedScrollingEnabled = true

        // Must follow the adapter assignment above, because it calls the adapter.
        refreshSelectedCategory()
        // The active line index is used directly into the cached list, so it must be within that
        // list's bounds.
        val selectedLineIndex = OfferManager.getActiveLineIndex()

        val cachedTransactions = AppState.getCachedTransactions()
        if (!cachedTransactions.isNullOrEmpty()) {
            // Each pair of characters gets a space after it, e.g. "0612345678" becomes "06 12 34
            // 56 78 " and "123" becomes "12 3".
            binding.toolbar.mdnText.text =
                cachedTransactions[selectedLineIndex].mdn?.replace("..".toRegex(), "$0 ")


            setOfferName(cachedTransactions,selectedLineIndex)

            binding.toolbar.subscriptionIcon.setImageResource(
                getSubscriptionIcon(cachedTransactions, selectedLineIndex)
            )
        }
        binding.toolbar.spinnerArrow.visibility = View.GONE
        setupClickListeners()
        // The spacing added while typing is stripped again in searchNumber, so it never reaches
        // the request.
        PhoneFormatter.attachPairSpacing(binding.numberEditText)
    }

    private fun setupClickListeners() {
        binding.numberEditText.setOnClickListener { clearSearch(it) }
        binding.cardLayout.setOnClickListener { hideSpinnerIfOpen(it) }
        binding.imageProfile.setOnClickListener { openProfile(it) }
        binding.thirdIcon.setOnClickListener  { openNotifications(it) }
        binding.toolbar.dismissArea.setOnClickListener { hideSpinnerDropdown(it) }
        binding.toolbar.spinnerChoice.setOnClickListener { toggleSpinnerDropdown(it) }
        binding.footerLayout.setOnClickListener { onSearchClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.cardView.setOnClickListener { openProfileTab(it) }
        binding.thirdIcon.setOnClickListener { openNotificationsTab(it) }
        binding.headerLayout.setOnClickListener { openChangeNumberRecap(it) }
    }

    /**
     * Only the selection is reset here; the typed text stays. With an empty category list,
     * selectedCategoryIndex is left as it was.
     */
    private fun clearSearch(view: View) {
        binding.headerLayout.visibility = View.GONE

        selectedMdn = ""
        if (categoryListAdapter.list.isNotEmpty()) {
            categoryListAdapter.list.forEach { it?.isSelected = false }
            categoryListAdapter.notifyDataSetChanged()
            selectedCategoryIndex = -1
        }
    }

    /**
     * Acts only when the dropdown is visible, so a tap on the card with the dropdown closed leaves
     * spinnerExpanded untouched.
     */
    private fun hideSpinnerIfOpen(view: View) {
        if (binding.toolbar.linesDropdown.visibility == View.VISIBLE) {
            binding.toolbar.linesDropdown.visibility = View.GONE
            binding.separator.visibility = View.GONE
            spinnerExpanded = !spinnerExpanded
        }
    }

    private fun openProfile(view: View) {
        navigateTo(ViewIds.profileFragment)
    }

    private fun openNotifications(view: View) {
        navigateTo(ViewIds.notificationfragment)
    }

    /**
     * Also hides the dismiss area, which toggleSpinnerDropdown shows together with the dropdown so
     * that a tap on it closes both.
     */
    private fun hideSpinnerDropdown(view: View) {
        binding.toolbar.linesDropdown.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.toolbar.dismissArea.visibility = View.GONE
        binding.separator.visibility = View.GONE
        spinnerExpanded = !spinnerExpanded
    }

    /**
     * Decides from spinnerExpanded rather than from the current visibility, so the flag and the
     * views must be kept in step by every handler.
     */
    private fun toggleSpinnerDropdown(view: View) {
        if (spinnerExpanded) {
            binding.toolbar.linesDropdown.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.toolbar.dismissArea.visibility = View.GONE

        } else {
            binding.toolbar.dismissArea.visibility = View.VISIBLE
            binding.toolbar.linesDropdown.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
        }
        spinnerExpanded = !spinnerExpanded
    }

        private fun onSearchClick(view: View) {
            searchNumber()
        }

        /**
         * When onboarding is done or the retry limit equals 1, the activity's bottom sheet is
         * shown instead of navigating; the cast requires the host activity to be MainActivity.
         */
        private fun navigateTo(id: Int) {
            if (AppState.getOnboardingDone() || AppState.getRetryLimit() == 1) {
                (activity as MainActivity).showBottomSheetDialog()
            } else {
                findNavController().navigate(id)
            }
        }

    private fun onBackClick(view: View) {
        // The activity's deeplinkView is cleared before leaving this screen.
        MainActivity.deeplinkView = ""
                findNavController().navigateUp()
    }

    /**
     * A line click only calls homeViewModel.updateTchatState; the number selection on this screen
     * is not changed.
     */
    override fun onLineClick(position: Int, selectedLine: Line) {
        homeViewModel.updateTchatState()
    }


    private fun openProfileTab(view: View) {
        navigateTo(ViewIds.profileFragment)
    }

    private fun openNotificationsTab(view: View) {
        navigateTo(ViewIds.notificationfragment)
    }

    /**
     * With no number chosen yet, the bundle carries an empty number, position -3 and null objects
     * for both serialized entries.
     */
    private fun openChangeNumberRecap(view: View) {
        val bundle = Bundle().apply {
            putString("number", selectedMdn)
            putInt("position", position)
            putSerializable("categorySelected", selectedCategory)
            putSerializable("numeroSelected", selectedNumberItem)
        }
        findNavController().navigate(ViewIds.changeNumberRecapFragment, bundle)
    }

    /**
     * Builds the label and selectedCategory from the tapped number, stores its details, then
     * updates the selection. showSelectedNumber runs before selectNumberAt because both it and
     * updateSelectionAt read isSelected before selectNumberAt toggles it.
     */
    override fun onNumberItemLoaded(position: Int, childPosition: Int,number: NumberItemResponse) {
        binding.fourthValue.visibility = View.VISIBLE
        // Each of the four known categories maps to its own message key. Any other value,
        // including null, hides the label and leaves the span null, which applyChoiceSpan skips.
        val spnna: Spannable? = when(number.category) {
            "NORMAL" -> SpannableString("app_chn_016".getMessage())
            "SILVER" -> SpannableString("app_chn_014".getMessage())
            "GOLD" -> SpannableString("app_chn_013".getMessage())
            "BRONZE" -> SpannableString("app_chn_015".getMessage())
            else -> {
                binding.fourthValue.visibility = View.GONE
                null
            }

        }

        // The span is coloured before the text is set, so the label appears already styled.
        applyChoiceSpan(spnna)
        binding.fourthValue.text = spnna

        // A price that is null or not a number becomes 0f. A null category makes the !! throw;
        // that is caught and logged, and the previous selectedCategory is kept.
        try {
            selectedCategory = CategoryListNumberItem(
                number.category!!,
                number.price?.toFloatOrNull() ?: 0f,
                "",
                1
            )
        } catch (e: Exception) {
            Timber.tag("ChangeNumberFragment").e(e)
        }
        // This overwrites the field with the adapter's position, which is -1 for the flat search
        // grid.
        this.position = position
        selectedMdn = number.mdn?.trim().orEmpty()

        // The tapped number's category, priceHt, feesHt, region and token are stored in AppState
        // through these setters, in the pairing the code shows.
        AppState.setSelectedAccount(number.category)
        AppState.selectedNotification = number.priceHt
        AppState.selectedBillDate = number.feesHt
        AppState.setSelectedTag(number.region)
        AppState.setSelectedPlanTitle(number.token)

        showSelectedNumber(number)
        selectNumberAt(position, childPosition)

    }


    /**
     * Remembers the category and its index before loading, because showNumberList uses that index
     * to place the numbers it receives. The empty query makes loadNumbers send a category request.
     */
    override fun onCategoryItemSelected(position: Int, selectedLine: CategoryListNumberItem) {
        val analyticsBundle = BundleFactory.build(context, StringResources.P019_M1403)
        AnalyticsTracker.trackEvent(
            "M1403_chang_num_choix_formule",
            analyticsBundle
        )
        selectedCategory = selectedLine
        selectedCategoryIndex = position
        loadNumbers(selectedLine, "")
    }

    /**
     * Colours from character 27 in French and from 13 otherwise, up to two characters before the
     * end. setSpan throws if the message is shorter than 29 or 15 characters respectively; a null
     * span does nothing.
     */
    fun applyChoiceSpan(res: Spannable?) {
        if (TextBindings.isFrench) {
            res?.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.number_choise
                    )
                ), 27, res.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            res?.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.number_choise
                    )
                ), 13, res.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Sends currentRequest again without registering an observer, so the result is handled by the
     * observer from the last loadNumbers call.
     */
    override fun onNumberListRefresh() {
        changeNumberViewModel.callGetListNumberAvailable(
            currentRequest!!,
            GsonBuilder().create()
                .fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)?.accessToken ?:""
        )
    }

    /**
     * Sends the request, then (re)registers the single result observer. Because LiveData hands the
     * latest value to a new observer, a result posted before observe runs is still delivered.
     */
    fun loadNumbers(category: CategoryListNumberItem, query: String) {
        // Decoded on each call and passed into showNumberList as the status icon for the submit
        // button.
        val iconOne = BitmapFactory.decodeResource(resources, R.drawable.ic_done_white_48dp)

        searchQuery = query

        // An empty query filters by category name; otherwise the category is left empty and the
        // query searches. Both forms need an active line, because its mdn is forced with !!.
        val request =
            if (query == "") {
                CategoryListNumberRequest(category.category ?: "", OfferManager.getActiveLine()?.mdn!! , "")
            } else {
                CategoryListNumberRequest("", OfferManager.getActiveLine()?.mdn!!, query)
            }

        currentRequest = request

        changeNumberViewModel.callGetListNumberAvailable(
            currentRequest!!,
            GsonBuilder().create()
                .fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)?.accessToken ?:""
        )

        // Removing earlier observers keeps repeated loads from each handling the same result.
        changeNumberViewModel.availabilityResult.removeObservers(viewLifecycleOwner)
        changeNumberViewModel.availabilityResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is UiResult.Success -> {
                    val numbers = result.data
                    showNumberList(numbers, iconOne!!, query)
                }

                is UiResult.Failure -> {
                    val message = result.detail.messageServer
                    binding.progressBar.visibility = View.GONE
                    // Clearing the stored failure keeps it from being replayed to the next
                    // observer.
                    changeNumberViewModel.clearAvailability()
                    // Both branches show the server message; a search failure also hides the
                    // submit button and the footer.
                    if (searchQuery.isNullOrEmpty()) {
                        (activity as MainActivity).showErrorPopupConfig(message)
                    }
                    else{
                        binding.submitButton.visibility = View.GONE
                        binding.footerPanel.visibility = View.GONE
                        (activity as MainActivity).showErrorPopupConfig(message)
                    }
                }

                UiResult.Loading -> {
                    Timber.tag("responseGetListNumberAvailable").d("Loading")
                    // A category load shows the progress bar, while a search animates the submit
                    // button and hides the footer.
                    if (searchQuery.isNullOrEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.submitButton.visibility = View.VISIBLE
                        binding.footerPanel.visibility = View.GONE
                        binding.submitButton.start()
                    }
                }
                // A null value is ignored.
                null -> {}
            }
        })
    }

    /**
     * Registers its observer once, since it runs only from onCreateView; the result is cleared
     * after use so it is not handled again.
     */
    fun loadCategories() {
        changeNumberViewModel.callGetListNumberCategory(
            GsonBuilder().create()
                .fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)?.accessToken ?: ""
        )

        changeNumberViewModel.categoryResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is UiResult.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.optionsList.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    binding.optionsList.adapter = categoryListAdapter
                    val data = result.data
                    // Each category starts with an empty number list; showNumberList fills it when
                    // that category's numbers arrive.
                    for (item in data) {
                        item.numbers = ArrayList()
                    }
                    // Categories are sorted by displayOrder, highest first, e.g. orders 1, 3, 2
                    // show as 3, 2, 1.
                    categoryListAdapter.list = data.sortedWith(DisplayOrderComparator())
                    categoryListAdapter.notifyDataSetChanged()
                    changeNumberViewModel.clearCategories()
                }

                is UiResult.Failure -> {
                    val errorMessage = result.detail.messageServer
                    binding.progressBar.visibility = View.GONE
                    changeNumberViewModel.clearCategories()
                    (activity as MainActivity).showErrorPopupConfig(errorMessage)
                }

                UiResult.Loading -> {
                    Timber.tag("responseGetListNumberCategory").d("Loading")
                    binding.progressBar.visibility = View.VISIBLE
                }
                null -> {}
            }
        })
    }

    /**
     * Position -1 means the flat grid; any other value is a category index. Selection toggles as
     * in this example: with A selected, tapping C clears A and selects C, and tapping A again
     * clears it, leaving nothing selected.
     */
    fun selectNumberAt(position: Int, childPosition: Int) {
        if (position == -1) {
            updateSelectionAt(childPosition)

            for (item in numbers) {
                if (item.isSelected) {
                    item.isSelected = false
                } else {
                    item.isSelected = item.mdn == numbers[childPosition].mdn
                }
            }
            numberListAdapter.notifyDataSetChanged()

        } else {
            selectCategoryNumberAt(position, childPosition)
        }
    }

    fun selectCategoryNumberAt(position: Int, childPosition: Int) {
        // The state is read before the loop toggles it, so the header shows when the tapped number
        // is about to become selected.
        val selectNumberWithMdn = categories[position].numbers!![childPosition].isSelected
        if (selectNumberWithMdn) {
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
        }
        // The !! calls throw if the category has no number list or a number has no mdn.
        for (item in categories[position].numbers!!) {
            if (item.isSelected) {
                item.isSelected = false
            } else {
                item.isSelected =
                    item.mdn!! == categories[position].numbers!![childPosition].mdn!!
            }
        }
        // Only that category's row is redrawn.
        categoryListAdapter.notifyItemChanged(position)
    }

    class DisplayOrderComparator : Comparator<CategoryListNumberItem> {
        override fun compare(
            o1: CategoryListNumberItem,
            o2: CategoryListNumberItem
        ): Int {
            // The arguments are swapped to get descending order; a null displayOrder, if present,
            // sorts last.
            return compareValues(o2.displayOrder, o1.displayOrder)
        }
    }

    /**
     * Whitespace is stripped, so "06 12" becomes "0612" (four characters) and is searched. A query
     * shorter than three characters does nothing beyond hiding the label and the header.
     */
    fun searchNumber() {
        binding.fourthValue.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        val query = binding.numberEditText.text.toString().replace("\\s".toRegex(), "")
        if (query.length >=3) {
            val analyticsBundle = BundleFactory.build(context, StringResources.P019_M1401)
            AnalyticsTracker.trackEvent(
                "M1401_chang_num_search_num",
                analyticsBundle
            )
            binding.submitButton.visibility = View.VISIBLE

            binding.footerPanel.visibility = View.GONE
            // With a non-empty query, loadNumbers builds the request from the query alone, so this
            // empty category is not sent.
            loadNumbers(CategoryListNumberItem("", 0f, "", null), query)
         }
    }

    fun showNumberList(data: List<NumberItemResponse>, iconOne: Bitmap, query: String) {
        // searchQuery was set by the same loadNumbers call that produced this result, so it
        // matches the query passed here.
        Timber.tag("liste numbers :").d("getListNumberAvailable: %s", data.size)
        binding.extraPanel.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        if (searchQuery != "") {
            // An exact match shows the searched number, a partial match lists the results,
            // no match at all shows the unavailable state.
            var showIndisponible = true
            var exactMatch = false
            // Only the first matching entry decides the outcome: for query "0612", a first entry
            // "212612345678" is a partial match, even if an exact match follows.
            for (response in data) {
                // A leading "212" is replaced by "0", e.g. "212612345678" becomes "0612345678", so
                // results compare with the locally typed query.
                val mdn = toLocalMdn(response.mdn)
                if (mdn == query) {
                    showIndisponible = false
                    exactMatch = true
                    break
                } else if (mdn.contains(query)) {
                    showIndisponible = false
                    exactMatch = false
                    break
                }
            }

            if (showIndisponible) {
                showUnavailableNumbers(data)
            } else if (exactMatch) {
                showSearchedNumbers(data, iconOne, query)
            } else {
                showAvailableNumbers(data, iconOne)
            }
        } else {
            // A category result is stored in the open category only, which becomes the single
            // selected one; categories then mirrors the adapter list for selectCategoryNumberAt.
            binding.progressBar.visibility = View.GONE
            if (selectedCategoryIndex != -1) {
                categoryListAdapter.list[selectedCategoryIndex]?.numbers = data
                categoryListAdapter.list.forEach { it?.isSelected = false }
                categoryListAdapter.list[selectedCategoryIndex]?.isSelected = true
                categoryListAdapter.notifyDataSetChanged()
                categories = categoryListAdapter.list as MutableList<CategoryListNumberItem>
            }
        }
        // Clearing after every result keeps the same data from being handled again by a later
        // observer.
        changeNumberViewModel.clearAvailability()

    }

    /**
     * Shows the partial-match results in a two-column grid. numbers is set to the same data so
     * that selectNumberAt(-1, ...) indexes what is on screen.
     */
    fun showAvailableNumbers(data: List<NumberItemResponse>, iconOne: Bitmap) {
        binding.submitButton.setStatus(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.dispo
            ), iconOne
        )
        binding.footerPanel.visibility = View.VISIBLE
        binding.extraPanel.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.submitButton.visibility = View.GONE
        binding.footerLabel.text = "app_chn_010".getMessage()
        binding.footerPanel.setBackgroundResource(DrawableIds.number_status_disponible_bg)
        binding.footerLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.dispo
            )
        )
        binding.footerPanel.visibility = View.VISIBLE
        binding.itemsList.layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.itemsList.adapter = numberListAdapter
        numberListAdapter.list = data.toMutableList()
        numbers = data
        numberListAdapter.notifyDataSetChanged()
    }


    /**
     * Shows the unavailable state but still lists the returned numbers in the grid, keeping
     * numbers in step with the adapter.
     */
    fun showUnavailableNumbers(data: List<NumberItemResponse>) {
        val analyticsBundle = BundleFactory.build(context, StringResources.P019_M1409)
        AnalyticsTracker.trackEvent(
            "M1409_chang_search_num_indispo",
            analyticsBundle
        )
        binding.footerPanel.visibility = View.VISIBLE
        binding.extraPanel.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        binding.submitButton.visibility = View.GONE
        binding.itemsList.layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.itemsList.adapter = numberListAdapter
        numberListAdapter.list = data.toMutableList()
        numbers = data
        numberListAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the exact match to the label and the selection fields, then shows the available
     * status through showCategoryStatus when that match has a category.
     */
    fun showSearchedNumbers(
        data: List<NumberItemResponse>,
        iconOne: Bitmap,
        query: String
    ) {
        var spnna: Spannable? = null
        binding.fourthValue.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.VISIBLE
        // Only the exact match sets the label, selectedCategory, selectedMdn and the AppState
        // values. An unknown category leaves the span null.
        for (response in data.filter { toLocalMdn(it.mdn) == query }) {
            when (response.category) {
                "NORMAL" -> spnna = SpannableString("app_chn_016".getMessage())
                "SILVER" -> spnna = SpannableString("app_chn_014".getMessage())
                "GOLD" -> spnna = SpannableString("app_chn_013".getMessage())
                "BRONZE" -> spnna = SpannableString("app_chn_015".getMessage())
                else -> {
                    binding.fourthValue.visibility = View.GONE
                }
            }

            applyChoiceSpan(spnna)
            binding.fourthValue.text = spnna

            // A null category throws from !!, which is caught, and the previous selectedCategory
            // is kept.
            try {
                selectedCategory = CategoryListNumberItem(
                    response.category!!,
                    response.price?.toFloatOrNull() ?: 0f,
                    "",
                    1
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            selectedMdn = response.mdn?.trim().orEmpty()

            AppState.setSelectedAccount(response.category)
            AppState.selectedNotification = response.priceHt
            AppState.selectedBillDate = response.feesHt
            AppState.setSelectedTag(response.region)
            AppState.setSelectedPlanTitle(response.token)
        }
        val analyticsBundle = BundleFactory.build(context, StringResources.P019_M1402)
        AnalyticsTracker.trackEvent(
            "M1402_chang_num_search_num_dispo",
            analyticsBundle
        )
        binding.submitButton.setStatus(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.dispo
            ), iconOne
        )

        // The category is found again with the same local comparison; with no category,
        // showCategoryStatus is skipped.
        val category = data.find { response -> toLocalMdn(response.mdn) == query }?.category
        if (category != null) {
            showCategoryStatus(category)
        }
    }

    /**
     * Sets position to -2, the value the recap receives after a number picked by exact search. The
     * last line makes the label visible whichever branch ran.
     */
    fun showCategoryStatus(category: String) {
        position = -2
        binding.submitButton.visibility = View.GONE
        binding.footerLabel.text = "app_chn_010".getMessage()
        binding.footerPanel.setBackgroundResource(DrawableIds.number_status_disponible_bg)
        binding.footerLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(), ColorRes.dispo
            )
        )
        binding.footerPanel.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.VISIBLE
        var spnna: Spannable? = null
        when (category) {
            "NORMAL" -> spnna = SpannableString("app_chn_016".getMessage())
            "SILVER" -> spnna = SpannableString("app_chn_014".getMessage())
            "GOLD" -> spnna = SpannableString("app_chn_013".getMessage())
            "BRONZE" -> spnna = SpannableString("app_chn_015".getMessage())

            else -> {
                binding.fourthValue.visibility = View.GONE
            }
        }

        applyChoiceSpan(spnna)
        binding.fourthValue.text = spnna

        binding.fourthValue.visibility = View.VISIBLE

    }

    /**
     * Keeps the response for the recap. isSelected still holds the state from before this tap:
     * false means the number is being chosen, so it is written into the field grouped in pairs;
     * true means it is being released, so the field is cleared and footerLayout is restyled and
     * made clickable.
     */
    fun showSelectedNumber(response: NumberItemResponse) {
        selectedNumberItem = response
        if (!response.isSelected) {
            val analyticsBundle = BundleFactory.build(context, StringResources.P019_M1405)
            AnalyticsTracker.trackEvent(
                "M1405_chang_num_select",
                analyticsBundle
            )
            val mdn = toLocalMdn(response.mdn)
            binding.numberEditText.setText(PhoneFormatter.groupInPairs(mdn))
            binding.footerLabel.text = "app_chn_010".getMessage()
            binding.footerPanel.setBackgroundResource(DrawableIds.number_status_disponible_bg)
            binding.footerLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.dispo
                )
            )
            binding.footerPanel.visibility = View.VISIBLE

        } else {
            binding.numberEditText.setText("")
            binding.footerPanel.visibility = View.GONE
            binding.footerLayout.setBackgroundResource(DrawableIds.factures_selected_historique_bg)
            binding.thirdValue.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
            binding.firstIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.white
                )
            )
            binding.footerLayout.isClickable = true
        }
    }

    /**
     * A null mdn gives an empty string; only the first three characters are replaced, and numbers
     * without the prefix pass through unchanged.
     */
    private fun toLocalMdn(mdn: String?): String =
        mdn?.let { if (it.startsWith("212")) "0" + it.substring(3) else it } ?: ""

    /**
     * The comparison ignores case, so "home" gives the home icon; a null or any other type gives
     * the prepaid icon.
     */
    private fun getSubscriptionIcon(response: List<Line>, position: Int): Int {
        return if ("HOME" ==
                response[position].subscriptionType?.uppercase()
        ) {
            DrawableIds.ic_subscription_home
        } else DrawableIds.ic_subscription_prepaid
    }

    /**
     * Reads the state before selectNumberAt toggles it, so analytics and the header fire only when
     * a number is being selected.
     */
    fun updateSelectionAt(childPosition: Int) {
        val isSelectedNumber = numbers[childPosition].isSelected
        if (isSelectedNumber) {
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            val analyticsBundle = BundleFactory.build(context, StringResources.P019_M1405)
            AnalyticsTracker.trackEvent(
                "M1405_chang_num_select",
                analyticsBundle
            )
        }
    }

    /**
     * The French offer name is used when the app is in French, and offernameAr otherwise.
     */
    private fun setOfferName(cachedTransactions: List<Line>, selectedLineIndex: Int) {
        val isLanguageFrench = TextBindings.isFrench
        if (isLanguageFrench) {
            binding.toolbar.offerNameText.text = cachedTransactions[selectedLineIndex].offernameFr
        } else {
            binding.toolbar.offerNameText.text = cachedTransactions[selectedLineIndex].offernameAr
        }
    }

    class HomeViewModelFactory(
        private val owner: ChangeNumberFragment
    ) : ViewModelProvider.Factory {
        /**
         * Returns the component's HomeViewModel whatever class is requested, through an unchecked
         * cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return owner.getAppComponent().provideHomeViewModel() as T
        }
    }

    class ChangeNumberViewModelFactory(
        private val owner: ChangeNumberFragment
    ) : ViewModelProvider.Factory {
        /**
         * Returns the component's ChangeNumberViewModel whatever class is requested, through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return owner.getAppComponent().provideChangeNumberViewModel() as T
        }
    }
}
