/*
 * Drives the recharge screen: it lists the lines from OfferManager in a dropdown, loads recharge
 * products and favourites for the chosen line or a typed number through RechargeViewModel, and
 * keeps a cart in AppState that a shared payment bottom sheet is opened over. onCreateView calls
 * initRechargeView, which wires the listeners and starts initRechargeList; the view model's
 * LiveData then drives setupCategories and observeFavourites. Adapters and the line list call back
 * into onProductSelectionChanged, onShowAction and onLineClick, which update the cart, its count
 * and total, and re-mark the selected products. Companion fields, including the running total and
 * the payment sheet, are shared by every instance.
 */
package com.eltara.ma.app.ui.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.recharge.Categories
import com.eltara.ma.app.data.models.recharge.CategorySimplifier
import com.eltara.ma.app.data.models.recharge.CategoryWithProducts
import com.eltara.ma.app.data.models.recharge.FavouriteRecharge
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.dashboard.PaymentBottomSheetFragment
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.ui.myLine.CountryRomaingBottomSheetFragment
import com.eltara.ma.app.ui.myLine.RoamingViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.anim.HeightAnimation
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import app.di.getAppComponent
import app.databinding.FavoritesBinding
import app.di.appComponent
import app.image.capitalizeFirst
import com.eltara.ma.app.common.extensions.gone
import app.image.handleBackPress
import app.image.hideKeyboard
import app.image.appendAll
import app.image.loadAvatar
import app.image.removeWhitespace
import com.eltara.ma.app.common.extensions.visible
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import phone.format.PhoneFormatter
import app.session.OfferManager
import app.analytics.AnalyticsLogger
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The override methods below are the entry points that the adapters and the line list call, since
 * this fragment is passed to them as their listener.
 */
class RechargeFragment : Fragment(), RechargeListener,RechargeScreen,LineClickListener {

    /**
     * Read only once, to give panelVisible its starting value of false.
     */
    private var expanded = false
    /**
     * Created in initRechargeView over OfferManager's lines; initRechargeView and onLineClick move
     * its highlighted index.
     */
    lateinit var adapters: LineSelectAdapter

    /**
     * Injected in onAttach; resetRechargeView emits its refresh trigger after the screen has been
     * reset.
     */
    @Inject
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Read from the main_position argument in onCreate.
     */
    private var mainPosition: Int = 0
    lateinit var binding : FavoritesBinding
    /**
     * True while the line dropdown is open. Every handler that opens or closes the dropdown flips
     * it, so it stays in step with the view only if each path toggles it exactly once.
     */
    private var panelVisible = expanded
    /**
     * Scoped to the activity, so the instance that the factory takes from the app component is
     * shared with other fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent().homeViewModel() as T
        }
    }

    /**
     * Fragment-scoped; product list and favourites requests both go through it, and its two
     * LiveData streams feed observeLoadingState and observeFavourites.
     */
    private val rechargeViewModel: RechargeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent().rechargeViewModel() as T
        }
    }
    /**
     * Fragment-scoped and used only by displayCountriesList to fetch the roaming product list.
     */
    private val roamingViewModel: RoamingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent().roamingViewModel() as T
        }
    }
    /**
     * One sheet instance per fragment, which showCountrySheet removes and shows again.
     */
    private val countryRoamingSheet = CountryRomaingBottomSheetFragment()
    /**
     * Products whose id matches a favourite. observeFavourites rebuilds it; the collapsed card
     * shows only its first entry.
     */
    private var favouriteProducts: ArrayList<Product> = ArrayList()
    /**
     * A copy of favouriteProducts taken in observeFavourites; the voir plus expand branch shows it
     * in full.
     */
    private var products: ArrayList<Product> = ArrayList()
    /**
     * Lines passed in the list_line_offer argument. AppState's selected category index is used as
     * an index into it when tagging and marking cart products, and its first entry is used once
     * onboarding is done.
     */
    private var lines: ArrayList<Line> = ArrayList()
    /**
     * Category list from the last successful product load, kept so that selections can be cleared
     * and re-marked from the cart.
     */
    private var categories: ArrayList<CategoryWithProducts?> = ArrayList()
    /**
     * Products added here while AppState data is loaded. initRechargeView and onLineClick take
     * them back out of the shared cart.
     */
    private var selectedCart: ArrayList<Product>? = ArrayList()

    /**
     * State shared by every RechargeFragment instance that lasts as long as the class is loaded,
     * so it outlives any single fragment.
     */
    companion object {
        // Set in onCreate to the most recent instance. Check isInstanceSet before reading it,
        // because reading an unassigned lateinit throws.
        lateinit var instance : RechargeFragment
        // Whether the favourites list is expanded. It is static, so the state carries over to a
        // recreated fragment.
        private var panelExpanded = false
        // Used as the running sum inside calculateCartTotal despite its name; most entry points
        // reset it to 0 before summing.
        var selectedPosition: Int? = 0
        // A single payment sheet shared by all instances. Every path that shows it checks isAdded
        // first, so the same instance is never added twice.
        val paymentSheet = PaymentBottomSheetFragment()

        val isInstanceSet: Boolean
            get() = ::instance.isInitialized

        // Resets selectedPosition to 0, adds each product's final price parsed as Int, and returns
        // the sum. Missing or unparsable prices count as 0: prices "10", "25" and "5.5" give 35,
        // because "5.5" is not an Int. The cart must not be null.
        fun calculateCartTotal(cart: ArrayList<Product>?): Int? {
            selectedPosition = 0
            for (item in cart!!) {
                selectedPosition = selectedPosition?.plus(item.pricing?.finalPrice?.toIntOrNull() ?: 0)
            }
            return selectedPosition
        }
    }
    /**
     * Empty ProductAdapter with a blank category that holds this fragment as its listener from
     * construction.
     */
    private var categoryAdapterHolder = ProductAdapter(
        ArrayList(),Categories("", "", "",""),
        /* listener = */ this
    )
    /**
     * Category list adapter; setupCategories, onShowAction and refreshCart push data into it.
     */
    private var categoryAdapter = CategoryAdapter(
        ArrayList(),
        this
    )
    /**
     * Adapter for the favourites card: when collapsed it holds the first favourite, when expanded
     * the whole list.
     */
    private var productAdapter = ProductAdapter(
        ArrayList(),Categories("", "", "",""),
        this
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so that sharedViewModel is set before any later lifecycle method
        // can use it.
        appComponent().inject(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException unless this fragment is nested inside
        // another fragment.
        val parentFragment = requireParentFragment()
        parentFragment.handleBackPress()

        // Published through the companion before the arguments are read.
        instance= this
        // A null arguments bundle or a missing list_line_offer casts null to a non-null list and
        // throws. getInt returns 0 for an absent main_position key, so only a null bundle fails
        // that assertion.
        lines = arguments?.getSerializable("list_line_offer") as ArrayList<Line>
        mainPosition = arguments?.getInt("main_position")!!
        AppState.setRechargeHelper(this)
        // Turns on hardware acceleration for the hosting window.
        this.activity?.let {
            it.getWindow()?.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)}

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        Logger.tag("tag").e("onCreateView: ")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false)
        // Swipe gestures on the cart bar go to ContextSheetDialog, which opens the payment sheet
        // on an upward swipe.
        binding.bottomCartRecharge.setOnTouchListener(ContextSheetDialog(this,requireContext()))
        // Profile and notification taps open their screens only when onboarding is not done and
        // the retry limit is not 1. Otherwise the activity's bottom sheet dialog is shown instead.
        binding.imageProfile.setOnClickListener {
            if(!AppState.getOnboardingDone()&&AppState.getRetryLimit()!=1)
                 findNavController().navigate(R.id.profileFragment)
            else (activity as MainActivity).showBottomSheetDialog()
        }

        // The same condition chooses between the loaded avatar and the visitor placeholder image.
        if(!AppState.getOnboardingDone()&&AppState.getRetryLimit()!=1)  loadAvatar(binding.imageProfile,
            true, requireContext()
        ) else binding.imageProfile.setImageResource(R.drawable.ic_visitor_profile)
        binding.notification.setOnClickListener { if(!AppState.getOnboardingDone()&&AppState.getRetryLimit()!=1)
            findNavController().navigate(R.id.notificationfragment) else (activity as MainActivity).showBottomSheetDialog() }
        initRechargeView()
        this.observeLoadingState()
        return binding.root
    }

    /**
     * Builds the screen state in order: line panel and line adapter, selected line, first request,
     * cart cleanup, back button, cart bar and recyclers. It runs from onCreateView and again from
     * resetRechargeView, and each listener it sets replaces the one set before on the same view.
     */
    private fun initRechargeView() {
        hideRecyclerCard()
        // Resets the shared running total before any cart sum is taken.
        selectedPosition = 0
        binding.lineHeader.manageLinesButton.visibility = View.GONE
        binding.lineHeader.manageLinesButton.text = "app_w_0359".getMessage()
        onManageLineClick()
        binding.favoritesText.setOnClickListener { toggleFavourites() }
        setupLinePanel()
        adapters = LineSelectAdapter(OfferManager.getLines(), this)
        binding.lineHeader.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.lineHeader.itemsList.adapter = adapters
        binding.lineHeader.itemsList.itemAnimator = DefaultItemAnimator()
        binding.lineHeader.itemsList.isNestedScrollingEnabled = true
        // Finds the line whose mdn exactly matches the stored offer name, case-sensitive; when
        // nothing matches, line is null.
        val line = OfferManager.getLines().firstOrNull { it.mdn.equals(AppState.getSelectedOfferName(), ignoreCase = false) }
        OfferManager.getLines().indexOf(line)
        OfferManager.getLines().indexOf(line)
        OfferManager.getLines().indexOf(line)
        // indexOf gives -1 when no line matched. That -1 becomes both the selected category index
        // and the adapter's highlight, and the re-marking of cart products is skipped while the
        // index is -1.
        AppState.setSelectedCategoryIndex(OfferManager.getLines().indexOf(line))
        adapters.updateSelectedIndex(OfferManager.getLines().indexOf(line))
        // Writes the matched mdn back, so a stored name that matches no line is replaced by null.
        AppState.setSelectedOfferName(line?.mdn)
        // With a null line, no request starts in the data-loaded or pre-onboarding branches of
        // initRechargeList; only the onboarding-done branch, which uses lines[0], still loads
        // products.
        initRechargeList(line)
        // With no typed number, the products this fragment added are taken out of the shared cart
        // and the bar's total is redrawn after each removal. The size check is also true when the
        // cached cart is null, and then the removals do nothing.
        if (AppState.getSelectedMsisdn() == null) {
            if (AppState.getCachedLines()?.size != 0) {
                for (product in selectedCart!!) {
                    AppState.getCachedLines()?.remove(product)
                    selectedPosition = 0
                    binding.articleNumber.text = "${calculateCartTotal(AppState.getCachedLines())} Dh"
                }
            }
        }
        binding.backBtn.setOnClickListener {
            MainActivity.deeplinkView = ""
            findNavController().popBackStack()
        }
        // refreshCart and setupRecyclers run last, after the line and cart state above is settled.
        refreshCart()
        setupRecyclers()
    }

    /**
     * Wires the three ways of opening or closing the line dropdown and keeps panelVisible in step.
     * The spinner toggles according to panelVisible, while taps on the content or on the dismiss
     * area only close the dropdown.
     */
    private fun setupLinePanel() {
        showLineHeader()
        // Only closes the dropdown, and flips panelVisible only when the dropdown was actually
        // open.
        binding.contentLayout.setOnClickListener {
            if (binding.lineHeader.linesDropdown.visibility == View.VISIBLE) {
                binding.lineHeader.linesDropdown.visibility = View.GONE
                binding.actionLayout.visibility = View.GONE
                panelVisible = !panelVisible
            }
        }
        // Closes the dropdown without checking and flips panelVisible. This relies on the dismiss
        // area being visible only while the dropdown is open, and the spinner handler shows and
        // hides the two together.
        binding.lineHeader.dismissArea.setOnClickListener {
            binding.lineHeader.linesDropdown.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            binding.lineHeader.dismissArea.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            panelVisible = !panelVisible
        }
        binding.lineHeader.spinnerChoice.setOnClickListener {
            if (panelVisible) {
                binding.lineHeader.linesDropdown.visibility = View.GONE
                binding.actionLayout.visibility = View.GONE
                binding.lineHeader.dismissArea.visibility = View.GONE
            } else {
                binding.lineHeader.dismissArea.visibility = View.VISIBLE
                binding.lineHeader.linesDropdown.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.VISIBLE
            }
            panelVisible = !panelVisible
        }
        // The product list starts empty until favourites arrive.
        productAdapter.updateList(ArrayList())
        // Keeps the cart bar drawn above its sibling views.
        binding.bottomCartRecharge.bringToFront()
        binding.subtitleText.text = "app_w_0358".getMessage()
        // After onboarding the spinner is disabled, so the line cannot be changed from this
        // screen.
        if (AppState.getOnboardingDone()) {
            binding.lineHeader.spinnerChoice.isClickable = false
            binding.lineHeader.spinnerChoice.isFocusable = false
            binding.lineHeader.spinnerChoice.isEnabled = false
        }
        binding.notification.setOnClickListener { if(!AppState.getOnboardingDone()&&AppState.getRetryLimit()!=1)
            findNavController().navigate(R.id.notificationfragment) else (activity as MainActivity).showBottomSheetDialog() }
    }

    /**
     * Attaches layout managers and adapters, then sets the handlers for expanding the favourites,
     * opening the cart and opening the payment sheet.
     */
    fun setupRecyclers() {
        binding.categoriesRecycler.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
        binding.categoriesRecycler.adapter = categoryAdapter
        binding.categoriesRecycler.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)

        binding.categoriesRecycler.adapter = categoryAdapter
        binding.productRecycler.layoutManager =LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false)
        binding.productRecycler.adapter = productAdapter
        // favCard's visibility serves as the expanded flag: GONE means collapsed, so the tap
        // expands the list; any other visibility means the tap collapses it.
        binding.voirPlusBtn.setOnClickListener { v ->

            //if user expand the the list
            if (binding.favCard.visibility== View.GONE){
                v.isActivated=true
                binding.productRecycler.adapter = productAdapter
                productAdapter.updateList(products)
                binding.favCard.visibility= View.VISIBLE
                // Animates recyclerCard from the small_height integer resource to big_height over
                // 200 ms.
                val a1 = HeightAnimation(
                    binding.recyclerCard, this.context?.resources!!.getInteger(R.integer.small_height), this.context?.resources!!.getInteger(R.integer.big_height)
                )
                a1.interpolator = AccelerateInterpolator()
                a1.duration = 200
                binding.recyclerCard.animation = a1
                binding.recyclerCard.startAnimation(a1)
                binding.subtitleText.text = "app_w_0431".getMessage()
                // The M200 event is logged only when a position is selected and cached
                // transactions exist. The same guard comes before the collapse, number entry and
                // manage-line events.
                if (AppState.getSelectedPosition() != -1) {
                    val cachedTransactions = AppState.getCachedTransactions()
                    if (cachedTransactions != null && cachedTransactions.isNotEmpty()) {
                        val mv = AnalyticsBundles.createBundle(
                            context, R.string.P008_M200
                        )
                        AnalyticsTracker.logEvent(
                           "M200_Rech_voir_plus", mv
                        )

                    }
                }
            }else{
                //if user reduce the list
                v.isActivated=false
                binding.favCard.visibility= View.GONE
                binding.productRecycler.adapter = productAdapter
                productAdapter.updateList(favouriteProducts)
                // The reverse of the expand animation, from big_height back to small_height. The
                // layout height is set to WRAP_CONTENT before the animation starts.
                val a2 = HeightAnimation(
                    binding.recyclerCard, this.context?.resources!!.getInteger(R.integer.big_height), this.context?.resources!!.getInteger(R.integer.small_height)
                )
                binding.recyclerCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                a2.interpolator = AccelerateInterpolator()
                a2.duration = 200
                binding.recyclerCard.animation = a2
                binding.recyclerCard.startAnimation(a2)
                productAdapter.notifyItemChanged(0,favouriteProducts.size-1)
                // On collapse the subtitle carries the product count; for example, 3 products add
                // " ( 3 )" after the message.
                binding.subtitleText.text = "app_w_0358".getMessage() + " ( ${products.size} )"
                if (AppState.getSelectedPosition() != -1) {
                    val cachedTransactions = AppState.getCachedTransactions()
                    if (cachedTransactions != null && cachedTransactions.isNotEmpty()) {
                        val mv = AnalyticsBundles.createBundle(
                            context, R.string.P008_M200
                        )
                        AnalyticsTracker.logEvent(
                           "M200_Rech_voir_plus", mv
                        )

                    }
                }

            }
        }
        // Opens the payment sheet only when the shared cart holds at least one product.
        binding.bottomContainer.setOnClickListener {
            logAdapterItems()
            if (!AppState.getCachedLines().isNullOrEmpty()){
                binding.bottomCartRecharge.visibility=View.VISIBLE
                showBottomSheetDialog()
            }
        }
        // Filled with the cart value on each tap of mainLayout.
        val bundle = Bundle()
        // Opens the payment sheet and logs M300 with the active line's details. The recharge types
        // are the product names joined by commas, so names A and B give "A,B"; a null name becomes
        // empty, and an empty cart gives null.
        binding.mainLayout.setOnClickListener {
            Logger.tag("panier").d("showScreen: %s", selectedPosition)
            bundle.putString(
                "valeur_panier",
                calculateCartTotal(AppState.getCachedLines()).toString()
            )
            showBottomSheetDialog()
            val mv = AnalyticsEvents.buildPaymentBundle(requireContext(),
                rechargesAmount = calculateCartTotal(AppState.getCachedLines()).toString(),
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(Locale.ROOT),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.capitalizeFirst(),
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)?.capitalizeFirst(),
                rechargeType = AppState.getCachedLines()?.map { c -> c.productName ?: "" }?.reduceOrNull { acc, name -> "$acc,$name" }
            )
            AnalyticsTracker.logEvent(
                "M300_P_Ouvrir_panier", mv
            )
        }
        binding.panierBtn.setOnClickListener { showBottomSheetDialog() }
        binding.bottomCartRecharge.setOnClickListener { showBottomSheetDialog() }
    }

    /**
     * Removes the sheet and then shows it unless it is still attached. commit is asynchronous, so
     * the isAdded check prevents a second add of the same instance.
     */
    private fun showCountrySheet(){
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.beginTransaction().remove(countryRoamingSheet).commit()
        activity?.let {
            if (!countryRoamingSheet.isAdded) countryRoamingSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Uses the same remove-then-show steps as showCountrySheet, but withResumed holds the show
     * until the fragment is resumed. A call made while the fragment is stopped is therefore
     * deferred instead of committing a transaction after the state has been saved.
     */
    private fun showBottomSheetDialog() {
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.beginTransaction().remove(paymentSheet).commit()

        lifecycleScope.launch {
            withResumed {
                activity?.let {
                    if (!paymentSheet.isAdded) {
                        paymentSheet.show(it.supportFragmentManager, "ModalBottomSheet")
                    }
                }
            }
        }
    }

    /**
     * Opens a sheet where the user types another phone number to recharge. A valid number becomes
     * the selected msisdn and starts a product load for it. An invalid one shows the error state,
     * which InputTextWatcher clears on the next keystroke.
     */
    private fun showBottomSheetPayerProcheDialog() {
        // The cart bar is hidden and the selected line cleared while a number is being entered.
        binding.bottomCartRecharge.visibility=View.GONE
        AppState.setSelectedLine(null)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_recharge_proche)
        val confirmBtn = bottomSheetDialog.findViewById<TextView>(R.id.confirm_Btn)
        val backBtn = bottomSheetDialog.findViewById<ImageView>(R.id.back_arrow)
        val number = bottomSheetDialog.findViewById<EditText>(R.id.numberEditText)
        val af = bottomSheetDialog.findViewById<TextView>(R.id.under_text)
        val ef = bottomSheetDialog.findViewById<TextView>(R.id.description_text)
        val email_layout= bottomSheetDialog.findViewById<TextInputLayout>(R.id.email_layout)

        val phoneMessage =bottomSheetDialog.findViewById<TextView>(R.id.message_error_text_view)
        val errorIcon=     bottomSheetDialog.findViewById<ImageView>(R.id.error_ic)
        // The number field must exist in the sheet layout, otherwise the null assertion throws.
        PhoneFormatter.attachPairSpacing(number!!)
        confirmBtn?.text = "app_w_0472".getMessage()
        af?.text = "app_w_0359".getMessage()
        email_layout?.hint = "app_w_645".getMessage()
        ef?.text = "app_w_644".getMessage()
        number.hint= "app_w_647".getMessage()
        // Clears errors while the user types and enables confirm only for a valid number.
        val textWatcher = InputTextWatcher(email_layout,phoneMessage,errorIcon,this,confirmBtn)
        number.addTextChangedListener(textWatcher)

        confirmBtn?.setOnClickListener {
            // Empty input does nothing at all, not even the error state.
            if (number.text.toString().length>0){
                if (AppState.getSelectedPosition() != -1) {
                    val cachedTransactions = AppState.getCachedTransactions()
                    if (cachedTransactions != null && cachedTransactions.isNotEmpty()) {
                        val mv = AnalyticsBundles.createBundle(
                            context, R.string.P008_M205
                        )
                        AnalyticsTracker.logEvent(
                            "M205_Rech_saisie_numero_MV", mv
                        )

                    }
                }

                it.hideKeyboard()
                // Validation runs on the text with whitespace removed, but the msisdn is stored
                // exactly as typed.
                if (PhoneFormatter.isValidPhone(number.text.toString().removeWhitespace())) {

                    AppState.setRefreshing(true)
                    AppState.setSelectedMsisdn(number.getText().toString())
                    // initRechargeList(null) finishes on the main thread before
                    // payerProcheDialogBody requests products for the typed number, because
                    // withContext waits for its block to complete.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) { initRechargeList(null) }
                        payerProcheDialogBody()
                    }
                    bottomSheetDialog.dismiss()
                } else {
                    email_layout?.isErrorEnabled=true
                    errorIcon?.visibility=View.VISIBLE
                    // When the input layout has exactly two children, the second one is hidden
                    // while the error is shown.
                    if (email_layout != null && email_layout.childCount == 2) { email_layout.getChildAt(1).visibility =View.GONE }
                    phoneMessage?.text=getString(R.string.msg_error_proche)
                }
                // Runs for both valid and invalid input and updates the header from the stored
                // msisdn.
                refreshSelectedNumber()
            }

        }
        backBtn?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Clears the shared cart and all selection state so that the next instance starts empty. The
     * cached cart must be non-null at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppState.getCachedLines()!!.clear()
        AppState.setSelectedRowIndex(0)
        // Runs before categories is cleared, so the Product objects themselves lose their
        // isSelected flag and do not just drop out of this list.
        resetProductSelection(categories)
        categories.clear()
        selectedCart?.clear()
        favouriteProducts.clear()
        products.clear()
    }
    override fun onResume() {
        // Each resume resets the running total and marks the session inactive in AppState.
        super.onResume()
        selectedPosition = 0
        AppState.setSessionActive(false)
    }

    /**
     * Sets the manage-lines handler: it closes the dropdown if it is open, logs M204 with the
     * block parameter, then opens the number entry sheet.
     */
    fun onManageLineClick() {

        binding.lineHeader.manageLinesButton.setOnClickListener {
            if (binding.lineHeader.linesDropdown.visibility == View.VISIBLE) {
                binding.lineHeader.linesDropdown.visibility = View.GONE
                binding.actionLayout.visibility = View.GONE
                panelVisible = !panelVisible
            }
            if (AppState.getSelectedPosition() != -1) {
                val cachedTransactions = AppState.getCachedTransactions()
                if (cachedTransactions != null && cachedTransactions.isNotEmpty()) {
                    val mv = AnalyticsBundles.createBundle(
                        context, R.string.P008_M204
                    )
                    mv.putString(getString(R.string.Bloc), getString(R.string.Toutes_les_offres))
                    AnalyticsTracker.logEvent(
                        "M204_Rech_pour_un_proche", mv
                    )

                }
            }

            showBottomSheetPayerProcheDialog()
        }
    }

    /**
     * Requests recharge products for the current line and observes the result. On failure it hides
     * the progress bar, shows the server message and clears the list. On success it keeps only the
     * roaming products in AppState and opens the country sheet.
     */
    override fun displayCountriesList() {
        GlobalScope.launch(Dispatchers.Main) {
            // Skips the request when there is no current line or that line has no mdn.
            OfferManager.getCurrentLine()?.mdn?.let { roamingViewModel.fetchRechargeList(it) }
        }
        roamingViewModel.rechargeList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Failure -> {
                    binding.progress.gone()
                    (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    roamingViewModel.clearRechargeList()
                }
                is UiResult.Success -> {
                    binding.progress.gone()
                    // A null or empty roaming list becomes an empty ArrayList, so AppState always
                    // receives a list.
                    val simplifier = CategorySimplifier(state.data as ArrayList<Product>)
                    val roamingProducts: MutableList<Product> =
                        if (simplifier.getRoamingList().isNullOrEmpty()) ArrayList()
                        else simplifier.getRoamingList() as MutableList<Product>
                    AppState.setRoamingProducts(roamingProducts)
                    // The list is cleared once it has been handled, before the country sheet is
                    // shown.
                    roamingViewModel.clearRechargeList()
                    showCountrySheet()
                }
                UiResult.Loading -> binding.progress.visible()
                null -> {}
            }
        }
    }

    /**
     * Removes earlier observers first, so the repeated calls from onCreateView and
     * resetRechargeView leave a single observer. The shimmer is visible exactly while the state is
     * Loading. Success reveals the category views and passes the products to setupCategories.
     * Failure hides the loading and bottom layouts and shows the server message. A null state only
     * hides the shimmer.
     */
    private fun observeLoadingState() {
        try {
            rechargeViewModel.rechargeState.removeObservers(viewLifecycleOwner)
            rechargeViewModel.rechargeState.observe(viewLifecycleOwner) { state ->
                binding.shimmerLayout.isVisible = state is UiResult.Loading
                when (state) {
                    is UiResult.Failure -> {
                        binding.loadingLayout.visibility = View.GONE
                        binding.bottomLayout.visibility = View.GONE
                        (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    }
                    is UiResult.Success -> {
                        binding.loadingLayout.visibility = View.GONE
                        binding.categoriesLayout.visibility = View.VISIBLE
                        binding.categoriesRecycler.visibility = View.VISIBLE
                        binding.bottomLayout.visibility = View.VISIBLE
                        binding.progress.visibility = View.GONE
                        setupCategories(state.data as ArrayList<Product>)
                    }
                    UiResult.Loading -> {
                        binding.bottomLayout.visibility = View.VISIBLE
                        binding.categoriesRecycler.visibility = View.GONE
                    }
                    null -> {}
                }
            }
        } catch (e: Exception) {
            // Reached when no view exists and getViewLifecycleOwner throws, for example; no
            // observer is registered in that case.
            e.printStackTrace()
        }
    }

    /**
     * Replaces categories with those built from the product list and shows them. When a cart
     * exists and the selected index is not -1, selections are cleared and re-marked from the cart
     * before favourites are observed.
     */
    private fun setupCategories(list: ArrayList<Product>) {
        val simplifier = CategorySimplifier(list)
        categories = ArrayList(simplifier.getCategoriesWithProducts())
        categoryAdapter.updateCategories(simplifier.getCategoriesWithProducts())
        categoryAdapter.notifyDataSetChanged()
        // Both favourite lists are emptied until observeFavourites fills them.
        favouriteProducts = ArrayList()
        products = ArrayList()
        if (!AppState.getCachedLines().isNullOrEmpty() && AppState.getSelectedCategoryIndex() != -1) {
            categoryAdapter.updateCategories(markSelectedProducts(AppState.getCachedLines(),resetProductSelection(categories)))
        }
        // get favourite list
        observeFavourites(list)
    }

    /**
     * On success, collects each product from list whose numeric id equals a favourite's id, in the
     * order of list, then shows the collapsed view. For example, product ids "12" and "15" with
     * favourites [15] give one favourite, product 15. A product that appears twice among the
     * favourites is added twice. Each productId must be a non-null numeric string, because it goes
     * through toInt. On failure, the card stops taking clicks and shows a count of 0.
     */
    fun observeFavourites(list: ArrayList<Product>) {
        rechargeViewModel.favouriteState.removeObservers(viewLifecycleOwner)
        rechargeViewModel.favouriteState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Failure -> {
                    binding.recyclerCard.isClickable=false
                    binding.contentLayout.isClickable=false
                    binding.voirPlusBtn.isClickable=false
                    binding.subtitleText.text= "app_w_0358".getMessage() + " ( 0 )"
                }
                is UiResult.Success -> {
                    // Success hides the lines layout and reveals the favourites card.
                    binding.linesLayout.visibility = View.GONE
                    binding.recyclerCard.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                    favouriteProducts = ArrayList()
                    products = ArrayList()

                    val favourites = state.data as ArrayList<FavouriteRecharge>
                    // With no favourites the container is hidden; displayFavourites then handles
                    // the empty case.
                    if (favourites.size==0){
                        binding.favContainer.visibility = View.GONE
                    }
                    for (product in list){
                        for (fav in favourites){
                            if (product.productId!!.toInt() == fav.productId) favouriteProducts.add(product)
                        }
                    }
                    // products starts as a copy of the favourites, and the expand branch shows it.
                    products = ArrayList(favouriteProducts)

                    displayFavourites()
                }
                else -> Unit
            }
        }
    }

    /**
     * With no favourites, hides the toggle, the arrow and the voir plus button and empties the
     * adapter. Otherwise it shows only the first favourite, shows the toggle text only for two or
     * more, and puts the count in the subtitle, so 3 favourites give "( 3 )".
     */
    fun displayFavourites() {
        if (favouriteProducts.isEmpty()){
            binding.recyclerCard.isClickable=false
            binding.contentLayout.isClickable=false
            binding.voirPlusBtn.isClickable=false
            binding.voirPlusBtn.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.subtitleText.text= "app_w_0358".getMessage() + " ( 0 )"
            binding.favoritesText.visibility =View.GONE
            binding.favoritesArrow.visibility =View.GONE
            productAdapter.updateList(arrayListOf())
            productAdapter.notifyDataSetChanged()
        }else{
            if (favouriteProducts.size>1){
                binding.favoritesText.text= "${"app_w_0358".getMessage()} ( ${favouriteProducts.size} )"
                binding.favoritesText.visibility =View.VISIBLE
                binding.favoritesArrow.visibility =View.VISIBLE
            }
            binding.subtitleText.text= "${"app_w_0358".getMessage()} ( ${favouriteProducts.size} )"
            productAdapter.updateList(arrayListOf(favouriteProducts[0]))
            productAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Empties the cart, rebuilds the screen and its observer, hides the cart UI and any visible
     * payment sheet, then navigates. With navigateToEtoile it goes to etoile33Fragment with
     * bundle; otherwise it goes back. The refresh trigger is emitted afterwards in lifecycleScope.
     */
    fun resetRechargeView(navigateToEtoile: Boolean = false, bundle: Bundle = bundleOf()) {

        selectedPosition = 0
        AppState.getCachedLines()!!.clear()
        // initRechargeView runs again on the same binding, so its listeners replace the earlier
        // ones.
        initRechargeView()
        observeLoadingState()
        binding.panierCount.visibility = View.GONE
        binding.bottomCartRecharge.visibility = View.GONE
        if (paymentSheet?.isVisible == true) {
            paymentSheet.dismiss()
        }
        if (navigateToEtoile) findNavController()
            .navigate(R.id.etoile33Fragment,bundle)
        else findNavController().popBackStack()

       lifecycleScope.launch {
           sharedViewModel.emitRefreshTrigger()
       }
    }

    private fun hideRecyclerCard() {
        binding.recyclerCard.visibility = View.GONE
    }

    /**
     * When data is loaded and onboarding is not done, shows the placeholder with the stored
     * msisdn. When neither holds, shows the mdn and offer name. After onboarding neither branch
     * runs and the header is left as it is.
     */
    fun refreshLineHeader() {
            if (AppState.getDataLoaded() && !AppState.getOnboardingDone()) {
                binding.lineHeader.mdnText.visibility = View.GONE
                binding.lineHeader.offerNameText.visibility = View.GONE
                binding.lineHeader.linePlaceholder.visibility = View.VISIBLE
                binding.lineHeader.linePlaceholder.text = AppState.getSelectedMsisdn()
            } else if (!AppState.getDataLoaded() && !AppState.getOnboardingDone()) {
                binding.lineHeader.mdnText.visibility = View.VISIBLE
                binding.lineHeader.offerNameText.visibility = View.VISIBLE
                binding.lineHeader.linePlaceholder.visibility = View.GONE
            }

    }

    /**
     * Flips the static panelExpanded flag: expanded shows every favourite, collapsed shows only
     * the first. The collapsed branch reads favouriteProducts[0], so it needs at least one
     * favourite; displayFavourites shows favoritesText for two or more favourites and hides it
     * when there are none.
     */
    @SuppressLint("SetTextI18n")
    fun toggleFavourites() {
        panelExpanded = !panelExpanded
        if (panelExpanded) {
            binding.favoritesText.text = "app_w_0431".getMessage()
            productAdapter.updateList(favouriteProducts)
            productAdapter.notifyDataSetChanged()
        } else {
            binding.favoritesText.text = "app_w_0358".getMessage() + " ( ${favouriteProducts.size} )"
            productAdapter.updateList(arrayListOf(favouriteProducts[0]))
            productAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onShowAction() {
        selectedPosition = 0
        binding.articleNumber.text = calculateCartTotal(AppState.getCachedLines()).toString().appendAll("app_w_0418".getMessage() ?: "")
        binding.panierCount.text = AppState.getCachedLines()?.size.toString()
        val mv = AnalyticsEvents.buildPaymentBundle(requireContext(),
            rechargesAmount = calculateCartTotal(AppState.getCachedLines()).toString(),
            offerName = OfferManager.getActiveLine()?.offerName?.lowercase(Locale.ROOT),
            offerType = OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
            planType = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
            segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)?.capitalizeFirst(),
            rechargeType = AppState.getCachedLines()?.map { c -> c.productName ?: "" }?.reduceOrNull { acc, name -> "$acc;$name" }
        )

        if (AppState.getCachedLines()?.size==0){
            binding.panierCount.visibility = View.GONE
            binding.bottomCartRecharge.visibility = View.GONE
            Logger.tag("supp").d("onShowAction: ")
            AnalyticsTracker.logEvent(
                "M303_P_Suppression_panier", mv
            )
            if (paymentSheet.isVisible) {
                paymentSheet.dismiss()
            }
        }
        else {
            binding.panierCount.visibility = View.VISIBLE
            binding.bottomCartRecharge.visibility = View.VISIBLE
            AnalyticsTracker.logEvent(
                "M302_P_Modification_panier", mv
            )
            // In the non-empty case the total is redrawn from AppState.getCartTotal, replacing the
            // sum computed above.
            binding.articleNumber.text = AppState.getCartTotal().toString().appendAll("app_w_0418".getMessage() ?: "")
        }


        if (AppState.getSelectedCategoryIndex() != -1) {
            categoryAdapter.updateCategories(markSelectedProducts(AppState.getCachedLines(),resetProductSelection(categories)))
        }
    }

    /**
     * Switches the screen to another line. It resets the token, closes the dropdown, redraws the
     * header, drops the typed number, stores the new index and line info, removes this fragment's
     * cart products, shows the loading layout and loads products for the new line.
     */
    override fun onLineClick(position: Int, myLine: Line) {
        MainActivity.activityInstance.resetToken()
        AppState.setLineChanged(true)
        panelVisible = !panelVisible
        binding.lineHeader.linesDropdown.visibility = View.GONE
        binding.lineHeader.dismissArea.visibility = View.GONE
        adapters.updateSelectedIndex(position)
        binding.actionLayout.visibility = View.GONE
        // Inserts a space after every two characters, so "0612345678" becomes "06 12 34 56 78 "
        // with a trailing space; an odd last character stays alone.
        binding.lineHeader.mdnText.text = myLine.mdn?.replace(Regex(".."), "$0 ")
        // French uses offernameFr and any other language uses offernameAr; each falls back to
        // offerName when null.
        if (isFrench) binding.lineHeader.offerNameText.text =
            myLine.offernameFr ?: myLine.offerName else binding.lineHeader.offerNameText.text =
            myLine.offernameAr ?: myLine.offerName
        // A subscription type of HOME, compared in upper case, gets the home icon; anything else,
        // including null, gets the prepaid icon.
        binding.lineHeader.subscriptionIcon.setImageResource(if ("HOME" == myLine.subscriptionType?.uppercase(
                Locale.ROOT)
        ) R.drawable.ic_subscription_home else R.drawable.ic_subscription_prepaid)
        AppState.setRefreshing(false)
        AppState.setSelectedMsisdn(null)
        // The clicked position becomes the selected category index that markSelectedProducts uses
        // to look up the line.
        AppState.setSelectedCategoryIndex(position)
        AppState.setActiveLineInfo(OfferManager.buildLineInfo(myLine))
        binding.lineHeader.mdnText.visibility = View.VISIBLE
        binding.lineHeader.offerNameText.visibility = View.VISIBLE
        binding.lineHeader.linePlaceholder.visibility = View.GONE
        if (AppState.getSelectedMsisdn() == null) {
            if (AppState.getCachedLines()?.size != 0) {
                for (product in selectedCart!!) {
                    AppState.getCachedLines()?.remove(product)
                    selectedPosition = 0
                    binding.articleNumber.text = calculateCartTotal(AppState.getCachedLines()).toString().appendAll("app_w_0418".getMessage() ?: "")
                    binding.bottomCartRecharge.visibility = View.GONE
                }
            }
        }
        AppState.setSelectedOfferName(myLine.mdn)
        binding.categoriesLayout.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.categoriesRecycler.visibility = View.GONE
        binding.linesLayout.visibility = View.VISIBLE
        binding.recyclerCard.visibility = View.GONE
        binding.categoriesLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.favContainer.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        // The load is handed to the main thread asynchronously, so it runs after this click
        // handler returns; OfferManager.getLines() must have an entry at position.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) { initRechargeList(OfferManager.getLines()[position]) }
        }
    }

    /**
     * Adds a product to the shared cart in AppState or removes it, tags it with a line, logs
     * analytics, and redraws the count, the total and the cart bar's visibility.
     */
    override fun onProductSelectionChanged(isSelected: Boolean, product: Product) {
        selectedPosition = 0
        val bundle = Bundle()
        if (isSelected) {
            // With data loaded, the product is tagged with the typed msisdn and also recorded in
            // selectedCart, so a later line change can remove it. Otherwise it is tagged with the
            // mdn of lines at the selected index, which must be in range.
            if (AppState.getDataLoaded()) {
                product.lineSelected = AppState.getSelectedMsisdn()
                AppState.getCachedLines()?.add(product)
                selectedCart?.add(product)
                AppState.setSelectedCategoryIndex(0)

                    binding.panierCount.text =
                        AppState.getCachedLines()?.size.toString()

            } else {
                // After onboarding, or when the retry limit is 1, the index is forced to 0, so the
                // first passed line is used.
                if (AppState.getOnboardingDone() || AppState.getRetryLimit() == 1) AppState.setSelectedCategoryIndex(
                    0
                )

                    product.lineSelected = lines[AppState.getSelectedCategoryIndex()].mdn

                    AppState.getCachedLines()?.add(product)
                    binding.panierCount.text =
                        AppState.getCachedLines()?.size.toString()

            }
            trackAddToCart(bundle,product)
        } else {
            // trackAddToCart fills bundle with the product name, the price and the cart value, and
            // the removal event below then sends the same bundle.
            AppState.getCachedLines()?.remove(product)
            product.isSelected = false
            trackAddToCart(bundle,product)
            AnalyticsLogger.sendEventWithBundle(
                "M206_Rech_suppression_panier",
                getString(R.string.P008_M200),
                requireContext(),
                bundle
            )
            binding.panierCount.text = AppState.getCachedLines()?.size.toString()

        }
        binding.articleNumber.text = calculateCartTotal(AppState.getCachedLines()).toString().appendAll("app_w_0418".getMessage() ?: "")
        // An empty cart hides the count and the bar and logs M303 with a null recharge type,
        // because reduceOrNull gives null for an empty list.
        if (AppState.getCachedLines()?.size == 0) {
            binding.panierCount.visibility = View.GONE
            binding.bottomCartRecharge.visibility = View.GONE
            val mv = AnalyticsEvents.buildPaymentBundle(requireContext(),
                rechargesAmount = calculateCartTotal(AppState.getCachedLines()).toString(),
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(Locale.ROOT),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(Locale.ROOT),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT),
                segment = OfferManager.getActiveLine()?.segment?.lowercase(Locale.ROOT)?.capitalizeFirst(),
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase(Locale.ROOT)?.capitalizeFirst(),
                rechargeType = AppState.getCachedLines()?.map { c -> c.productName ?: "" }?.reduceOrNull { acc, name -> "$acc;$name" }
            )
            AnalyticsTracker.logEvent(
                "M303_P_Suppression_panier", mv
            )


        } else {
            binding.panierCount.visibility = View.VISIBLE
            binding.bottomCartRecharge.visibility = View.VISIBLE
        }

    }

    fun logAdapterItems(){
        val items = categoryAdapterHolder.products!!
        for (i in 0 until items.size) { items[i].toString() }
    }

    /**
     * Clears isSelected on every product of every category in place and returns the same list, so
     * the call can be chained into markSelectedProducts. Each entry and its productsList must be
     * non-null.
     */
    fun resetProductSelection(list: ArrayList<CategoryWithProducts?>): ArrayList<CategoryWithProducts?> {
        for (products in list) {
            for (item in products?.productsList!!) {
                item?.isSelected = false
            }
        }
        return list
    }

    // Marks as selected the products of the cart that belong to the currently selected line
    fun markSelectedProducts(cached: ArrayList<Product>?, categories: ArrayList<CategoryWithProducts?>): ArrayList<CategoryWithProducts?> {
        for (item in cached!!) {
            for (category in categories) {
                if (item.lineSelected == lines[AppState.getSelectedCategoryIndex()].mdn) {
                    val catId = item.categories?.firstOrNull { it.isSelected == true }?.catId
                    if (catId == category?.categorie?.catId) {
                        category?.productsList?.firstOrNull { cat -> cat.productId == item.productId }?.isSelected = true
                        category?.productsList?.firstOrNull { cat -> cat.productId == item.productId }?.lineSelected = item.lineSelected
                    }
                }
            }
        }
        return categories
    }

    /**
     * Acts only when the shared cart is non-empty: it shows the count, the bar and the total, and
     * re-marks selections whenever a line index is set.
     */
    fun refreshCart() {
        selectedPosition = 0
        if (!AppState.getCachedLines().isNullOrEmpty()) {
            binding.panierCount.text = AppState.getCachedLines()?.size.toString()
            binding.panierCount.visibility = View.VISIBLE
            binding.bottomCartRecharge.visibility = View.VISIBLE
            if (AppState.getCachedLines()?.size == 0) {
                binding.panierCount.visibility = View.GONE
                binding.bottomCartRecharge.visibility = View.GONE
                if (paymentSheet.isVisible) {
                    paymentSheet.dismiss()
                }
            } else {
                binding.panierCount.visibility = View.VISIBLE
                binding.bottomCartRecharge.visibility = View.VISIBLE
                binding.articleNumber.text = calculateCartTotal(AppState.getCachedLines()).toString().appendAll("app_w_0418".getMessage() ?: "")
            }
            if (AppState.getSelectedCategoryIndex() != -1) {
                categoryAdapter.updateCategories(markSelectedProducts(AppState.getCachedLines(),resetProductSelection(categories)))
            }
        }
    }

    /**
     * Scrolls scrollTabs to the y position of the child at position, for positions above 2 only.
     * getChildAt counts laid-out children, so position must be one of them.
     */
    override fun scrollToCategory(position: Int){
        if (position > 2) {
            val previousY = binding.categoriesRecycler.getChildAt(position).y
            binding.scrollTabs.smoothScrollTo(0, previousY.toInt())
        }
    }

    /**
     * Fills the header from line; a null line leaves the header unchanged.
     */
    fun showLineInfo(line: Line?) {
        if (line != null) {
            binding.lineHeader.mdnText.text = line.mdn?.replace(Regex(".."), "$0 ")
            if (isFrench) binding.lineHeader.offerNameText.text =
                line.offernameFr ?: line.offerName else binding.lineHeader.offerNameText.text =
                line.offernameAr ?: line.offerName
            binding.lineHeader.subscriptionIcon.setImageResource(if ("HOME" == line.subscriptionType?.uppercase(
                    Locale.ROOT)
            ) R.drawable.ic_subscription_home else R.drawable.ic_subscription_prepaid)
        }
    }

    /**
     * Starts the requests for a line according to AppState. With data loaded it redraws the
     * header, shows the shimmer and asks only for favourites. With no data and onboarding not done
     * it asks for the products and favourites of line and shows its info. Once onboarding is done
     * it ignores line, loads lines[0], which must exist, and hides the favourites parts.
     */
    fun initRechargeList(line: Line?) {


        if ( AppState.getDataLoaded()) {

            refreshLineHeader()
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) { binding.shimmerLayout.isVisible = true }
            }
            line?.mdn?.let {
                // The token comes from the connectedUser JSON in preferences; when nothing is
                // stored or the stored user has no token, an empty token is sent.
                val user = GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("connectedUser", null), ClientResponse::class.java
                )
                rechargeViewModel.getFavouriteRechargeList(it, user?.accessToken ?: "")
            }
            binding.lineHeader.subscriptionIcon.setImageResource(R.drawable.ic_subscription_prepaid)
           if (!AppState.getOnboardingDone()) line?.mdn?.let {
               val user = GsonBuilder().create().fromJson(
                   PreferencesHolder.preferences.getString("connectedUser", null), ClientResponse::class.java
               )
               rechargeViewModel.getFavouriteRechargeList(it, user?.accessToken ?: "")
            }

        }else{
            if (!AppState.getOnboardingDone()) {
                line?.mdn?.let { rechargeViewModel.getRechargeList(it) }

                line?.mdn?.let {
                    val user = GsonBuilder().create().fromJson(
                        PreferencesHolder.preferences.getString("connectedUser", null), ClientResponse::class.java
                    )
                    rechargeViewModel.getFavouriteRechargeList(
                        it, user?.accessToken
                            ?: ""
                    )
                }
                showLineInfo(line)
            }
            else{
                // The first passed line is shown in the placeholder with its mdn split into pairs,
                // and the same text is stored as the selected number label.
                val currentLine = lines[0]
                binding.lineHeader.linePlaceholder.text = currentLine.mdn?.replace(Regex(".."), "$0 ")
                binding.lineHeader.subscriptionIcon.setImageResource(if ("HOME" == currentLine.subscriptionType?.uppercase(
                        Locale.ROOT)
                ) R.drawable.ic_subscription_home else R.drawable.ic_subscription_prepaid)
                AppState.setSelectedNumberLabel( currentLine.mdn?.replace(Regex(".."), "$0 "))
                currentLine.mdn?.let { rechargeViewModel.getRechargeList(it) }
                binding.linesLayout.visibility= View.GONE
                binding.recyclerCard.visibility=View.GONE
                binding.contentLayout.visibility=View.GONE
            }
        }
    }

    /**
     * Applies the same rules as refreshLineHeader; setupLinePanel calls it before setting its
     * listeners.
     */
    fun showLineHeader() {
        if (AppState.getDataLoaded() && !AppState.getOnboardingDone()) {

                binding.lineHeader.mdnText.visibility = View.GONE
                binding.lineHeader.offerNameText.visibility = View.GONE
                binding.lineHeader.linePlaceholder.visibility = View.VISIBLE
                binding.lineHeader.linePlaceholder.text = AppState.getSelectedMsisdn()

        } else if (!AppState.getDataLoaded() && !AppState.getOnboardingDone()) {

                binding.lineHeader.mdnText.visibility = View.VISIBLE
                binding.lineHeader.offerNameText.visibility = View.VISIBLE
                binding.lineHeader.linePlaceholder.visibility = View.GONE

        }
    }

    /**
     * Clears the selected line whenever a number is stored, hides the cart count, then applies the
     * same header rules as refreshLineHeader.
     */
    fun refreshSelectedNumber() {
        if (!AppState.getSelectedMsisdn().isNullOrEmpty()) AppState.setSelectedLine(null)
        binding.panierCount.visibility = View.GONE

        if (AppState.getDataLoaded() && !AppState.getOnboardingDone()) {
                binding.lineHeader.mdnText.visibility = View.GONE
                binding.lineHeader.offerNameText.visibility = View.GONE
                binding.lineHeader.linePlaceholder.visibility = View.VISIBLE
                binding.lineHeader.linePlaceholder.text = AppState.getSelectedMsisdn()
        } else if (!AppState.getDataLoaded() && !AppState.getOnboardingDone()) {
                binding.lineHeader.mdnText.visibility = View.VISIBLE
                binding.lineHeader.offerNameText.visibility = View.VISIBLE
                binding.lineHeader.linePlaceholder.visibility = View.GONE
        }
    }

    /**
     * Enables confirm with the filled background only when the number, with whitespace removed,
     * passes isValidPhone; otherwise it disables confirm with the transparent background. A
     * fragment without a context leaves the background null.
     */
    fun updateConfirmButton(number: String, confirmBtn: TextView?) {
        if (PhoneFormatter.isValidPhone(number.removeWhitespace())) {
            confirmBtn?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg) }
            confirmBtn?.isEnabled = true
        } else {
            confirmBtn?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
            confirmBtn?.isEnabled = false
        }
    }

    /**
     * Puts the product name, its final price and the current cart total into bundle and sends
     * M203. product.pricing must be non-null, and computing the total resets selectedPosition.
     */
    fun trackAddToCart(bundle: Bundle,product: Product) {
        bundle.putString("Type_recharge", product.productName)
        bundle.putString("Montant_recharge", product.pricing!!.finalPrice)
        bundle.putString("valeur_panier", calculateCartTotal(AppState.getCachedLines()).toString())
        AnalyticsLogger.sendEventWithBundle(
            "M203_Rech_Ajout_panier",
            getString(R.string.P008_M200),
            requireContext(),
            bundle
        )
    }

    /**
     * On the main thread, loads products for the stored msisdn, which must be set, and hides the
     * favourites card.
     */
    private suspend fun payerProcheDialogBody() {
        withContext(Dispatchers.Main) {
            val vm = rechargeViewModel
            val mdn = AppState.selectedMsisdn!!
            vm.getRechargeList(mdn)
            hideRecyclerCard()
        }
    }
    /**
     * Returns the app component's roaming view model for whatever class is requested, through an
     * unchecked cast.
     */
    private class RoamingViewModelFactory(private val f: RechargeFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return f.getAppComponent().roamingViewModel as T
        }
    }

    /**
     * Returns the component's recharge view model for whatever class is requested, through an
     * unchecked cast.
     */
    private class RechargeViewModelFactory(private val f: RechargeFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return f.getAppComponent().rechargeViewModel as T
        }
    }

    /**
     * Returns the component's home view model for whatever class is requested, through an
     * unchecked cast.
     */
    private class HomeViewModelFactory(private val f: RechargeFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return f.getAppComponent().homeViewModel as T
        }
    }

    /**
     * Loads products for the stored msisdn when one is set, then hides the favourites card.
     */
    private fun initRechargeListBody() {
        AppState.selectedMsisdn?.let { rechargeViewModel.getRechargeList(it) }
        hideRecyclerCard()
    }

    /**
     * Touch listener for the cart bar: after the base handling, an upward swipe opens the payment
     * sheet.
     */
    private class ContextSheetDialog(
        private val outer: RechargeFragment,
        ctx: Context
    ) : SwipeGestureListener(ctx) {
        override fun onSwipeUp() {
            super.onSwipeUp()
            outer.showBottomSheetDialog()
        }
    }

    // Resets the error state while the user types and forwards the final text.
    private class InputTextWatcher(
        private val inputLayout: TextInputLayout?,
        private val messageView: TextView?,
        private val statusIcon: ImageView?,
        private val outer: RechargeFragment,
        private val resultView: TextView?
    ) : TextWatcher {
        /**
         * Called after every change with the whole text, so confirm stays enabled only while the
         * current number is valid.
         */
        override fun afterTextChanged(editable: Editable?) {
            outer.updateConfirmButton(editable.toString(), resultView)
        }

        /**
         * Any keystroke clears the error, message and icon that the confirm handler set.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputLayout?.error = ""
            inputLayout?.isErrorEnabled = false
            messageView?.text = ""
            statusIcon?.visibility = View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    /**
     * Shows the shared payment sheet when the activity exists and the sheet is not attached.
     * Unlike showBottomSheetDialog, it does not remove the sheet first or wait for the resumed
     * state.
     */
    private class ShowBottomSheetAction(private val f: RechargeFragment) : kotlin.jvm.functions.Function0<Unit> {
        override fun invoke() {
            f.activity?.let { act ->
                if (!Companion.paymentSheet.isAdded) Companion.paymentSheet.show(act.getSupportFragmentManager(), "ModalBottomSheet")
            }
        }
    }

    /**
     * Before onboarding is done, the entry at position in AppState.cachedReceipts must be a Line
     * with an mdn, and products and favourites are loaded for it. After onboarding, products are
     * loaded for the first line in OfferManager.
     */
    private fun onItemClickBody(position: Int) {
        if (!AppState.onboardingDone) {
            val vm = rechargeViewModel
            val mdn = (AppState.cachedReceipts[position] as Line).mdn!!
            vm.getRechargeList(mdn)
            val vm2 = rechargeViewModel
            val mdn2 = (AppState.cachedReceipts[position] as Line).mdn!!
            val token = PreferencesHolder.getPreferences().getString("connectedUser", null)
            val clientResponse = GsonBuilder().create().fromJson(token, ClientResponse::class.java)
            val accessToken = clientResponse?.accessToken ?: ""
            vm2.getFavouriteRechargeList(mdn2, accessToken)
        } else {
            val vmLines = OfferManager.getLines()
            vmLines[0].mdn?.let { rechargeViewModel.getRechargeList(it) }
        }
    }
}
