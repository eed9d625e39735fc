/*
 * Shows the screen reached after a successful bills payment, listing the cached plans with a
 * delete adapter and showing their total in Dh. Removing a plan goes through onBillsItemSelected,
 * which edits the shared AppState plan list, refreshes the adapter and recomputes the total. The
 * receipt button requests a PDF through BillsViewModel, and observeBills receives it, asks for the
 * storage permission where needed, then saves and opens the file on a background thread. The
 * dashboard button clears the cached plans, resets the matching bills screen and navigates to the
 * dashboard.
 */
package com.eltara.ma.app.ui.bills

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.bills.BillsItem
import com.eltara.ma.app.data.models.bills.GetHistoriquePdf
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import analytics.AnalyticsTracker
import app.databinding.CardListBinding
import app.di.getAppComponent
import app.image.capitalizeFirst
import logging.Logger
import app.session.OfferManager
import app.share.FileShareHelper
import java.util.ArrayList

class FinalPanierBillsFragment : Fragment(), BillsItemCallback {

    private lateinit var binding: CardListBinding


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. On denial nothing is saved; on grant it saves the body
     * already stored in responseBody.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            saveInBackground(responseBody)
        }
    }

    val navArgs: FinalPanierBillsFragmentArgs by navArgs()
    /**
     * Assigned in the success branch of observeBills before either save path runs, so the
     * permission callback always finds it set.
     */
    private lateinit var responseBody: okhttp3.ResponseBody

    private val viewModel: BillsViewModel by viewModel {
        getAppComponent().billsViewModel()
    }

    private fun observeBills() {
        // Old observers are removed first, so repeated receipt clicks keep one observer and each
        // result is handled once.
        viewModel.billsPdfLiveData.removeObservers(viewLifecycleOwner)
        viewModel.billsPdfLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                UiResult.Loading -> {
                    binding.progressBarCommand.visibility = View.VISIBLE
                }

                is UiResult.Success -> {
                    responseBody = result.data
                    binding.progressBarCommand.visibility = View.GONE


                    // The permission is requested only when needsStoragePermission is true;
                    // otherwise the save starts at once.
                    if (needsStoragePermission()) {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } else {
                        saveInBackground(responseBody)
                    }
                    // The view model's PDF result is cleared after both success and failure, once
                    // the result has been handled.
                    viewModel.clearBillsPdf()
                }

                is UiResult.Failure -> {
                    binding.progressBarCommand.visibility = View.GONE
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                    viewModel.clearBillsPdf()
                }
                // A null value needs no handling, so nothing on screen changes.
                null -> {}
            }
        }
    }

    override fun onBillsItemSelected(bill: BillsItem) {
        // The bill is removed from the AppState plan list, and the adapter is then told its data
        // changed.
        AppState.getCachedPlans()?.remove(bill)
        panierBillsAdapter.notifyDataSetChanged()
        // calculateTotal also stores the new sum through setScreenDensity, which onCreateView
        // reads back. For example, with prices 50 and 25.5 left, the label shows "75.5 Dh".
        binding.total.text = calculateTotal(AppState.getCachedPlans()).toString() + " Dh"
        AppState.getBillsScreen()?.onDelete(bill.headerTitle!!)

    }

    private lateinit var panierBillsAdapter: BillsPanierDeleteAdapter
    private var totalPrice: Float = 0.0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppState.getBillsCache()?.useCache = false
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_final_bills_panier, container, false
        )
        // Shows the total last stored by calculateTotal, not a sum computed here.
        binding.total.text =
            AppState.getScreenDensity().toString() + " Dh"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppState.setPendingOrderFlag(true)
// logging M321_P_reussi
        val mContext = requireContext()
        val paymentMethod = navArgs.paymentMethode
        // A plan with a null price counts as 0. If the list itself is null, the sum is null and
        // billsAmount becomes the string "null".
        val totalBadget = AppState.getCachedPlans()?.sumOf { it.price?.toDouble() ?: 0.0 }

        val bundle = AnalyticsEvents.buildPaymentBundle(
            mContext,
            paymentMode = paymentMethod,
            billsAmount = totalBadget.toString(),
            offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
            offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
            planType = OfferManager.getActiveLine()?.planType?.uppercase(),
            segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst(),
        )
        AnalyticsTracker.logEvent("M321_P_reussi", bundle)


        AnalyticsEvents.trackAdjustEvent("zifcb8")

        // Only these three payment methods log an extra event; any other value logs just the
        // general success event.
        when (navArgs.paymentMethode) {
            "facture" -> {
                AnalyticsTracker.logEvent("M309_P_RF_success", bundle)
            }

            "solderecharge" -> {
                AnalyticsTracker.logEvent("M318_P_SD_success", bundle)
            }

            "scratchcard" -> {
                AnalyticsTracker.logEvent("M316_P_CR_reussi", bundle)
            }
        }

        // The adapter is given the AppState plan list itself, and the !! throws if that list is
        // null.
        panierBillsAdapter = BillsPanierDeleteAdapter(
            context, AppState.getCachedPlans()!!,
            this@FinalPanierBillsFragment, true
        )
        binding.notifCardList.layoutManager =
            LinearLayoutManager(binding.notifCardList.context)
        binding.notifCardList.adapter = panierBillsAdapter

        binding.arrow.setOnClickListener { navigateBack(it) }

        binding.detailPartOne.setOnClickListener { onDownloadReceiptClick(it) }

        binding.counterText.setOnClickListener { onDashboardClick(it) }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    // click listenners
    private fun onDownloadReceiptClick(view: View) {
        val mContext = requireContext()
        val paymentMethod = navArgs.paymentMethode
        val totalBadget = AppState.getCachedPlans()?.sumOf { it.price?.toDouble() ?: 0.0 }

        val bundle = AnalyticsEvents.buildPaymentBundle(
            mContext,
            paymentMode = paymentMethod,
            billsAmount = totalBadget.toString(),
            offerName = OfferManager.getActiveLine()?.offerName?.lowercase(),
            offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
            planType = OfferManager.getActiveLine()?.planType?.uppercase(),
            segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst(),
        )
        AnalyticsTracker.logEvent("M313_P_Telech_recu", bundle)
        requestInvoicePdf()
    }

    private fun onDashboardClick(view: View) {
        // Both branches clear the cached plans. Only the "bills" route also resets BillsFragment
        // and sets the network-checking flag; any other route resets BillsOtherFragment instead.
        if (AppState.getSelectedRoute() == "bills") {
            AppState.getCachedPlans()?.clear()
            BillsFragment.instance.resetBillsView()
            AppState.setNetworkChecking(true)
        } else {
            AppState.getCachedPlans()?.clear()
            BillsOtherFragment.instance.resetBillsView()
        }

        Navigation.findNavController(
            requireActivity(),
            R.id.nav_host_fragment_content_main
        )
            .navigate(R.id.dashboardFragment)
    }

    /**
     * Returns true only when the write permission is not granted and the device runs below Android
     * R. From R onward, no request is made.
     */
    fun needsStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R
    }

    fun requestInvoicePdf() {
        val index = OfferManager.getActiveLineIndex()
        // The observer is attached before the fetch so the result of this request is received.
        observeBills()
            Logger.forTag("padf").d("downloadPdf: %s", index)
            Logger.forTag("padf").d("downloadPdf: %s", AppState.getSelectedDiscount())

        // The number comes from the selected discount when there are no cached transactions or no
        // active line index. Otherwise it comes from the active line's mdn. In both cases
        // whitespace is stripped, so " 6 00 " becomes "600", and "212" is prefixed.
        if (AppState.getCachedTransactions().isNullOrEmpty() || index == -1) {
              viewModel.fetchPaymentBillsPdf(GetHistoriquePdf(("212" + AppState.getSelectedDiscount().orEmpty().trim().replace("\\s".toRegex(), "")), navArgs.refNumber))
        } else {
              viewModel.fetchPaymentBillsPdf(GetHistoriquePdf(("212" + OfferManager.getActiveLine()?.mdn.toString().trim().replace("\\s".toRegex(), "")), navArgs.refNumber))
        }
    }

    fun saveInBackground(body: okhttp3.ResponseBody) {
        try {
            // Writing and opening the file run on a new thread, keeping file I/O off the main
            // thread.
            kotlin.concurrent.thread {
                savePdfToDownloads(body, this)
            }
        } catch (e: Exception) {
            Logger.forTag("getFacturePdf").e(e)
        }
    }

    private fun savePdfToDownloads(
        body: okhttp3.ResponseBody,
        fragment: FinalPanierBillsFragment,

        ) {
        // the target path is built once, so the save and the open use the same timestamp
        val pdfPath =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/facture_${FileShareHelper.createTimestamp()}.pdf"
        val savedFile = FileShareHelper.saveBodyToFile(
            body,
            pdfPath
        )
        // The PDF is opened only when saveBodyToFile reports success, and any failure to open it
        // is logged.
        if (savedFile) {
          try {
              FileShareHelper.openPdf(
                  fragment.requireContext(),
                  pdfPath
              )
          } catch (e: Exception){
              Logger.forTag("getFacturePdfThread").e(e)
          }

        }
    }

    fun calculateTotal(cachePlans: ArrayList<BillsItem>?): Float {
        // The field is reset first so each call sums from zero. The !! assertions throw on a null
        // list or a null price.
        totalPrice = 0.0f
        for (i in cachePlans!!) {
            totalPrice += i.price!!.toFloat()
        }
        AppState.setScreenDensity(totalPrice)
        return totalPrice
    }

}
