/*
 * Shows a recap of a phone-number change order. onCreate reads the chosen category, the number
 * item and the target number from the fragment arguments and copies them into AppState. bindUi
 * fills the status badge, the fees and their total, the current and new numbers and an optional
 * bill. The confirm control asks the view model for an OTP, unless AppState.changeNumberValidated
 * is raised, in which case a bottom sheet is shown and the flag is cleared. observeOtp and
 * handleOtpState turn the OTP result into navigation or an error popup, and the bottom sheets are
 * kept as fields and shown through the show* methods.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.NavigationUtilsFragment
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.DetailBinding2
import util.DateFormatter
import app.di.getAppComponent
import app.image.formatNumber
import app.image.handleBackPress
import app.localization.LocalizedMessages
import logging.Logger
import org.json.JSONObject
import phone.format.PhoneFormatter
import app.session.OfferManager

/**
 * The NumberListListener callbacks have empty bodies here, so list events have no effect on this
 * screen.
 */
class ChangeNumberRecapFragment : Fragment(), NumberListListener {

    private lateinit var binding: DetailBinding2

    /**
     * The factory ignores modelClass and returns the component's view model, so the unchecked cast
     * holds only when that class is the one requested.
     */
    private val viewModel: EnterMobileNumberClientViewModel by viewModels {
        object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                val component = this@ChangeNumberRecapFragment.getAppComponent()
                return component.enterMobileNumberClientViewModel() as T
            }
        }
    }

    /**
     * Set from the "categorySelected" argument in onCreate, and it drives the status badge in
     * bindUi.
     */
    private var selectedCategory: CategoryListNumberItem? = null

    /**
     * Stays null when the "numeroSelected" argument cannot be read, which hides the bill header
     * and leaves the fee labels unset.
     */
    private var selectedNumberItem: NumberItemResponse? = null
    /**
     * Each sheet is a single instance for this fragment's lifetime, so every show call reuses the
     * same object with fresh arguments.
     */
    val changeNumberBottomSheet = ChangeNumberBottomSheetFragment()
    val paymentChangeNumberFragment = PaimentChangeNumbreFragment()
    private  val annulationBottomSheet = ChangeNumberAnnulationBottomSheetFragment()
    private val validationBottomSheet = ValidationChangeNumberBottomSheetFragment()
    /**
     * Overwritten in onCreate from the "position" argument.
     */
    private var position: Int = -5
    /**
     * The target number as passed in, which may start with the country code 212.
     */
    private var number: String = ""

    override fun onNumberItemLoaded(
        categoryIndex: Int,
        numberIndex: Int,
        number: NumberItemResponse
    ) {
    }


    companion object {

        /**
         * Holds the most recently created fragment, and reading it before any onCreate throws
         * because it is lateinit.
         */
        lateinit var instance: ChangeNumberRecapFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so the !! here only fails when there is no arguments
        // bundle at all, while getString on the next line also fails on a missing key.
        position = arguments?.getInt("position")!!
        number = arguments?.getString("number")!!

        arguments?.let {
            // The cast is to a non-null type, so a missing "categorySelected" key throws instead
            // of leaving the field null.
            selectedCategory = it.getSerializable("categorySelected") as CategoryListNumberItem
        }

        AppState.selectedNumberCategory = selectedCategory

        try {
             // This cast is inside a try, so a missing or mistyped item is only logged, and
             // AppState.selectedNumber then keeps its earlier value.
             selectedNumberItem = arguments?.getSerializable("numeroSelected") as NumberItemResponse
            AppState.selectedNumber = selectedNumberItem
        } catch (e: Exception) {
            Logger.tag("ChangeNumberRecapFragment").error(e)
        }

        handleBackPress(requireParentFragment())
        instance = this

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_change_number_recap, container, false)
        bindUi()
        return binding.root
    }

    private fun bindUi() {
        // Clearing the flag before showing the sheet makes the sheet appear only once, even when
        // the view is recreated.
        if (AppState.changeNumberValidated) {
            AppState.changeNumberValidated = false
            showValidationSheet()
        }
        // A category outside these four leaves amountText as it is in the layout.
        selectedCategory?.category?.let { category ->
            when (category) {


                "NORMAL" -> {
                    binding.amountText.setBackgroundResource(DrawableIds.status_recap_normal_bg)
                    binding.amountText.text = LocalizedMessages.findMessage("app_chn_037")
                }

                "SILVER" -> {
                    binding.amountText.setBackgroundResource(DrawableIds.status_recap_silver_bg)
                    binding.amountText.text = LocalizedMessages.findMessage("app_chn_035")
                }

                "GOLD" -> {
                    binding.amountText.setBackgroundResource(DrawableIds.status_recap_gold_bg)
                    binding.amountText.text = LocalizedMessages.findMessage("app_chn_034")
                }

                "BRONZE" -> {
                    binding.amountText.setBackgroundResource(DrawableIds.status_recap_bronze_bg)
                    binding.amountText.text = LocalizedMessages.findMessage("app_chn_036")
                }
            }
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // The active line's mdn is stored for the OTP flow, and it is an empty string when no line
        // is active.
        binding.priceThree.setOnClickListener {
            val myLineSelected = OfferManager.getActiveLine()
            AppState.currentPhoneNumber = myLineSelected?.mdn ?: ""
            requestOtpForLine(myLineSelected)
        }
        // Price and fees are numeric strings rounded with "%.0f" in the default locale: price
        // "49.6" with fees "10" shows 50 and 10, and the total 59.6 shows 60. A null item or an
        // unparsable string is caught and logged.
        try {
            val feePrice = selectedNumberItem!!.price?.toDouble()
            val fee = selectedNumberItem!!.fees?.toDouble()
            val feePriceFormatted = String.format("%.0f", feePrice ?: 0.0)
            binding.priceSix.text =
                feePriceFormatted + " " + LocalizedMessages.findMessage("app_id_383")
            val feeFormatted = String.format("%.0f", fee ?: 0.0)
            binding.phoneText.text = feeFormatted + " " + LocalizedMessages.findMessage("app_id_383")
            // The total appears only when the price parsed, and missing fees count as 0.
            feePrice?.let {
                val code = it + (fee ?: 0.0)
                val codeFormatted = String.format("%.0f", code)
                binding.codeText.text =
                    codeFormatted + " " + LocalizedMessages.findMessage("app_chn_041")
            }
        } catch (e: Exception) {
            Logger.tag("ChangeNumberRecapFragment").error(e)
        }

        // The current line number is shown only when a position is selected and cached
        // transactions exist.
        if (AppState.selectedPosition != -1) {
            if (AppState.cachedTransactions.isNullOrEmpty() != true) {
                val  myLineSelected = OfferManager.getActiveLine()
                val mdn = myLineSelected?.mdn
                // The pair grouping adds spaces and the second replace removes them all, so "0612"
                // becomes "06 12 " and then "0612" again.
                val formattedMdn = mdn?.replace("..".toRegex(), "$0 ")?.replace(" ", "")
                binding.priceOne.text = formattedMdn
            }
        }

        // Only a leading country code 212 is turned into the local 0 prefix
        binding.priceTwo.text = PhoneFormatter.groupInPairs(number.replaceFirst(Regex("^212"), "0")).replace(" ", "")
        // The target number is also kept in AppState for code that runs after this screen.
        AppState.pendingMessage = number

        // The cancellation sheet is removed before it is shown again, and the isAdded check keeps
        // it from being shown a second time.
        binding.headerText.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(annulationBottomSheet)
                .commit()
            if (activity != null && !annulationBottomSheet.isAdded) {
                annulationBottomSheet
                    .show(requireActivity().supportFragmentManager, "ModalBottomSheet")
            }
        }


        // The header appears only when at least one bill exists, and only the first bill's amount
        // and date are used.
        if (!selectedNumberItem?.customerbill.isNullOrEmpty()) {
            binding.headerLayout.visibility = View.VISIBLE
            val selectedNumberFromAppState= selectedNumberItem?.customerbill?.get(0)
            val responsePrice = selectedNumberFromAppState?.amountDue
            val responsePriceFormatted =
                responsePrice.toString().formatNumber() + " " + LocalizedMessages.findMessage(
                    "app_id_277"
                )
            binding.emailText.text = responsePriceFormatted
            // Fills the month placeholder of the localized label with the bill date
            binding.billDateText.text =
                (LocalizedMessages.findMessage("app_cam_006") ?: "").replace(
                    "MM AAAA",
                    DateFormatter.formatDate( "yyyy-MM-dd'T'HH:mm:ss'Z[UTC]'",
                            AppState.selectedNumber?.customerbill?.get(0)?.billDate?:""
                        , "MMMM yyyy"), true)
        } else {
            binding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * The segment comes from the active line, but the OTP is sent for the line passed in.
     * "prepaid" is compared case-sensitively and "cameleon" case-insensitively, and any other or
     * null segment does nothing.
     */
    fun requestOtpForLine(line: Line?) {
        val myLineSelected = OfferManager.getActiveLine()
        if(myLineSelected?.segment.equals("prepaid")){
                // A raised changeNumberValidated flag replaces the OTP request with a sheet and
                // consumes the flag.
                if (AppState.changeNumberValidated) {
                    AppState.changeNumberValidated = false
                    showChangeNumberSheet()
                } else {
                    // A null line sends the request with an empty mdn.
                    val request = RequestOtp("change-number", line?.mdn?: "", "mdn")
                    viewModel.callSendOtp(request)
                    observeOtp()
                }
            }
            else if(myLineSelected?.segment.equals("postpaid") || myLineSelected?.segment.equals("cameleon", ignoreCase = true)){
                if (AppState.changeNumberValidated) {
                    AppState.changeNumberValidated = false
                    showValidationSheet()
                }else {
                    val request = RequestOtp("change-number", line?.mdn?: "", "mdn")
                    viewModel.callSendOtp(request)
                    observeOtp()
                }
            }
    }

    /**
     * Earlier observers are removed first, so repeated taps do not stack observers that would each
     * navigate. Because this uses viewLifecycleOwner, it must only be called while the view
     * exists.
     */
    fun observeOtp() {
        viewModel.sendOtpData.removeObservers(viewLifecycleOwner)
        viewModel.sendOtpData.observe(viewLifecycleOwner) { state ->
            state?.let(::handleOtpState)
        }
    }



    /**
     * Loading shows the summary container and both outcomes hide it. A success or a block period
     * opens the OTP screen with the fromChangeNumber flag set.
     */
    private fun handleOtpState(state: UiResult<*>) {
        when (state) {
            is UiResult.Success -> {
                binding.summaryContainer.visibility = View.GONE
                Logger.tag("otp").debug("observeSendOtp: ")
                val args = Bundle().apply {
                    putBoolean("fromChangeNumber", true)
                }
                findNavController().navigate(ViewIds.enterOtpAddLineFragment, args)
            }

            is UiResult.Failure -> {
                binding.summaryContainer.visibility = View.GONE
                try {
                    // A failure body holding "blocPeriod" still leads to the OTP screen with that
                    // period. A non-JSON or empty body, or a missing key, falls through to the
                    // popup with the raw message.
                    val json = JSONObject(state.detail.messageServer ?: "")
                    val getBlockPeriod = json.getString("blocPeriod")

                    val args = Bundle().apply {
                        putString("blocPeriod", getBlockPeriod)
                        putBoolean("fromChangeNumber", true)
                    }

                    findNavController().navigate(ViewIds.enterOtpAddLineFragment, args)
                } catch (e: Exception) {
                    MainActivity.activityInstance.showErrorPopupConfig(state.detail.messageServer ?: "")
                }
                // Only the failure branch clears the stored send result.
                viewModel.clearSendOtp()
            }

            UiResult.Loading -> {
                binding.summaryContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, because there is then no context.
     */
    fun openNavigation() {
        context?.let {
            NavigationUtilsFragment.navigateToRecharge(this, AppState.selectedPosition, it)
        }
    }

    override fun onCategoryItemSelected(position: Int, myLine: CategoryListNumberItem) {

    }

    override fun onNumberListRefresh() {

    }

    /**
     * Resets the balance-alert flag, closes the change-number sheet and returns to the dashboard.
     */
    fun onAnnulationConfirmed() {
        AppState.balanceAlertShown = false
        changeNumberBottomSheet.dismiss()
        findNavController().navigate(ViewIds.dashboardFragment)
    }

    /**
     * The fees token is put into the arguments before show, so the sheet reads the current item's
     * token.
     */
    fun showChangeNumberSheet() {
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(changeNumberBottomSheet)
            .commit()
        val args = Bundle().apply {
            putString("feesToken", selectedNumberItem?.feesToken)
        }
        changeNumberBottomSheet.arguments = args
        if (activity != null && !changeNumberBottomSheet.isAdded) {
            changeNumberBottomSheet
                .show(requireActivity().supportFragmentManager, "ModalBottomSheet")
        }
    }

    fun onPaymentCancelled() {
        paymentChangeNumberFragment.dismiss()
        findNavController().navigate(ViewIds.dashboardFragment)
    }

    /**
     * The payment sheet receives the new number and the fees token. Unlike the other sheets, it is
     * shown without an isAdded check.
     */
    fun showPaymentSheet() {
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(paymentChangeNumberFragment)
            .commit()
        val args = Bundle().apply {
            putBoolean("fromChangeNumber", true)
            putString("newMdn", number)
            putString("feesToken", selectedNumberItem?.feesToken)
        }
        paymentChangeNumberFragment.arguments = args
        if (activity != null) {
            paymentChangeNumberFragment.show(requireActivity().supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * The validation sheet takes no arguments and is only removed and then shown again.
     */
    fun showValidationSheet() {
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(validationBottomSheet)
            .commit()
        if (activity != null && !validationBottomSheet.isAdded) {
            validationBottomSheet
                .show(requireActivity().supportFragmentManager, "ModalBottomSheet")
        }
    }
}
