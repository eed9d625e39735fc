package com.eltara.ma.app.ui.bills

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.bills.BillsHistoriqueItem
import com.eltara.ma.app.data.models.bills.BillsItem
import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.data.models.bills.GetHistoriquePdf
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.AppUtils.Helper.showPdfBytes
import analytics.AnalyticsTracker
import analytics.AnalyticsBundles.BundleFactory
import app.databinding.PdfViewerBinding3
import util.DateFormatter
import app.di.getAppComponent
import app.image.loadAvatar
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.image.removeWhitespace
import app.localization.LocalizedMessages
import logging.Logger
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import app.session.OfferManager
import okio.buffer
import okio.sink
import org.json.JSONObject
import phone.format.PhoneFormatter
import java.io.File
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject
import kotlin.concurrent.thread

class BillsFragment : Fragment(), BillsItemListener,  BillsHistoriqueItemListener, BillsDeleteListener {
    private  lateinit var binding: PdfViewerBinding3
    private lateinit var adapterBills : BillsAdapter
    private lateinit var adapterHistoriqueBills : BillsHistoriqueAdapter
    private var allSelected: Boolean = false
    private var selectedLineIndex = 0
    lateinit var data : ResponseBody
    @Inject
    lateinit var sharedViewModel: SharedViewModel
    private var otherNumberDialogPending = false

    lateinit var bottomSheetDialog: BottomSheetDialog
    private var bills: MutableList<BillsItem> = mutableListOf()
    private var historiqueBills: MutableList<BillsHistoriqueItem> = mutableListOf()

    private var totalAmount : Float? = 0f
    val billsBottomSheet=BillsBottomSheetFragment()


    companion object {
          lateinit var instance: BillsFragment
    }
    val viewModel: BillsViewModel by viewModels { ViewModelFactory(this) }
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onWritePermissionResult(granted)
        }

    /**
     * Displays a bill PDF.
     * 1. We show the PDF frame with a slide animation.
     * 2. We observe the ViewModel's bill PDF state.
     * 3. We fetch the bill PDF using the selected line and bill details.
     *
     * @param bill The bill item (BillsItem) to display.
     */
    fun showBillPdf(bill: BillsItem) {
        this.showWithSlideAnimation(binding.myView)
        observePdfState()
        // The line number loses its leading digit and whitespace and gets the 212 prefix
        viewModel.fetchHistoricalBillsPdf(
            GetHistoriquePdf("212" +
                    AppState.cachedTransactions?.get(selectedLineIndex)
                        ?.mdn.toString().removeRange(0, 1)
                        .replace("\\s".toRegex(), ""), "${bill.headerTitle}"),
            PreferencesHolder.user?.accessToken.orEmpty()
        )

    }
    /**
     * Displays a historical bill PDF.
     * 1. We show the PDF frame with a slide animation.
     * 2. We observe the ViewModel's bill PDF state.
     * 3. We fetch the historical bill PDF using the selected line and bill details.
     *
     * @param bill The historical bill item (BillsHistoriqueItem) to display.
     */
    fun showHistoriquePdf(bill: BillsHistoriqueItem) {
        this.showWithSlideAnimation(binding.myView)
        observePdfState()
        viewModel.fetchHistoricalBillsPdf(
            GetHistoriquePdf("212" + OfferManager.getActiveLine()?.mdn.toString().removeRange(0, 1).replace("\\s".toRegex(), ""), "${bill.id}"),
            PreferencesHolder.user?.accessToken.orEmpty()
        )
    }
    /**
     * Called when the notification icon (second icon) is clicked.
     * Navigates user to the notification page.
     */
    private fun onNotificationClick(v: View) {
        navigateOrShowBottomSheet(R.id.notificationfragment)
    }
    private fun onProfileClick(v: View) {
        navigateOrShowBottomSheet(R.id.profileFragment)
    }
    private fun onHomeClick(v: View) {
        MainActivity.topic = ""
        findNavController().popBackStack()
    }
    private fun onDownloadAllClick(v: View) {
        // Requests the bill remembered in pendingNumber, that is, the one last opened from either
        // list.
        viewModel.fetchPaymentBillsPdfDownload(GetHistoriquePdf("212" + AppState.cachedTransactions?.get(selectedLineIndex)?.mdn.toString().removeRange(0, 1).replace("\\s".toRegex(), ""), AppState.pendingNumber), PreferencesHolder.user?.accessToken.orEmpty())
    }
    private fun onSelectAllClick(v: View) {
        val plans = AppState.cachedPlans
        // The cart sheet opens only when at least one plan is selected.
        if (plans != null && plans.isNotEmpty() ) {
            showBillsBottomSheet()
        }
    }

    private fun onBillsTabReset(v: View) {
        // clearAnimation drops the transform held by fillAfter before the frame is hidden. The
        // toolbar then returns to its plain background.
        binding.myView.clearAnimation()
        binding.myView.isVisible = false
        binding.toolbarLayout.setBackgroundResource(R.color.ghost_white)
        binding.filterContainer.setBackgroundResource(0)
    }
    /**
     *  Displays the “add other number” dialog.
     *     - If cached transactions exist, track analytics for proche invoice initiation.
     *     - If the bottom sheet is not currently showing, open the “other number” dialog.
     */
    private fun onAddOtherNumberClick(v: View) {
        // This condition only gates the analytics event; the dialog below opens either way.
        if(AppState.cachedTransactions!=null && AppState.cachedTransactions!!.isNotEmpty() && selectedLineIndex!=-1) {
            val bundle = BundleFactory.createBundle(
                context, StringResources.P011_507
            )
            AnalyticsTracker.track("M507_Fact_init_payer_proche", bundle)
        }
        // A tap while the dialog is already showing does nothing.
        if (!bottomSheetDialog.isShowing) showOtherNumberDialog()
    }
    private fun onCartClick(v: View) {
            AnalyticsTracker.track(
                "M300_P_Ouvrir_panier", AnalyticsEvents.buildPaymentBundle(
                    requireContext(),
                    billsAmount = "${computeTotalAmount(AppState.cachedPlans)}",
                    offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                    offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                    planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                    segment = OfferManager.getActiveLine()?.segment?.lowercase()
                        ?.let { capitalizeFirst(it) },
                    subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                        ?.let { capitalizeFirst(it) }
                )
            )
        showBillsBottomSheet()
    }

    private fun onCartCloseClick(v: View) {
        showBillsBottomSheet()
    }
    /**
     * Handles "select all" checkbox toggle.
     *
     * - Toggles `allSelected` state and updates all bills accordingly.
     * - Logs analytics event when selecting all bills.
     * - Updates the adapter and cart badge in the UI.
     * - Recalculates the total payment amount.
     */
    private fun onSelectAllCheckChanged(v: View) {
        totalAmount = 0f
        // The flag is toggled here rather than read from the checkbox. Every other place that
        // changes the selection must therefore keep bookmarkCheck.isChecked equal to allSelected.
        allSelected = !allSelected

        if (allSelected) {
            val bundle = BundleFactory.createBundle(context,StringResources.P011_500)
            bundle.putString(getString(StringResources.beneficiaire), "")
            AnalyticsTracker.track("M500_Fact_cocher_tt_factures",bundle)

            // The cart is rebuilt from the loaded bills rather than merged, so selecting all never
            // adds a bill twice.
            AppState.cachedPlans?.clear()
            AppState.cachedPlans?.addAll(bills)
        } else {
            AppState.cachedPlans?.clear()
        }

        updateCartBadge()
        binding.valueOne.text = "${computeTotalAmount(AppState.cachedPlans)} Dh"

        // Item flags are set after the cart is rebuilt, and then the whole list is redrawn.
        bills.forEach { it.isSelected = allSelected }
        adapterBills.notifyDataSetChanged()
    }
    private fun onWritePermissionResult(granted: Boolean) {
        if (granted) {
            // Saving runs on a worker thread. A refusal leaves `data` unsaved and shows nothing.
            thread {
                saveBillPdfToDownloads()
            }
        }
    }
    /**
     * Saves the PDF bill to the device's Downloads directory
     * The method constructs the path to save the file and calls [writePdfFile] to perform the writing operation.
     * If the PDF is successfully saved, it opens the file using [openPdfFile].
     *
     * @see writePdfFile
     * @see openPdfFile
     */
    private fun saveBillPdfToDownloads() {
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath + "/facture_" + getTimestampSuffix() + ".pdf"

        if (writePdfFile(data, filePath)) {
            openPdfFile(filePath)
        }
    }

    private fun showOtherNumberDialog() {
        // A new dialog replaces the previous one each time, and its views are looked up again
        // after setContentView.
        createBottomSheet()
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_payer_proche_facture)
        val title: TextView? = bottomSheetDialog.findViewById(R.id.under_text)
        val messageError: TextView? = bottomSheetDialog.findViewById(R.id.message_error_text_view)

        title?.text =  LocalizedMessages.findMessage(
            "app_w_696")
        val description: TextView? = bottomSheetDialog.findViewById(R.id.description_text)
        description?.text = LocalizedMessages.findMessage(
            "app_w_697")
        val editTextLayout: TextInputLayout? = bottomSheetDialog.findViewById(R.id.email_layout)
        val numberEditText: TextInputEditText? = bottomSheetDialog.findViewById(R.id.numberEditText)
        val progress: ProgressBar? = bottomSheetDialog.findViewById(R.id.progress)
        editTextLayout?.hint = LocalizedMessages.findMessage(
            "app_w_645")
        numberEditText?.hint = LocalizedMessages.findMessage(
            "app_w_647")

        val errorIcon: ImageView? = bottomSheetDialog.findViewById(R.id.error_ic)
        val confirmBtn: TextView? = bottomSheetDialog.findViewById(R.id.confirm_Btn)
        confirmBtn?.text = LocalizedMessages.findMessage(
            "app_w_700")
        val arrow: ImageView? = bottomSheetDialog.findViewById(R.id.back_arrow)
        // The layout must contain numberEditText; the !! throws otherwise.
        PhoneFormatter.attachPairSpacing(numberEditText!!)
        numberEditText.addTextChangedListener(
            FormTextWatcher(
            editTextLayout, messageError, errorIcon, confirmBtn,this
        )
        )
        confirmBtn?.setOnClickListener { onConfirmOtherNumber(numberEditText, it) }

        viewModel.billsForOtherLiveData.removeObservers(viewLifecycleOwner)
        viewModel.billsForOtherLiveData.observe(viewLifecycleOwner, FunctionObserver { state ->
            handleOtherNumberResult(progress, numberEditText, editTextLayout, messageError, state)
        })
        arrow?.setOnClickListener { onDialogBackClick(it) }

        bottomSheetDialog.show()
    }

    private fun onConfirmOtherNumber(numberEditText: TextInputEditText, v: View) {
        // Tracked on every tap, whether or not the number is valid.
        val bundle = BundleFactory.createBundle(context, StringResources.P011_508)
        AnalyticsTracker.track("M508_Fact_saisie_num_proche", bundle)
        if (PhoneFormatter.isValidPhone(
                numberEditText.text.toString().removeWhitespace()
        )) {
            // Validity is checked on the whitespace-stripped text. The first character is then
            // dropped and "212" prepended: "06 12 34 56 78" becomes "212612345678".
            viewModel.fetchBillsForOther("212" + numberEditText.text.toString().removeRange(0, 1).removeWhitespace())
        }
    }

    private fun handleOtherNumberResult(
        progress: ProgressBar?,
        numberEditText: TextInputEditText,
        editTextLayout: TextInputLayout?,
        messageError: TextView?,
        state: UiResult<*>?
    ) {
        when (state) {
            is UiResult.Success -> {
                progress?.isVisible = false
                val bundle = Bundle().apply {
                    // The entered text is passed as typed, including the spaces added by the
                    // pair-spacing formatter.
                    putString("other_number", "${numberEditText.text}")
                }
                findNavController().navigate(R.id.action_billsFragment_to_billsOtherFragment, bundle)
                otherNumberDialogPending = false
                bottomSheetDialog.dismiss()
                // The result is cleared after each final state, both success and failure.
                viewModel.clearBillsForOther()
            }
            is UiResult.Failure -> {
                progress?.isVisible = false
                editTextLayout?.error = state.detail.messageServer
                editTextLayout?.isErrorEnabled = true

                if (editTextLayout != null) {
                    if (editTextLayout.childCount == 2) editTextLayout.getChildAt(1)?.isVisible = false
                }
                editTextLayout?.errorIconDrawable = getContext()?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_error
                    )
                }
                try {
                    // Shows the "message" field of a JSON error body. A body that is not JSON or
                    // has no "message" leaves the text empty. The raw body itself goes into the
                    // layout's error.
                    val messageErrorTxt = JSONObject(state.detail.messageServer.orEmpty())
                    messageError?.text = messageErrorTxt.getString("message")
                } catch (_: Exception) {
                    messageError?.text = ""
                }
                viewModel.clearBillsForOther()
            }

            is UiResult.Loading -> {
                progress?.isVisible = true
            }

            null -> {}
        }
    }

    private fun onDialogBackClick(v: View) {
        bottomSheetDialog.dismiss()
        viewModel.clearBillsForOther()
    }



    private fun showWithSlideAnimation(view: View) {
        // The slide starts one view height below the final position. An 800 px frame starts 800 px
        // lower and rises over 400 ms, and fillAfter holds it at the end position.
        view.isVisible = true
        val animation = TranslateAnimation(
            0f, 0f,
            view.height.toFloat(), 0f
        ).apply {
            duration = 400
            fillAfter = true
        }
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // The toolbar and filter take the bill color only once the slide has finished.
            override fun onAnimationEnd(animation: Animation) {
                binding.filterContainer.setBackgroundResource(R.color.bill_colors)
                binding.toolbarLayout.setBackgroundResource(R.color.bill_colors)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun observeBillsState(state: UiResult<*>?) {
        when (state) {
            is UiResult.Loading -> {
                binding.emptyContainer.isVisible = false
                binding.selectAllContainer.isVisible = false
                binding.billsList.isVisible  = false
            }

            is UiResult.Success<*> -> {
                binding.firstShimmer.isVisible = false
                binding.scrollView.isVisible = true
               binding.progress.isVisible = false
                val bills = state.data as List<BillsResponse>
                setBills(bills)
                binding.emptyContainer.isVisible = bills.isEmpty()
                binding.selectAllContainer.isVisible = bills.isNotEmpty()
                binding.subtitleText.text  = LocalizedMessages.findMessage(
                    "app_bill_004"
                )
                binding.titleText.text = LocalizedMessages.findMessage(
                    "app_bill_003"
                )
                binding.billsList.isVisible = true
            }

            is UiResult.Failure -> {
                binding.firstShimmer.isVisible = false
                binding.emptyContainer.isVisible = true
                binding.selectAllContainer.isVisible = false
                binding.subtitleText.text  = LocalizedMessages.findMessage(
                    "app_bill_004"
                )
                binding.titleText.text = LocalizedMessages.findMessage(
                    "app_bill_003"
                )
                binding.billsList.isVisible  = false
                // Only codes of 500 and above show the popup. Other failures show just the empty
                // state.
                if (state.detail.status >= 500) {
                    MainActivity.activityInstance.showErrorPopup("Erreur Serveur")
               }
            }
            null -> {}
        }
    }

    private fun handlePdfState(state: UiResult<*>?) {
        when (state) {
            is UiResult.Loading -> {
                binding.progress.isVisible = true

            }

            is UiResult.Success -> {
                binding.progress.isVisible = false
                data = state.data as ResponseBody
                thread{
                    renderPdf()
                }
                viewModel.clearBillsPdf()
            }

            is UiResult.Failure -> {
                binding.pdfView.let { pdfView ->
                    pdfView.showPdfBytes(ByteArray(0), requireContext())
                }
                binding.progress.isVisible = false
                viewModel.clearBillsPdf()
            }
            null -> {}
        }
    }

    private fun renderPdf() {
        try {
            binding.pdfView.showPdfBytes(data.bytes(), requireContext())
        }catch (e: Exception){

            e.printStackTrace()
        }
    }

    private fun handleDownloadState(state: UiResult<*>?) {
        // Progress is visible only while loading and hidden for every other state.
        binding.progress.isVisible = state is UiResult.Loading
        when (state) {
            is UiResult.Success -> {
                // The body is stored in the field before any permission request, because the
                // permission callback saves from `data` and not from this state. A denied request
                // saves nothing.
                data = state.data as ResponseBody
                // The storage permission is only requested below Android 11
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ) {
                    storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }else{
                    thread {
                        saveAndOpenPdf(state)
                    }
                }
                // Cleared right after handling, whether saving starts now or waits for the
                // permission result.
                viewModel.clearPaymentBillsPdfDownload()
            }

            is UiResult.Failure -> {
                viewModel.clearPaymentBillsPdfDownload()
                (activity as MainActivity).showErrorPopupConfig("")
            }
            else -> {
            }
        }

    }

    /**
     * Handles the Historical Bills state.
     *
     * - Loading: shows shimmer animation and hides content
     * - Success: displays historical bills in the UI or empty state if none
     * - Failure: shows empty state view
     */
    private fun handleHistoriqueState(state: UiResult<*>?) {
        when (state) {
            is UiResult.Success -> {
                binding.secondShimmer.isVisible = false
                binding.scrollView.isVisible = true
                val bills = state.data as List<BillsResponse>
                setHistoriqueBills(bills)
                binding.emptyContainer.isVisible = bills.isEmpty()
                binding.billsHistoriqueList.isVisible  = true
                binding.subtitleText.text  = LocalizedMessages.findMessage(
                    "app_bill_006"
                )
                binding.titleText.text = LocalizedMessages.findMessage(
                    "app_bill_007"
                )
                viewModel.clearHistoricalBills()
            }

            is UiResult.Failure -> {
               binding.secondShimmer.isVisible = false
                binding.scrollView.isVisible = false
               binding.progress.isVisible = false
                binding.emptyContainer.isVisible = true
                binding.billsHistoriqueList.isVisible  = false
                binding.subtitleText.text  = LocalizedMessages.findMessage(
                    "app_bill_006"
                )
                binding.titleText.text = LocalizedMessages.findMessage(
                    "app_bill_007"
                )
                viewModel.clearHistoricalBills()
            }

            is UiResult.Loading -> {
               binding.secondShimmer.isVisible = true
                binding.scrollView.isVisible = false
                binding.emptyContainer.isVisible = false
                binding.billsHistoriqueList.isVisible  = false
            }
            null -> {}
        }
    }

    /**
     * Opens the downloaded PDF bill automatically after a successful download.
     *
     * - Constructs the file path in the device's Downloads directory with a timestamp suffix
     * - Writes the PDF content to the file using [writePdfFile]
     * - If the file is successfully written, opens it using [openPdfFile]
     */
    private fun saveAndOpenPdf(state: UiResult<*>) {
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath + "/facture_" + getTimestampSuffix() + ".pdf"
        val success = writePdfFile((state as UiResult.Success).data as ResponseBody?, filePath)
        if (success) {
            openPdfFile(filePath)
        }
    }

    /**
     * Needs a non-null list and a non-null numeric price on every item; otherwise it throws. It
     * also overwrites the totalAmount field. Prices "120.5" and "80" give 200.5, and an empty list
     * gives 0.0.
     */
    private fun computeTotalAmount(bills :ArrayList<BillsItem>?): Float? {
        totalAmount = 0f
        for (item in bills!!){
            totalAmount =totalAmount?.plus(item.price!!.toFloat())
        }
        return totalAmount
    }

    private fun createBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
    }

    /**
     * Initializes the historical bills filters in the UI.
     *
     * - Sets default color states for the "Descending" and "Ascending" filter buttons
     * - Assigns click listeners to each filter button using:
     *   [onFilterDescendingClick] and [onFilterAscendingClick]
     */
    fun setupHistoriqueFilters() {
        // Descending filter (default state)
        binding.backLayout.setBackgroundResource(R.drawable.factures_selected_historique_bg)
        binding.valueThree.setTextColor( ContextCompat.getColor(requireContext(), R.color.white))
        binding.rightLayout.setBackgroundResource(R.color.facture_bg)
        binding.valueFive.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_login))
        binding.closeIcon.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.shareIcon.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_login))

        binding.backLayout.setOnClickListener { onFilterDescendingClick(it) }

        // Ascending filter
        binding.rightLayout.setOnClickListener { onFilterAscendingClick(it) }
    }



    private fun onFilterDescendingClick(v: View) {
        AnalyticsTracker.track("M505_Fact_filtre_descendant", BundleFactory.createBundle(context, StringResources.P011_505))
        binding.backLayout.setBackgroundResource(R.drawable.factures_selected_historique_bg)
        binding.valueThree.setTextColor( ContextCompat.getColor(requireContext(), R.color.white))
        binding.rightLayout.setBackgroundResource(R.color.facture_bg)
        binding.valueFive.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_login))
        binding.closeIcon.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.shareIcon.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_login))

        // Because a sorted copy is built each time, every filter tap starts from the load order.
        adapterHistoriqueBills = BillsHistoriqueAdapter(context, historiqueBills.sortedWith(DescendingIdComparatorCopy()), this)
        with(binding.billsHistoriqueList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = adapterHistoriqueBills
        }
    }
    /**
     * Sorts the historical bills in ascending order and highlights the ascending filter.
     */
    private fun onFilterAscendingClick(v: View) {
        AnalyticsTracker.track("M504_Fact_filtre_ascendent", BundleFactory.createBundle(context, StringResources.P011_504))
        binding.rightLayout.setBackgroundResource(R.drawable.factures_selected_historique_bg)
        binding.valueFive.setTextColor( ContextCompat.getColor(requireContext(), R.color.white))
        binding.backLayout.setBackgroundResource(R.color.facture_bg)
        binding.valueThree.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_login))
        binding.closeIcon.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_login))
        binding.shareIcon.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))

        adapterHistoriqueBills = BillsHistoriqueAdapter(context, historiqueBills.sortedWith(AscendingIdComparator()), this)
        with(binding.billsHistoriqueList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = adapterHistoriqueBills
        }
    }

    /**
     * Switches to the current bills tab and reloads the bills.
     */
    private fun onBillsTabClick(v: View) {
        loadBills()
        binding.nextLayout.setBackgroundResource(R.drawable.factures_selected_bg)
        binding.valueSix.setTextColor(ContextCompat.getColor(requireContext(), R.color.offre_detail_color))
        binding.leftLayout.setBackgroundResource(R.color.facture_bg)
        binding.valueFour.setTextColor(ContextCompat.getColor(requireContext(), R.color.spinner_text_color))
        binding.bottomLayout.isVisible = true
        binding.emptyLayout.isVisible = false
        binding.firstShimmer.isVisible = true
    }
    private fun onHistoriqueTabClick(v: View) {
        binding.cartLayout.isVisible = false
        allSelected=false
        binding.bookmarkCheck.isChecked=allSelected
        binding.cartCountText.isVisible=false
        // Switching to history discards the cart and every selection. The !! throws if cachedPlans
        // is null.
        AppState.cachedPlans!!.clear()
        bills.clear()
        // A plain bundle is used when no line is selected. The two keys below are added either
        // way.
        var bundle = Bundle()
        if (AppState.cachedTransactions!=null && AppState.cachedTransactions!!.isNotEmpty() && selectedLineIndex!=-1) {

             bundle = BundleFactory.createBundle(
                context, StringResources.P011_503
            )

        }
        bundle.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P011_503))
        bundle.putString(getString(StringResources.beneficiaire), getString(StringResources.client))
        AnalyticsTracker.track("M503_Fact_clic_historique", bundle)
        loadHistorique()

        binding.leftLayout.setBackgroundResource(R.drawable.factures_selected_bg)
        binding.valueFour.setTextColor( ContextCompat.getColor(requireContext(),R.color.offre_detail_color))
        binding.nextLayout.setBackgroundResource(R.color.facture_bg)
        binding.valueSix.setTextColor(ContextCompat.getColor(requireContext(), R.color.spinner_text_color))
        binding.emptyLayout.isVisible = true
        binding.bottomLayout.isVisible = false
        binding.secondShimmer.isVisible = true

    }

    /**
     * Navigates to the destination, or shows the activity's bottom sheet dialog
     * when [AppState.onboardingDone] is set or [AppState.retryLimit] is 1.
     *
     * @param destinationId Navigation destination to navigate to.
     */
    private fun navigateOrShowBottomSheet(destinationId: Int) {
        if (!AppState.onboardingDone && AppState.retryLimit != 1) {
            findNavController().navigate(destinationId)
        } else {
            (activity as MainActivity).showBottomSheetDialog()
        }
    }

    fun loadProfileImage() {
        // The profile image is loaded only while onboardingDone is false.
        if (!AppState.onboardingDone) {
            loadAvatar(binding.imageProfile, false,requireContext())
        }
    }

    /**
     * Opens a PDF file from the specified file path.
     * The method creates an intent to view the PDF file using the system's default PDF reader.
     *
     * @param fileName The path to the PDF file to be opened.
     * @see androidx.core.content.FileProvider
     * @see android.content.Intent.ACTION_VIEW
     */
    fun openPdfFile(fileName: String) {
        val file = File(fileName)
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        // The authority must equal the one declared for the FileProvider, "<package
        // name>.fileprovider". getUriForFile throws IllegalArgumentException for a path outside
        // the provider's configured paths.
        pdfIntent.setDataAndType(
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".fileprovider",
                file
            ), "application/pdf"
        )
        // Assigning flags replaces every flag, so this has to come before addFlags. Otherwise the
        // read grant would be dropped.
        pdfIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        // Lets the chosen viewer read the content URI without holding any storage permission
        // itself.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser title is the full file path.
        val intent = Intent.createChooser(pdfIntent, fileName)
        // When no installed app can show a PDF, the file stays written and nothing is opened.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the PDF
        }
    }

    /**
     * Updates the cart UI badge and visibility based on cached plans.
     * If no plans exist → hides the cart icon and badge.
     * Otherwise → shows the cart icon and sets the item count.
     */
    fun updateCartBadge() {
        // The cart is hidden only when the list exists and is empty.
        if (AppState.cachedPlans != null && AppState.cachedPlans!!.size==0 ) {
            binding.cartLayout.isVisible = false
            binding.cartCountText.isVisible = false
        } else {
            binding.cartLayout.isVisible = true
            binding.cartCountText.isVisible = true
            binding.cartCountText.text = "${AppState.cachedPlans?.size}"
        }
    }

    /**
     * Resets the bills view and states:
     * - Unselects all bills
     * - Clears total payment amount
     * - Clears cached plans
     * - Notifies the adapter to refresh UI
     * - Hides the cart badge and cart layout
     * - Resets the bills bottom sheet
     * - Navigates back to the previous screen
     * - Triggers a refresh through sharedViewModel
     */
    fun resetBillsView() {
        for (item in bills) {
            item.isSelected = false
        }
        totalAmount = 0f
        AppState.cachedPlans!!.clear()
        allSelected=false
        binding.bookmarkCheck.isChecked=allSelected
        adapterBills.notifyDataSetChanged()
        binding.cartCountText.isVisible = false
        binding.cartLayout.isVisible = false
        billsBottomSheet.resetCart()

        // Navigation up happens before the refresh trigger is emitted.
        findNavController().navigateUp()

        lifecycleScope.launch {
            sharedViewModel.emitRefreshTrigger()
        }
    }
    /**
     * Customer clicked  an item in historique bills
     * bill : BillsHistoriqueItem Selected BillsHistoriqueItem
     */
    override fun onBillsHistoriqueClick(position: Int, bill: BillsHistoriqueItem) {
        val bundle = BundleFactory.createBundle(context, StringResources.P011_506)
        bundle.putString(getString(StringResources.beneficiaire), getString(StringResources.client))
        AnalyticsTracker.track("M506_Fact_download", bundle)

        // INVISIBLE, unlike GONE, keeps the frame laid out. The delayed slide then reads a real
        // view.height as its start offset.
        binding.myView.visibility = View.INVISIBLE
        // Remembered for the download-all button, which requests the PDF of whichever bill was
        // last opened from either list.
        AppState.pendingNumber = "${bill.id}"
        Handler(Looper.getMainLooper()).postDelayed({
            showHistoriquePdf(bill)
        }, 300)
    }

    /**
     * Handles payment selection for a bill.
     *
     * Updates UI elements such as the cart badge, total amount display, and notifies the adapter.
     *
     * @param position The index of the selected bill in the list.
     * @param bill The BillsItem object representing the selected bill.
     */
    override fun onBillPay(position: Int, bill: BillsItem ) {
        totalAmount = 0f
        // Any single tap unticks "select all" first. It is ticked again below if every bill ends
        // up in the cart.
        if(allSelected){
            allSelected = false
            binding.bookmarkCheck.isChecked=allSelected
        }

        // The selection flag is read here, before it is flipped at the end of this method. True
        // therefore means the tap removes the bill from the cart.
        if (bills[position].isSelected!!){
            AppState.cachedPlans?.remove(bill)
            val bundle = BundleFactory.createBundle(context, StringResources.P011_502)
            bundle.putString(getString(StringResources.beneficiaire), getString(StringResources.client))
            AnalyticsTracker.track("M502_Fact_minus_facture",bundle)
        }
        else{
            AppState.cachedPlans?.add(bill)
            val bundle = BundleFactory.createBundle(context, StringResources.P011_501)
            bundle.putString(getString(StringResources.beneficiaire), getString(StringResources.client))
            AnalyticsTracker.track("M501_Fact_ajout_facture" ,bundle)
            }

        if (AppState.cachedPlans != null && AppState.cachedPlans!!.size == 0 ) {
            // With an empty cart the sum runs over no items, so the amount sent is "0.0".
            AnalyticsTracker.track("M303_P_Suppression_panier", AnalyticsEvents.buildPaymentBundle(
                requireContext(),
                billsAmount = "${AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }}",
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = OfferManager.getActiveLine()?.segment?.lowercase()
                    ?.let { capitalizeFirst(it) },
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                    ?.let { capitalizeFirst(it) }
            ))
            binding.cartLayout.isVisible = false
            binding.cartCountText.isVisible = false
            totalAmount = 0f
        } else {
            binding.cartLayout.isVisible = true
            binding.cartCountText.isVisible = true
            binding.cartCountText.text = "${AppState.cachedPlans?.size}"
        }
        // Once the cart holds as many plans as there are bills, "select all" is ticked again, so
        // allSelected keeps matching the checkbox.
        if (AppState.cachedPlans != null && AppState.cachedPlans!!.size == bills.size) {
            allSelected = true
            binding.bookmarkCheck.isChecked=allSelected
        }
        binding.valueOne.text = "${computeTotalAmount(AppState.cachedPlans)} ${LocalizedMessages.findMessage("app_id_383")}"
        // The flag is flipped only after the cart and the total are updated. Moving it earlier
        // would invert the add/remove choice above.
        bills[position].isSelected = !bills[position].isSelected!!
        adapterBills.notifyItemChanged(position)
    }
    /**
     * Customer  clicked an item in bills
     * bill : BillsItem Selected Bills Item
     * this function to show detail of selected bills item
    */
    override fun onBillDetails(position: Int, bill: BillsItem) {
        // Same hide-then-delay sequence as for historical bills. showBillPdf slides the frame in
        // 300 ms later.
        binding.myView.visibility = View.INVISIBLE
        // The header title becomes the identifier used later by the download-all button.
        AppState.pendingNumber = "${bill.headerTitle}"
        Logger.tag("tetete").debug(bill.toString())
        // Turns a yyyy-MM-dd date into the month name and the year, using the locale's month
        // names.
        binding.labelOne.text= bill.textDate?.let { DateFormatter.formatDate("yyyy-MM-dd", it,"MMMM yyyy") }

        Handler(Looper.getMainLooper()).postDelayed({
            showBillPdf(bill)
        }, 300)
    }

    /**
     * Show Bills Bottom Sheet
     */
    fun showBillsBottomSheet() {
        val fm = requireActivity().supportFragmentManager
        // The removal is committed asynchronously, so isAdded can still be true right after it.
        // The check below then skips showing rather than adding the same fragment twice, which the
        // FragmentManager rejects.
        fm.beginTransaction().remove(billsBottomSheet).commitAllowingStateLoss()
        activity?.let {
            if (!billsBottomSheet.isAdded) { billsBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
        }
    }

    /**
     * Saves the provided PDF [responseBody] to the specified [filePath].
     *
     * This function writes the binary data from the [ResponseBody] to a file
     * located at [filePath]. It logs an error message if an error occurs during
     * the writing process.
     *
     * @param responseBody The [ResponseBody] containing the PDF data. Can be null.
     * @param filePath The absolute path where the PDF file should be saved.
     * @return `true` if the file was successfully written, `false` otherwise.
     */
    fun writePdfFile(responseBody: ResponseBody?, filePath: String): Boolean {
        // A null body still produces an empty file and returns true. Any exception is logged and
        // reported as false.
        try {
            val file = File(filePath)
            val source = file.sink().buffer()

            try {
                if (responseBody != null) {
                    source.writeAll(responseBody.source())
                }
                source.flush()
            } finally {
                source.close()
                responseBody?.close()
            }
            // This only schedules removal for when the VM exits normally. The file is still there
            // for the viewer opened next.
            file.deleteOnExit()

            return true

        } catch (e: IOException) {
            Logger.tag("BillsFragment").error(e)
            return false
        }catch (e: Exception){
            Logger.tag("BillsFragment").error(e)
            return false
        }
    }

    /**
     * Fetches the bills of the selected line.

     * Behaviors:
     * - Uses `viewModel.fetchBills()` to load all bills from API
     * - Updates the UI in the observer once the bills state changes
     */
    fun loadBills() {
        // The same empty-list and -1 checks guard every fetch by line. The mdn is reformatted by
        // dropping its first character and all whitespace, then "212" is prepended: "0612 34 56
        // 78" becomes "212612345678".
        if(AppState.cachedTransactions!=null && AppState.cachedTransactions!!.isNotEmpty() && selectedLineIndex!=-1){
            viewModel.fetchBills(
                "212" + OfferManager.getLineAt(selectedLineIndex)?.mdn.toString().removeRange(0, 1)
                    .replace("\\s".toRegex(), "")
            )
        }
        // The shimmer is shown and the observer attached even when no fetch was started.
        binding.firstShimmer.isVisible = true
        binding.scrollView.isVisible = false
        binding.secondShimmer.isVisible = false
        viewModel.billsLiveData.observe(viewLifecycleOwner, FunctionObserver { state ->
            observeBillsState(state)
        })
    }

    /**
     * Observes the state of the fetched PDF for bills.
     */
    fun observePdfState() {
        viewModel.billsPdfLiveData.observe(viewLifecycleOwner, FunctionObserver {
                handlePdfState(it)
            })
    }

    /**
     * Observes the state of the bill PDF download.
     */
    fun observeDownloadState() {
        viewModel.paymentBillsPdfDownloadLiveData.observe(viewLifecycleOwner, FunctionObserver {
            handleDownloadState(it)
        })
    }

    /**
     * Generates a timestamp-based suffix for file names.
     * This is useful to create unique file names when saving files.
     *
     * @return The current time in milliseconds since the epoch.
     */
    fun getTimestampSuffix(): String {
        val calendar = Calendar.getInstance()
        // The epoch milliseconds are used, so names differ across days and within one second.
        return  "" + calendar.timeInMillis
    }

    /**
     * Fetches historical bills for the selected line.
     *
     * Behaviors:
     * - Calls `viewModel.fetchHistoricalBills()`
     * - Shows the loading UI and updates it in the observer once the state changes
     */
    fun loadHistorique() {
        // Without a selected line nothing happens, not even the loading UI.
        if(AppState.cachedTransactions!=null && AppState.cachedTransactions!!.isNotEmpty() && selectedLineIndex!=-1){
            binding.firstShimmer.isVisible = false
            binding.scrollView.isVisible = false
            binding.secondShimmer.isVisible = true

            viewModel.fetchHistoricalBills(
                "212" + OfferManager.getLineAt(selectedLineIndex)?.mdn.toString().removeRange(0, 1)
                    .replace("\\s".toRegex(), ""), PreferencesHolder.user?.accessToken.orEmpty()
            )
            viewModel.historicalBillsLiveData.observe(viewLifecycleOwner, FunctionObserver { state ->
                handleHistoriqueState(state)
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, so sharedViewModel is usable from onCreate onward.
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion instance always points to the most recently created BillsFragment.
        instance = this
        AppState.registerBillsFragment(this)
        // requireParentFragment throws IllegalStateException unless this fragment is nested inside
        // another fragment.
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bills, container, false)
        if (AppState.cachedTransactions != null && AppState.cachedTransactions!!.isNotEmpty()) {
            // selectedPosition wins unless it is -1, in which case the tab index is used.
            selectedLineIndex = if (AppState.selectedPosition == -1) {
                AppState.selectedTabIndex
            } else {
                AppState.selectedPosition
            }
            // Bills are requested only when cached transactions exist.
            loadBills()
            AppState.selectedRoute = "bills"
        }

        // The adapter is created here so adapterBills is set even if setBills never runs. Several
        // handlers call notify methods on it.
        adapterBills = BillsAdapter(context, bills, this)

        return binding.root
    }

    /**
     * Called when a bill is deleted from the plans list.
     *
     * Updates the total amount, UI badge, bills selection state, and notifies the adapter.
     *
     * @param idBill The header title (ID) of the bill to be removed.
     */
    override fun onDelete(idBill: String) {
        totalAmount = 0f
        // The total is recomputed from cachedPlans as they stand when the delete arrives.
        binding.valueOne.text ="${ computeTotalAmount(AppState.cachedPlans)} Dh"
        if(AppState.cachedPlans!=null && AppState.cachedPlans!!.size==0){
            binding.cartCountText.isVisible=false
            binding.cartLayout.isVisible=false
            AnalyticsTracker.track("M303_P_Suppression_panier", AnalyticsEvents.buildPaymentBundle(
                requireContext(),
                billsAmount = "${AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }}",
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = OfferManager.getActiveLine()?.segment?.lowercase()
                    ?.let { capitalizeFirst(it) },
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                    ?.let { capitalizeFirst(it) }
            ))
            billsBottomSheet.resetCart()
        }else{
            AnalyticsTracker.track("M302_P_Modification_panier", AnalyticsEvents.buildPaymentBundle(
                requireContext(),
                billsAmount = "${AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }}",
                offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
                offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
                planType = OfferManager.getActiveLine()?.planType?.uppercase(),
                segment = OfferManager.getActiveLine()?.segment?.lowercase()
                    ?.let { capitalizeFirst(it) },
                subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                    ?.let { capitalizeFirst(it) }
            ))
            binding.cartCountText.isVisible=true
            binding.cartLayout.isVisible=true
            binding.cartCountText.text = "${AppState.cachedPlans?.size}"
        }
        // Any delete leaves "select all" unticked.
        allSelected=false
        binding.bookmarkCheck.isChecked=allSelected
        for (item in bills) {
           // Every bill whose headerTitle equals idBill has its flag flipped, so bills sharing a
           // title all change.
           if (item.headerTitle== idBill){
              item.isSelected=!item.isSelected!!
          }
        }
        adapterBills.notifyDataSetChanged()
    }

    /**
     * Called immediately after [onCreateView] has returned.
     * This is where UI setup (listeners, view configuration, etc.) should be done.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState Previously saved state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfileImage()
        // This is created before any listener is attached. onAddOtherNumberClick reads
        // bottomSheetDialog.isShowing, and an unset lateinit would throw.
        createBottomSheet()
        binding.secondIcon.setOnClickListener { onNotificationClick(it) }
        binding.imageProfile.setOnClickListener { onProfileClick(it) }
        binding.rightButton.setOnClickListener { onHomeClick(it) }
        binding.innerLayout.isEnabled = true
        // The download observer is registered once per view, here. Every later download result
        // goes through handleDownloadState.
        observeDownloadState()
        binding.innerLayout.setOnClickListener { onDownloadAllClick(it) }
        binding.firstIcon.setOnClickListener { onSelectAllClick(it) }
        binding.leftButton.setOnClickListener { onBillsTabReset(it) }
        binding.navContainer.setOnClickListener { onAddOtherNumberClick(it) }
        setupBillsTabs()
        setupHistoriqueFilters()
        // Keeps the cart badge drawn above its sibling views.
        binding.cartLayout.bringToFront()
        binding.pageCountText.setOnClickListener { onCartClick(it) }
        binding.footerDivider.setOnClickListener { onCartCloseClick(it) }
        binding.bookmarkCheck.setOnClickListener { onSelectAllCheckChanged(it) }
    }

    /**
     * Sets the list of bills and updates the RecyclerView display.
     *
     * This function clears any previously selected plans in the cached state and fills
     * the internal bill list with the provided data.
     *
     * After populating the data, it initializes and sets a new [BillsAdapter] for the RecyclerView.
     */
    fun setBills(bills: List<BillsResponse>) {
        // Reloading the bills empties the cart, so selections never survive a refresh.
        AppState.cachedPlans!!.clear()
        this.bills.clear()
        for (bill in bills){
            // subSequence(0, 10) keeps the leading yyyy-MM-dd of each timestamp, and a value
            // shorter than ten characters throws. Every bill starts unselected.
            this.bills.add(BillsItem(bill.id,bill.billNo, bill.billDate.subSequence(0,10).toString(), bill.paymentDueDate.subSequence(0,10).toString(), "${bill.amountDue}", false))
        }
        adapterBills = BillsAdapter(context, this.bills, this)
        with(binding.billsList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = adapterBills
        }
    }

    /**
     * Sets the list of historiques.
     */
    fun setHistoriqueBills(bills: List<BillsResponse>) {
        historiqueBills.clear()
        for (bill in bills){
            // Only the bill date is cut to ten characters; the due date is passed whole.
            historiqueBills.add( BillsHistoriqueItem(bill.billNo, bill.billDate.subSequence(0,10).toString(), bill.paymentDueDate, "${bill.amountDue}"))
        }
        // Descending is the default order, matching the filter that setupHistoriqueFilters
        // highlights. sortedWith returns a new list, so historiqueBills keeps the order the server
        // sent.
        adapterHistoriqueBills = BillsHistoriqueAdapter(context, historiqueBills.sortedWith(DescendingIdComparator()), this)
        with(binding.billsHistoriqueList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = adapterHistoriqueBills
        }
    }

    /**
     * Sets up UI listeners for bills tab switching.
     */
    fun setupBillsTabs() {
        binding.bottomLayout.isVisible = true
        binding.emptyLayout.isVisible = false
        binding.nextLayout.setOnClickListener { onBillsTabClick(it) }
        binding.leftLayout.setOnClickListener { onHistoriqueTabClick(it) }
    }

}
