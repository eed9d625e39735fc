/*
 * Collects a new contact phone number, requests an OTP for it and, once the OTP screen reports
 * success, submits the contact line change and shows its outcome in a bottom sheet. The OTP
 * request goes through EnterMobileNumberClientViewModel and the change through
 * ChangeContactLineViewModel; their LiveData results are handled by the two state handlers. The
 * OTP screen reports back by writing "otpSuccess" into this fragment's back stack entry's
 * savedStateHandle, which is read when that entry resumes. Shared AppState fields carry the phone
 * number and token between screens, and the navigation argument canal decides which tokens are
 * sent and how the progress bar is scaled.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FormFieldBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.removeWhitespace
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.ChangeContactLineRequest
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.myLine.changeContactLine.bottomsheets.ChangeLineContactStateBottomSheetFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import logging.Logger
import app.session.OfferManager
import org.json.JSONObject
import phone.format.PhoneFormatter

/** Fragment for entering new contact line number */
class NewContactLineFragment : Fragment() {

  /**
   * Both view models come from the app component through the factories at the end of this class,
   * not from default construction.
   */
  private val enterMobileNumberViewModel: EnterMobileNumberClientViewModel by
    viewModels() { EnterMobileNumberViewModelFactory(this) }
  private val changeContactLineViewModel by
    viewModels<ChangeContactLineViewModel>() { ChangeContactLineViewModelFactory(this) }
  private val navArgs: NewContactLineFragmentArgs by navArgs()
  private lateinit var binding: FormFieldBinding
  /**
   * Flips to true only in handleOtpSuccess and moves the progress bar to its final step.
   */
  private var otpVerified = false
  /**
   * One sheet instance is reused for every result, so showBottomSheet removes it before changing
   * its arguments and showing it again.
   */
  private val contactStateBottomSheet = ChangeLineContactStateBottomSheetFragment()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireParentFragment().handleBackPress()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding =
      DataBindingUtil.inflate(
        inflater,
        LayoutIds.fragment_new_contact_line,
        container,
        false,
      )
    return binding.root
  }

  /**
   * Re-applies the progress step when the screen comes back into view, for example after returning
   * from the OTP screen.
   */
  override fun onResume() {
    super.onResume()
    updateProgressBar()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Captured while this fragment is on top, so this is its own back stack entry, the one the OTP
    // screen writes its result into.
    val currentStackEntry = findNavController().currentBackStackEntry
    // On each ON_RESUME of the entry, an "otpSuccess" key, whatever its value, triggers
    // handleOtpSuccess, which then checks the value and removes the key.
    val childObserver =
      LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && currentStackEntry != null) {
          val savedStateHandle = currentStackEntry.savedStateHandle
          if (savedStateHandle.contains("otpSuccess")) {
            handleOtpSuccess(currentStackEntry)
          }
        }
      }
    currentStackEntry?.lifecycle?.addObserver(childObserver)
    // The entry outlives the view, so the child observer is detached when the view is destroyed;
    // otherwise every recreated view would add another observer and the result would be handled
    // more than once.
    viewLifecycleOwner.lifecycle.addObserver(
      LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && currentStackEntry != null) {
          currentStackEntry.lifecycle.removeObserver(childObserver)
        }
      }
    )

    setupViews()
    observeViewModels()
  }

  /**
   * Every read of the field below strips whitespace first, so validation, requests and AppState
   * all get the bare number.
   */
  private fun setupViews() {
    PhoneFormatter.attachPairSpacing(binding.phoneNumberEditText)
    updateProgressBar()
    binding.iconView.setOnClickListener { navigateBack() }
    binding.phoneNumberEditText.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Any edit clears the field error, and errorText, which acts as the send button, is
        // enabled only while the stripped number passes isValidPhone.
        override fun afterTextChanged(s: Editable?) {
          binding.inputLayout.error = ""
          binding.inputLayout.isErrorEnabled = false
          binding.errorText.isEnabled =
            PhoneFormatter.isValidPhone(
              removeWhitespace(binding.phoneNumberEditText.text.toString()),
            )
        }
      }
    )
    binding.errorText.setOnClickListener { onSendOtpClicked() }
  }

  private fun navigateBack() {
    findNavController().popBackStack()
  }

  private fun onSendOtpClicked() {
    AnalyticsEvents.trackContactLine(
      context = requireContext(),
      segment = OfferManager.getActiveLine()?.segment,
      subscriptionType = OfferManager.getActiveLine()?.subscriptionType,
      cleBloc = "MI2011_saisi_nouv_num_contact",
    )
    // The stripped number is also stored in AppState before the request, so the screens that
    // follow can read it.
    val sendOtpRequestBody =
      RequestOtp(
        "newContactNumber",
        removeWhitespace(binding.phoneNumberEditText.text.toString()),
        "mdn",
      )
    AppState.currentPhoneNumber = removeWhitespace(binding.phoneNumberEditText.text.toString())
    enterMobileNumberViewModel.callSendOtp(sendOtpRequestBody)
  }

  private fun observeViewModels() {
    enterMobileNumberViewModel.sendOtpData.observe(viewLifecycleOwner) { it?.let(::handleSendOtpState) }
    changeContactLineViewModel.state.observe(viewLifecycleOwner) { it?.let(::handleChangeContactState) }
  }

  /**
   * The progress indicator is shown only during Loading. Success and Failure both call
   * clearSendOtp after handling; LiveData hands its latest value to every new observer, so a
   * result left in place could be handled again when the view is recreated.
   */
  private fun handleSendOtpState(state: UiResult<*>) {
    binding.progress.visibility =
      if (state is UiResult.Loading) View.VISIBLE else View.GONE

    when (state) {
      is UiResult.Success -> {
        AppState.autoPaymentOn = false
        Logger.tag("otp").debug("observeSendOtp: ")
        AppState.currentPhoneNumber = removeWhitespace(binding.phoneNumberEditText.text.toString())
        AppState.selectedCode = removeWhitespace(binding.phoneNumberEditText.text.toString())
        AppState.selectedLanguageKey = null
        // canal is forwarded so the OTP screen follows the same flow as this one.
        findNavController()
          .navigate(
            NewContactLineFragmentDirections.actionToEnterOtpAddLineFragment(
              fromNewContactLine = true,
              canal = navArgs.canal,
            )
          )
        enterMobileNumberViewModel.clearSendOtp()
      }
      is UiResult.Failure -> {
        AppState.autoPaymentOn = false
        handleSendOtpError(state)
        enterMobileNumberViewModel.clearSendOtp()
      }
      else -> {}
    }
  }

  /**
   * Success shows the sheet in its success state. Failure shows it in its failure state with the
   * server's "error" text when that text can be read. clearState is called in both cases, for the
   * same reason as clearSendOtp.
   */
  private fun handleChangeContactState(state: UiResult<*>) {
    binding.progress.visibility =
      if (state is UiResult.Loading) View.VISIBLE else View.GONE

    when (state) {
      is UiResult.Success -> {
        showBottomSheet(true)
        changeContactLineViewModel.clearState()
      }
      is UiResult.Failure -> {
        try {
          // A null messageServer or a missing "error" key throws here. The catch then shows the
          // failure sheet without a message.
          val errorMessage =
            JSONObject(state.detail.messageServer!!)
              .getString("error")
          showBottomSheet(false, errorMessage ?: "")
        } catch (e: Exception) {
          showBottomSheet(false)
        }
        changeContactLineViewModel.clearState()
      }
      else -> {}
    }
  }

  private fun handleSendOtpError(state: UiResult.Failure) {
    try {
      // Through the string template a null messageServer becomes the text "null", which fails to
      // parse and falls through to the popup. A missing "blocPeriod" key does the same. An empty
      // value shows nothing.
      val jsonObject = JSONObject("${state.detail.messageServer}")
      val blocPeriod = jsonObject.getString("blocPeriod")
      // A non-empty blocPeriod sends the user to the OTP screen with that period and without
      // canal; the text of a parse failure is shown in the error popup instead.
      if (blocPeriod.isNotEmpty()) {
        findNavController()
          .navigate(
            NewContactLineFragmentDirections.actionToEnterOtpAddLineFragment(
              blocPeriod = blocPeriod,
              fromNewContactLine = true,
            )
          )
      }
    } catch (e: Exception) {
      MainActivity.activityInstance.showErrorPopupConfig(state.detail.messageServer ?: "")
    }
  }

  private fun showBottomSheet(
    changeContactLineState: Boolean,
    errorMessage: String = "",
  ) {
    requireActivity()
      .supportFragmentManager
      .beginTransaction()
      .remove(contactStateBottomSheet)
      .commit()
    // The sheet reads its success flag, the stripped number and the error text from these three
    // keys.
    val args =
      Bundle().apply {
        putBoolean(
          "changeContactLineState",
          changeContactLineState,
        )
        putString(
          "changeContactLineMdn",
          removeWhitespace(binding.phoneNumberEditText.text.toString()),
        )
        putString(
          "changeContactLineErrorMessage",
          errorMessage,
        )
      }
    contactStateBottomSheet.arguments = args
    // Showing waits until the fragment is resumed, so a result that arrives while the fragment is
    // paused is shown once it resumes.
    lifecycleScope.launchWhenResumed {
      activity?.let { contactStateBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet") }
    }
  }

  /**
   * The request runs only when the stored value is exactly true. The access token comes from the
   * "connectedUser" JSON in preferences, parsed into ClientResponse; an empty string is sent when
   * it is missing. With canal "OCR" only ocrToken gets a Bearer value, with "OTP" only
   * otpTokenNewNumber does, and any other canal leaves both empty. The current-number token is
   * always sent, prefixed with Bearer even when AppState.currentToken is null.
   */
  private fun handleOtpSuccess(currentStackEntry: NavBackStackEntry) {
    if (currentStackEntry.savedStateHandle.get<Boolean>("otpSuccess") == true) {
      otpVerified = true
      updateProgressBar()
      changeContactLineViewModel.callChangeContactLine(
        PreferencesHolder.preferences.getString("connectedUser", null)
          ?.let { GsonBuilder().create().fromJson(it, ClientResponse::class.java) }
          ?.accessToken ?: "",
        OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
        request =
          ChangeContactLineRequest(
            ocrToken =
              if (navArgs.canal == "OCR")
                "Bearer ${navArgs.ocrToken}"
              else "",
            otpTokenCurrentNumber = "Bearer ${AppState.currentToken ?: ""}",
            otpTokenNewNumber =
              if (navArgs.canal == "OTP")
                "Bearer ${navArgs.otpToken}"
              else "",
            canal = navArgs.canal,
          ),
      )
    }
    // The key is removed whatever its value, so later resumes of the entry do not send the change
    // request again.
    currentStackEntry.savedStateHandle.remove<Boolean>("otpSuccess")
  }

  /**
   * The OCR flow counts five steps and the other flows three. Example: with canal "OCR" and no
   * verified OTP, the bar is 400 of 500 with the _4_5 text; after verification it is 500 of 500
   * with _5_5. Otherwise it is 200 of 300, then 300 of 300.
   */
  private fun updateProgressBar() {
    if (navArgs.canal == "OCR") {
      binding.submitProgress.max = 500
      binding.submitProgress.progress = if (otpVerified) 500 else 400
      binding.helperText.text =
        getString(if (otpVerified) StringResources._5_5 else StringResources._4_5)
    } else {
      binding.submitProgress.max = 300
      binding.submitProgress.progress = if (otpVerified) 300 else 200
      binding.helperText.text =
        getString(if (otpVerified) StringResources._3_3 else StringResources._2_3)
    }
  }

  /**
   * Ignores modelClass and always returns the component's EnterMobileNumberClientViewModel, so it
   * only fits the property that requests that type.
   */
  class EnterMobileNumberViewModelFactory(private val fragment: Fragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val appComponent = fragment.getAppComponent()
      @Suppress("UNCHECKED_CAST")
      return appComponent.enterMobileNumberClientViewModel() as T
    }
  }

  /**
   * Likewise returns the component's ChangeContactLineViewModel for any requested class.
   */
  class ChangeContactLineViewModelFactory(private val fragment: Fragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val appComponent = fragment.getAppComponent()
      @Suppress("UNCHECKED_CAST")
      return appComponent.changeContactLineViewModel() as T
    }
  }
}
