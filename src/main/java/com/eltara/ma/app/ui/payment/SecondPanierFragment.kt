/*
 * Shows the payment methods for the current cart and sends the user to the screen that handles the
 * chosen method. onViewCreated takes one of two paths. When AppState.sessionActive or
 * AppState.balanceAlertShown is set, it shows a fixed one-item card list whose pay button submits
 * or forwards a card payment. Otherwise it loads the methods from the view model, or from
 * AppState.paymentResponse when returning through the back stack, and setupPaymentMethods turns
 * them into PaymentAdapter items. The fragment passes itself to the adapter as its
 * FavouriteToggleListener, so onFavouriteToggled records the chosen position and enables the pay
 * button. onPayClicked then logs analytics and navigates by the method code at that position. A
 * card submission chains LiveData results: a CRM id yields a migration request, and the migration
 * result opens the credit card payment screen.
 */
package com.eltara.ma.app.ui.payment

import timber.log.Timber
import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.Migration.Billing
import com.eltara.ma.app.data.models.myLine.Migration.RequestMigrationPaiment
import com.eltara.ma.app.data.models.payment.Methods
import com.eltara.ma.app.data.models.payment.PaymentItem
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.data.models.payment.RedirectUrls
import com.eltara.ma.app.ui.dashboard.FavouriteToggleListener
import com.eltara.ma.app.ui.identification.SignatureFragment
import com.eltara.ma.app.ui.myLine.PaimentChangeNumbreFragment
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.databinding.ShimmerListBinding7
import app.di.injector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.session.OfferManager
import app.image.capitalizeFirst

class SecondPanierFragment : Fragment(), FavouriteToggleListener {
    /**
     * Position of the chosen method in paymentItemResponse.methods, set only by onFavouriteToggled
     * and defaulting to 0. navigateByPaymentCode indexes methods with it, so it must stay inside
     * that list.
     */
    private var selectedMethodIndex = 0
    private lateinit var binding: ShimmerListBinding7
    private lateinit var secondPanierAdapter: PaymentAdapter
    /**
     * Set only in onFavouriteToggled. onPayClicked, navigateByMethod and submitPayment do nothing
     * while it is false.
     */
    private var isPaymentSelected = false
    /**
     * Starts as a default instance. It is replaced by the one-method placeholder in onViewCreated,
     * by the cached AppState.paymentResponse, or by a successful load in observeMethods.
     */
    private var paymentItemResponse: PaymentItemResponse = PaymentItemResponse()
    /**
     * Backing list for the adapter. It is reset before each call to setupPaymentMethods because
     * that method only appends.
     */
    private var paymentItems: MutableList<PaymentItem> = ArrayList()

    /**
     * The LiveData fields paymentMethods, crm and migration on this view model drive every
     * asynchronous flow in the fragment.
     */
    private val viewModel: PaymentsMethodeListViewModel by viewModel { injector.paymentsMethodeListViewModel }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second_panier, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialiser une variable locale pour conserver la valeur de fromBackStack
        var isFromBackStack = false
        // The flag counts as set only when the current entry's SavedStateHandle holds Boolean true
        // under "fromBackStack". A missing key or a false value both leave it false.
        val navBackStackEntry = findNavController().currentBackStackEntry
        isFromBackStack = navBackStackEntry?.savedStateHandle?.get<Boolean>("fromBackStack") == true

        // Créer un observer pour détecter lors d'un ON_RESUME si on revient depuis le BackStack
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Vérifier si la clé "fromBackStack" est présente dans le SavedStateHandle du NavBackStackEntry
                if (navBackStackEntry?.savedStateHandle?.contains("fromBackStack") == true) {
                    // On each resume of the entry, the key is read again and then removed. A later
                    // resume therefore does not see the same value twice.
                    isFromBackStack = navBackStackEntry.savedStateHandle.get<Boolean>("fromBackStack") == true
                    navBackStackEntry.savedStateHandle.remove<Boolean>("fromBackStack") // Nettoyer la clé après avoir récupéré la valeur
                }
            }
        }

        // The observer is attached to the back stack entry's lifecycle, which can outlive this
        // fragment's view, so it is removed explicitly below.
        navBackStackEntry?.lifecycle?.addObserver(observer)

        // Supprimer l'observer lors de la destruction de la vue du fragment
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Detaching on view destruction keeps a recreated view from stacking extra
                // observers on the same entry.
                navBackStackEntry?.lifecycle?.removeObserver(observer)
            }
        })

        // Localize item title
        val paymentItemList = mutableListOf(
            PaymentItem(
                0,
                LocalizedMessages.findMessage("app_w_675"),
                DrawableIds.carte_bancaire,
                DrawableIds.carte_bancaire,
                false
            )
        )

        // A session or balance-alert flow gets a single local card item and never requests methods
        // from the server.
        if (AppState.sessionActive || AppState.balanceAlertShown) {
            showPaymentList(paymentItemList, view)
        } else {
            // This one-element placeholder gives methods[selectedMethodIndex] an element at the
            // default index 0 before any load completes. It also covers the case where a load
            // fails and the placeholder is never replaced.
            paymentItemResponse = PaymentItemResponse(
                listOf(
                    Methods(
                        "",
                        ""
                    )
                )
            )


            // On a back stack return, this fills the list synchronously from the cache. Otherwise
            // it starts a request whose result reaches observeMethods, which is registered on the
            // next lines.
            loadPaymentItems(isFromBackStack)
            Timber.tag("caaard").d("den = %s", AppState.selectedUsername)
            observeMethods()
            // This adapter wraps the still-empty paymentItems and is not attached to listView
            // here. setupPaymentMethods builds and attaches the adapter actually shown.
            secondPanierAdapter = PaymentAdapter(context, paymentItems, this)

            // Update your BackButton
            binding.backButton.setOnClickListener {
                // setupPaymentMethods later replaces this listener with one that pops the back
                // stack.
                findNavController().navigateUp()
            }
            // Hides the status bar. API 30 and above uses the window insets controller, and older
            // versions fall back to the fullscreen visibility flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
            } else {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }

            // This listener only routes by list position. Once setupPaymentMethods runs, it
            // replaces the listener with onPayClicked. On a back stack return that replacement has
            // already happened in loadPaymentItems, so this branch is skipped.
            if (!isFromBackStack) {
                binding.emptyText.setOnClickListener {
                    navigateByMethod(isPaymentSelected, selectedMethodIndex)
                }
            }
        }
        // The footer shows the amount with a currency suffix, for example selectedRowIndex 50
        // gives "50 Dh".
        binding.footerText.text = "${AppState.selectedRowIndex} Dh"
        // Both paths start with the pay button disabled. onFavouriteToggled enables it only when
        // an item is selected.
        binding.emptyText.isEnabled = false

        // Set touch listener on RecyclerView
        binding.listView.setOnTouchListener { v, event ->
            // Notify parent to disallow intercepting touch events
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Consume the touch event
            v.onTouchEvent(event)
            // The list calls onTouchEvent itself and returns true, so the touch is consumed here.
            // The parent is told not to intercept, which keeps it from taking the list's scroll
            // gestures.
            true
        }
        // Update your Header
        binding.headerLayout.setOnClickListener {
            // Tapping the header records a cart-modification event before leaving the screen.
            logModification()
            findNavController().navigateUp()
        }
        // Resetting the local flag changes no listener, because each one was already chosen above.
        isFromBackStack = false

    }

    fun navigateByPaymentCode(analytics: Bundle, bundle: Bundle) {
        // The method code at the selected position picks the destination. Codes with no branch
        // here, such as "especes", do nothing. Each branch logs its own event except "*9". The
        // "*9", "fatourati" and "inwimoney" branches overwrite the paymentMethode that
        // onPayClicked set to "cartebancaire". "cartebancaire" keeps it. Only the email-input
        // routes receive the bundle.
        when (paymentItemResponse.methods[selectedMethodIndex].code) {
            "facture" -> {
                AnalyticsTracker.logEvent("M305_P_choix_RF", analytics)
                findNavController().navigate(ViewIds.facturePanierFragment)
            }

            "cartebancaire" -> {
                AnalyticsTracker.logEvent(
                    "M304_P_choix_mode_paiement",
                    analytics
                )
                findNavController().navigate(ViewIds.action_navigate_to_email_input, bundle)
            }

            "*9" -> {
                bundle.putString("paymentMethode", "*9")
                findNavController().navigate(ViewIds.action_navigate_to_email_input, bundle)
            }

            "scratchcard" -> {
                AnalyticsTracker.logEvent("M307_P_choix_CR", analytics)
                bundle.putString("paymentEmail", null)
                findNavController().navigate(ViewIds.carteRechargeFragment)
            }
            "fatourati" -> {
                bundle.putString("paymentMethode", "fatourati")
                AnalyticsTracker.logEvent("M328_P_fatourati_choix", analytics)
                findNavController().navigate(ViewIds.action_navigate_to_email_input, bundle)
            }
            "solderecharge" -> {
                AnalyticsTracker.logEvent("M306_P_choix_SD", analytics)
                findNavController().navigate(ViewIds.action_secondPanierFragment_to_thirdPanierFragment)
            }
            "inwimoney" -> {
                bundle.putString("paymentMethode", "inwimoney")
                AnalyticsTracker.logEvent("M327_P_IM_choix", analytics)
                findNavController().navigate(ViewIds.action_navigate_to_email_input, bundle)
            }
            "etoile9" -> {
               AnalyticsTracker.logEvent("M323_P_choix_etoile9", analytics)
                findNavController().navigate(ViewIds.action_secondPanierFragment_to_etoile9Fragment)
            }
        }
    }

    /**
     * Builds the payment analytics bundle from the cart total and the active line's offer fields.
     * rechargeType joins product names with ";", so names ["A", "B"] give "A;B". A null name
     * becomes an empty entry, and an empty or null cart gives null.
     */
    fun logModification() {
        val cartEventProducts = AnalyticsEvents.buildPaymentBundle(
            requireContext(),
            rechargesAmount = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString(),
            offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
            planType = OfferManager.getActiveLine()?.offerType?.lowercase(),
            offerType = OfferManager.getActiveLine()?.planType?.uppercase(),
            segment = OfferManager.getActiveLine()?.segment?.lowercase()
                ?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                ?.capitalizeFirst(),
            rechargeType = AppState.cachedLines?.map { product ->
                product.productName ?: ""
            }?.reduceOrNull { acc, name -> "$acc;$name" }
        )
        AnalyticsTracker.logEvent("M302_P_Modification_panier", cartEventProducts)
    }

    /**
     * Routes by list position instead of method code. Only positions 0, 1, 2 and 5 navigate.
     * Because the conditions are mutually exclusive, at most one navigation happens per call.
     */
    fun navigateByMethod(isSeleted: Boolean, index: Int) {
        if (isSeleted && index == 0) findNavController().navigate(ViewIds.facturePanierFragment)
        if (isSeleted && index == 1) findNavController().navigate(ViewIds.action_navigate_to_email_input)
        if (isSeleted && index == 2) findNavController().navigate(ViewIds.carteRechargeFragment)
        if (isSeleted && index == 5) findNavController()
            .navigate(ViewIds.action_secondPanierFragment_to_thirdPanierFragment)
    }

    /**
     * The adapter refresh uses the one attached to listView when there is one, and falls back to
     * the field otherwise. The button background is set on every toggle, while the enabled state
     * follows isSelected.
     */
    override fun onFavouriteToggled(isSelected: Boolean, index: Int) {
        // Update adapter to reflect selection change
        binding.listView.adapter?.notifyDataSetChanged() ?: secondPanierAdapter.notifyDataSetChanged()

        // Update the flags based on selection

        isPaymentSelected = isSelected
        selectedMethodIndex = index

        // Update the pay button background

        binding.emptyText.background = ContextCompat.getDrawable(
            requireContext(),
            DrawableIds.gradient_deep_purple_bg
        )
        binding.emptyText.isEnabled = isSelected
    }

    /**
     * On a back stack return, this reuses AppState.paymentResponse, which observeMethods stores
     * after each successful load, and makes no request. Otherwise a coroutine on the main
     * dispatcher reads the stored "connectedUser" JSON. When that key is absent, Gson yields null
     * and an empty token is sent. The segmentation token is sent only while
     * AppState.onboardingDone is false.
     */
    fun loadPaymentItems(isFromBackStack: Boolean) {
        if (isFromBackStack) {
            // Cache processing
            binding.shimmerContainer.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.VISIBLE
            // The list is cleared first because setupPaymentMethods appends to it.
            paymentItems = mutableListOf()
            paymentItemResponse = AppState.paymentResponse
            setupPaymentMethods()
        } else {
            // Load payment methods
            GlobalScope.launch(Dispatchers.Main) {
                val connectedUser = GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("connectedUser", null),
                    ClientResponse::class.java
                )
                val fromOffres = if (!AppState.onboardingDone)
                    OfferManager.getActiveLine()?.mdnSegmentationToken ?: "" else ""
                viewModel.getListPaymentMethod(
                    connectedUser?.accessToken ?: "",
                    AppState.selectedUsername ?: "",
                    fromOffres
                )
            }

        }
    }

    /**
     * Creates one item per server method, using the method's index as its id, so a position
     * reported by the adapter maps straight back to methods[position]. It then attaches a new
     * adapter and rewires the back and pay buttons.
     */
    private fun setupPaymentMethods() {
        for (i in 0 until paymentItemResponse.methods.size) {
            paymentItems.add(
                PaymentItem(
                    id = i,
                    title = paymentItemResponse.methods[i].title,
                    image = getPaymentIcon(paymentItemResponse.methods[i].code.toString()),
                    imageEnable = getActivePaymentIcon(paymentItemResponse.methods[i].code.toString()),
                    isSelected = false
                )
            )

        }
        secondPanierAdapter = PaymentAdapter(context, paymentItems, this)
        // Replaces the navigateUp listener set in onViewCreated with a pop of the back stack.
        binding.backButton.setOnClickListener {
            Timber.tag("back").d("addListOfPayementMethod: ")
            val navController = findNavController()
            navController.popBackStack()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireView().windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            requireView().systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = secondPanierAdapter
        }
        secondPanierAdapter.notifyDataSetChanged()
        // From here on, the pay button routes by method code through onPayClicked instead of by
        // position.
        binding.emptyText.setOnClickListener {
            onPayClicked()
        }
    }

    /**
     * Does nothing until a method has been selected. The navigation bundle always starts with
     * fromFacture false and paymentMethode "cartebancaire", and navigateByPaymentCode may
     * overwrite these.
     */
    private fun onPayClicked() {
        if (isPaymentSelected) {

            val bundle = Bundle().apply {
                putBoolean("fromFacture", false)
            }
            val eventProductBundle = Bundle().apply {
                putString(
                    "valeur_panier",
                    RechargeFragment.calculateCartTotal(AppState.cachedLines).toString()
                )
            }
            val typeRecharges = AppState.cachedLines?.joinToString(", ") { p -> p.productTypeName ?: "" }
            val montants = AppState.cachedLines?.joinToString(", ") { p -> p.pricing?.finalPrice ?: "" }
            eventProductBundle.putString("type_recharge", typeRecharges)
            eventProductBundle.putString("montant_recharge", montants)
            // type_paiement is added only when the method list is not empty.
            if (paymentItemResponse.methods.isNotEmpty()) {
                eventProductBundle.putString("type_paiement", paymentItemResponse.methods[selectedMethodIndex].code)
            }
            bundle.putString("paymentMethode", "cartebancaire")
            val analytics = AnalyticsEvents.buildPaymentBundle(
                requireContext(),
                rechargesAmount = RechargeFragment.calculateCartTotal(AppState.cachedLines).toString(),
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                planType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                offerType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = OfferManager.getActiveLine()?.segment?.lowercase()
                    ?.capitalizeFirst(),
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                    ?.capitalizeFirst(),
                rechargeType = AppState.cachedLines?.map { product ->
                    product.productName ?: ""
                }?.reduceOrNull { acc, name -> "$acc;$name" }
            )
            // The pay-click event is logged with the same analytics bundle that
            // navigateByPaymentCode then logs again under the method-specific event.
            AnalyticsTracker.logEvent("M308_P_clic_payer", analytics)
            navigateByPaymentCode(analytics, bundle)
        }
    }

    /**
     * Runs only when the first item is selected. With a pending payment reference, the migration
     * request is sent directly using that reference as clientId. Without one, a CRM id is fetched
     * first and observeCreditCard builds the request from it. In both cases observeUrl opens the
     * payment page. The mdn drops the first character and prefixes 212, so "0612345678" becomes
     * "212612345678". ocrToken strips the text "Bearer", so "Bearer abc" becomes " abc".
     */
    fun submitPayment() {
        if (isPaymentSelected && selectedMethodIndex == 0) {
            val email = AppState.pendingPaymentRef
            if (!email.isNullOrEmpty()) {
                val paimentRequest = RequestMigrationPaiment(
                    profileId = AppState.legacyCode,
                    // Country code followed by the number without its first character
                    mdn = "212" + AppState.selectedOfferName?.removeRange(0, 1),
                    clientId = AppState.pendingPaymentRef,
                    ocrToken = AppState.selectedSubtitle?.replace("Bearer", ""),
                    billing = Billing(
                        address = AppState.address,
                        city = AppState.city,
                        countryCode = "MA"
                    ),
                    email = AppState.selectedTheme,
                    redirectUrls = RedirectUrls(
                        fail = "https://payment.example/fail",
                        success = "https://payment.example/success"
                    )
                )

                viewModel.getPaymentMigration(paimentRequest)
            } else {
                val connectedUser = GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("connectedUser", null),
                    ClientResponse::class.java
                )
                // The active line and its mdnSegmentationToken and mdn must be non-null here.
                // Otherwise the !! operators throw a NullPointerException.
                viewModel.getCRMiD(
                    connectedUser?.accessToken ?: "",
                    OfferManager.getActiveLine()?.mdnSegmentationToken!!,
                    OfferManager.getActiveLine()?.mdn!!
                )
            }
            // Both observers are registered after the request call. The request result still
            // reaches them, because LiveData delivers its latest value to a new observer.
            observeCreditCard()
            observeUrl()
        }
    }

    /**
     * Maps a method code to its inactive icon. Unknown codes fall to the else icon.
     */
    private fun getPaymentIcon(code: String): Int {
        return when (code) {
            "cartebancaire" -> DrawableIds.carte_bancaire
            "*9" -> DrawableIds.carte_recharge
            "scratchcard" -> DrawableIds.carte_recharge
            "especes" -> DrawableIds.solde_recharge
            "inwimoney" -> DrawableIds.inwi_money
            "solderecharge" -> DrawableIds.solde_recharge
            "facture" -> DrawableIds.ic_fact
            "fatourati" -> DrawableIds.reference_fatourati

            else -> DrawableIds.inwi_money
        }
    }

    // Active icon for a payment method code
    private fun getActivePaymentIcon(code: String): Int {
        // "solderecharge" and "facture" use the same drawable as their inactive icon, so selecting
        // them does not change their icon.
        return when (code) {
            "cartebancaire" -> DrawableIds.carte_bancaire_active
            "*9" -> DrawableIds.carte_recharge_active
            "scratchcard" -> DrawableIds.carte_recharge_active
            "especes" -> DrawableIds.solde_recharge_active
            "inwimoney" -> DrawableIds.inwi_money_active
            "solderecharge" -> DrawableIds.solde_recharge
            "facture" -> DrawableIds.ic_fact
            "fatourati" -> DrawableIds.reference_fatourati_active
            else -> DrawableIds.inwi_money_active
        }
    }

    /**
     * The one fixed item sits at position 0, which is what submitPayment requires. The content
     * container is hidden, the back button closes the enclosing dialog, and the pay button goes to
     * onCardPaymentClicked.
     */
    fun showPaymentList(paymentItemList: List<PaymentItem>, view: View) {
        binding.shimmerContainer.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
        secondPanierAdapter = PaymentAdapter(context, paymentItemList, this)
        binding.contentContainer.visibility = View.GONE

        binding.backButton.setOnClickListener {
            onChangeNumberClicked()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.windowInsetsController?.hide(
                WindowInsetsCompat.Type.statusBars()
            )
        } else {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = secondPanierAdapter
        }
        binding.emptyText.setOnClickListener {
            onCardPaymentClicked()
        }
    }

    /**
     * In the balance-alert flow, the change-number dialog is dismissed and any exception is only
     * logged. Otherwise the payment dialog held by SignatureFragment is dismissed, and if that
     * throws, the activity's back press is used instead.
     */
    private fun onChangeNumberClicked() {

        if (AppState.balanceAlertShown) {
            try {
                PaimentChangeNumbreFragment.Instance.dismiss()
            } catch (e: Exception) {
                Timber.tag("SecondPanierFragment").e(e)
            }
        } else {
            // normal flow
            try {
                SignatureFragment.instance.paymentFragment.dismiss()
            } catch (e: Exception) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * With an active session, the payment is submitted in place. Otherwise the change-number
     * arguments are forwarded to the email-input screen. requireParentFragment is called twice, so
     * this fragment must be nested two levels deep or an IllegalStateException is thrown.
     */
    private fun onCardPaymentClicked() {
        if (AppState.sessionActive) {
            submitPayment()
        } else {
            val bundle = Bundle().apply {
                putBoolean("fromFacture", false)
            }
            val previousFragment = requireParentFragment().requireParentFragment().arguments
            previousFragment?.let { previousBundle ->
                bundle.putBoolean("fromChangeNumber", previousBundle.getBoolean("fromChangeNumber"))
                bundle.putString("newMdn", previousBundle.getString("newMdn"))
                bundle.putString("feesToken", previousBundle.getString("feesToken"))
            }

            bundle.putString("paymentMethode", "cartebancaire")
            findNavController().navigate(ViewIds.action_navigate_to_email_input, bundle)
        }
    }

    /**
     * On success, the list is rebuilt and the response is kept both in the field and in
     * AppState.paymentResponse for a later back stack return. On failure, only the shimmer is
     * hidden, so the placeholder method stays in place. After a result is handled, the view model
     * is asked to clear it, and a null value is ignored.
     */
    private fun observeMethods() {
        viewModel.paymentMethods.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    is UiResult.Success -> {
                        paymentItems = mutableListOf()
                        binding.shimmerContainer.visibility = View.GONE
                        val response = result.data
                        paymentItemResponse = response
                        AppState.paymentResponse = response
                        binding.listView.visibility = View.VISIBLE
                        setupPaymentMethods()
                        viewModel.clearPaymentMethods()

                    }
                    is UiResult.Failure -> {
                        binding.shimmerContainer.visibility = View.GONE
                        viewModel.clearPaymentMethods()
                    }
                    UiResult.Loading -> {
                        binding.shimmerContainer.visibility = View.VISIBLE

                    }
                    null -> {}
                }
            }
        )
    }

    /**
     * On success, the returned crmId becomes the clientId of the migration request, which then
     * goes through getPaymentMigration, and observeUrl handles the result. On failure, the server
     * message is shown in a popup and the progress bar is hidden.
     */
    fun observeCreditCard() {
        viewModel.crm.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    is UiResult.Success -> {
                        val response = result.data
                        val paimentRequest =
                            RequestMigrationPaiment(
                                profileId = AppState.legacyCode,
                                mdn = "212" + AppState.selectedOfferName?.removeRange(0, 1),
                                clientId = response.crmId,
                                ocrToken = AppState.selectedSubtitle?.replace("Bearer", ""),
                                billing = Billing(AppState.address, AppState.city, "MA"),
                                email = AppState.selectedTheme,
                                RedirectUrls(
                                    "https://payment.example/success",
                                    "https://payment.example/fail"
                                )
                            )
                        viewModel.getPaymentMigration(paimentRequest)

                        viewModel.clearCrm()

                    }

                    is UiResult.Failure -> {
                        viewModel.clearCrm()
                        MainActivity.activityInstance
                            .showErrorPopupConfig(result.detail.messageServer)
                        binding.loadingProgress.visibility = View.GONE
                    }

                    UiResult.Loading -> {
                        binding.loadingProgress.visibility = View.VISIBLE
                    }
                    null -> {}
                }
            }
        )
    }

    /**
     * On success, the migration response is passed to the credit card payment screen. Navigation
     * happens only while the view still exists, because view is null after onDestroyView. On
     * failure, the server message is shown and the progress bar is hidden.
     */
    fun observeUrl() {
        viewModel.migration.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    is UiResult.Success -> {
                        binding.loadingProgress.visibility = View.GONE
                        val response = result.data
                        view?.let {
                            it.findNavController().navigate(
                                CreditCardPaymentDirections.actionNavigateToCreditCardPayment(response)
                            )

                        }
                        viewModel.clearMigration()

                    }

                    is UiResult.Failure -> {
                        MainActivity.activityInstance
                            .showErrorPopupConfig(result.detail.messageServer)
                        viewModel.clearMigration()
                        binding.loadingProgress.visibility = View.GONE
                    }

                    UiResult.Loading -> {
                        binding.loadingProgress.visibility = View.VISIBLE
                    }
                    null -> {}
                }
            }
        )

    }
}
