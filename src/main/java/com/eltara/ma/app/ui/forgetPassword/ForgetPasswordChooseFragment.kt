/*
 * Shows two ways to recover a password and acts on the one the user picks. Option 0 asks the
 * shared view model to send a one-time code to the contact shown as the hint. Option 1 stores the
 * number and goes straight to the enterCinNumberFragment screen. The choice is kept in
 * selectedOption, and refreshSelection copies it onto the two rows and the submit button. The
 * outcome of the code request comes back through sendOtpData. Its observer records the number and
 * retry limit in AppState, then opens the OTP screen on success, or on a failure that carries a
 * blocPeriod.
 */
package com.eltara.ma.app.ui.forgetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.ChangePasswordHomeBinding
import app.di.getAppComponent
import app.image.TextUtils
import app.image.applyInsetsMargins

class ForgetPasswordChooseFragment : Fragment() {

  private lateinit var binding: ChangePasswordHomeBinding
  /**
   * -1 means nothing is selected, 0 the contact row and 1 the header row; the submit button acts
   * only on 0 or 1.
   */
  private var selectedOption = -1
  val navArgs by navArgs<ForgetPasswordChooseFragmentArgs>()
  private val viewModel: EnterMobileNumberClientViewModel by viewModels { ViewModelFactory(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TextUtils.handleBackPress(requireParentFragment())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ChangePasswordHomeBinding.inflate(inflater)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Re-applies the kept selection to the current view, so on returning to this screen the rows
    // and submit button match selectedOption.
    refreshSelection()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.root.applyInsetsMargins()
    setupViews()
    observeViewModel()
  }

  private fun setupViews() {

    binding.backButton.setOnClickListener { findNavController().navigateUp() }

    val hint = navArgs.hint
    binding.contactLine.isVisible = !hint.isNullOrEmpty()
    binding.contactLine.text = hint

    // Without a hint the contact row is disabled and dimmed, so only option 1 can be chosen.
    val enabled = !hint.isNullOrEmpty()
    binding.contentLayout.apply {
      isClickable = enabled
      isFocusable = enabled
      isEnabled = enabled
    }
    binding.subtitleText.alpha = if (enabled) 1f else 0.5f
    binding.arrowImage.alpha = if (enabled) 1f else 0.5f
    AppState.setSelectedLanguageKey(hint)
    binding.contentLayout.setOnClickListener { selectOption(0) }

    binding.headerLayout.setOnClickListener { selectOption(1) }

    binding.submitButton.setOnClickListener {
      when (selectedOption) {
        0 ->{
          // The result of this request is not handled here but in the sendOtpData observer.
          viewModel.callSendOtp(RequestOtp("reset-password", navArgs.mdn, "contact"))
        }
        1 -> {
          AppState.setCurrentPhoneNumber(navArgs.mdn)
          AppState.setRetryLimit(3)
          findNavController().navigate(ViewIds.enterCinNumberFragment, bundleOf("is_forget_password" to true))
          // Clearing the choice after navigating means the screen shows nothing selected when the
          // user comes back.
          selectOption(-1)
        }
        else -> Unit
      }
    }
  }

  // Selecting the already selected option clears the selection.
  private fun selectOption(option: Int) {
    // For example, with 0 selected, tapping the contact row again gives -1, while tapping the
    // header row gives 1.
    selectedOption = if (option == selectedOption) -1 else option
    refreshSelection()
  }

  private fun refreshSelection() {
    binding.contentLayout.isSelected = selectedOption == 0
    binding.headerLayout.isSelected = selectedOption == 1
    binding.submitButton.isEnabled = selectedOption == 0 || selectedOption == 1
  }

  private fun observeViewModel() {
    viewModel.sendOtpData.observe(viewLifecycleOwner) {
      when (it) {
        UiResult.Loading -> {
          binding.loadingBar.visibility = View.VISIBLE
        }

        is UiResult.Success<*> -> {
          AppState.setAutoPaymentOn(false)
          binding.loadingBar.visibility = View.GONE
          AppState.setRetryLimit(3)
          AppState.setCurrentPhoneNumber(navArgs.mdn)
          findNavController().navigate(ViewIds.enter_otp_mobile_client_fragment)
          selectOption(-1)
          viewModel.clearSendOtp()
        }

        is UiResult.Failure -> {
          AppState.setAutoPaymentOn(false)
          binding.loadingBar.visibility = View.GONE
          // An empty value, the default when the server message has no blocPeriod, leads to a
          // plain error popup; otherwise the OTP screen still opens and receives the block period.
          val blocPeriod = TextUtils.optJsonValue(
            it.detail.messageServer,
            "blocPeriod",
            ""
          )
          if (blocPeriod.isNotEmpty()) {
            AppState.setRetryLimit(3)
            AppState.setCurrentPhoneNumber(navArgs.mdn)
            findNavController().navigate(
              ViewIds.enter_otp_mobile_client_fragment,
              bundleOf(
                "blocPeriod" to blocPeriod
              )
            )
            selectOption(-1)
          } else {
            (activity as MainActivity).showErrorPopupConfig(it.detail.messageServer)
          }
          viewModel.clearSendOtp()
        }

        else -> {}
      }
    }
  }

  /**
   * Ignores modelClass and always returns the component's EnterMobileNumberClientViewModel, so the
   * unchecked cast holds only for requests of that type, which is what the viewModels delegate
   * above asks for.
   */
  private class ViewModelFactory(private val frag: ForgetPasswordChooseFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return frag.getAppComponent().enterMobileNumberClientViewModel() as T
    }
  }
}
