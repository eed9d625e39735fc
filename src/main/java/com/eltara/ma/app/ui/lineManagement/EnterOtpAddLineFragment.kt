package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder as PreferencesManager
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.CallViewModels
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.chooseNumber.ChooseNumberViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AppState
import databinding.EnterOtpAddLineFragmentBinding
import formatting.formatPhoneNumber
import app.di.appComponent

/**
 * OTP step of adding a line. After the code is checked, it either shows the added-line message or
 * reloads the profile and goes to the dashboard.
 */
class EnterOtpAddLineFragment : GenericKeyValuePopUpFragment() {

    private lateinit var binding: EnterOtpAddLineFragmentBinding
    private val callViewModel: CallViewModels by viewModels { CallViewModelsFactory(this) }
    /**
     * Controls the look of the next button: true shows the green background, false the gray one
     * with gray text.
     */
    private val nextBtnBackground = MutableLiveData<Boolean>(false)
    private val enterOtpMobileClientAccountViewModel: EnterOtpMobileClientViewModel by viewModels { EnterOtpMobileClientViewModelFactory(this) }
    private val enterMobileNumberViewModel: EnterMobileNumberClientViewModel  by viewModels { EnterMobileNumberClientViewModelFactory(this) }
    private val chooseNumberViewModel: ChooseNumberViewModel by viewModels { ChooseNumberViewModelFactory(this) }
    var countDownTime:Long? = null
    private val viewModel: HomeViewModel by viewModels { EnterOtpHomeViewModelFactory(this) }
    private val args: EnterOtpAddLineFragmentArgs by navArgs()

    var pop : AmcoppaPopupBuilder? = null

    /**
     * Each factory returns its view model from the app component. The unchecked cast relies on the
     * factory being used only for that type.
     */
    class CallViewModelsFactory(private val fragment: EnterOtpAddLineFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.callViewModels()  as T
        }
    }

    class EnterOtpMobileClientViewModelFactory(private val fragment: EnterOtpAddLineFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.enterOtpMobileClientViewModel() as T
        }
    }

    class EnterMobileNumberClientViewModelFactory(private val fragment: EnterOtpAddLineFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.enterMobileNumberClientViewModel() as T
        }
    }

    class ChooseNumberViewModelFactory(private val fragment: EnterOtpAddLineFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.chooseNumberViewModel() as T
        }
    }
    class EnterOtpHomeViewModelFactory(private val fragment: EnterOtpAddLineFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.appComponent.homeViewModel() as T
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_enter_otp_add_line,
            container,
            false
        )
        // The navigation args restore the offer lines, the selected index, the call intent and the
        // countdown start.
        offerLines = args.listLineOffer as MutableList<Line>
        mainPosition = args.indexLine
        callIntent = args.callIntent
        countDownTime = args.countDown

        if(AppState.getCurrentPhoneNumber().isNotEmpty()) {
            binding.enterOtpAddLineFragmentPhoneTxt.text = AppState.getCurrentPhoneNumber()
        }

        binding.enterOtpAddLineFragmentOtpView.onFilled = {

        }
        // countDownTime comes from args.countDown just above; the !! throws if that arg is null.
        enterOtpMobileClientAccountViewModel.countDownTimer(countDownTime!!).observe(viewLifecycleOwner, Observer {
                countDown->
            binding.enterOtpResendTxt.text = timeStringCountdownFormat(countDown)
        })
        binding.enterOtpResendTxt.setOnClickListener {resendOtp()}
        // Resend stays disabled until isResendOtpEnabled reports true.
        binding.enterOtpResendTxt.isEnabled = false

        return binding.root

    }

    private fun sendOtpSMS(mnd: String) {
        // A resend is sent only when both a number and a stored connected user value are
        // non-empty.
        if (mnd.isNotEmpty()) {
            val AppState1 = Gson().fromJson(
                PreferencesManager.getPreferences().getString("connectedUser", null),
                String::class.java
            )
            if (AppState1.isNotEmpty()) {
                enterMobileNumberViewModel.onSendOtpNumberMobileClientAccountClicked(
                        SendOtpNumberRequestMobileClient(initialMdn =
                                                        enterOtpMobileClientAccountViewModel.phoneNumberValue.value.unformattedPhoneNumber()),
                    AppState1
                )
            }

        }
    }
    private fun resendOtp(){
        sendOtpSMS(enterOtpMobileClientAccountViewModel.phoneNumberValue.value.unformattedPhoneNumber())
        // Every resend restarts the countdown and greys out and disables the link again until it
        // ends.
        enterOtpMobileClientAccountViewModel.countDownTimer(countDownTime!!).observe(viewLifecycleOwner, Observer {
                countDown->
            binding.enterOtpResendTxt.text = timeStringCountdownFormat(countDown)
        })
        binding.enterOtpResendTxt.setTextColor(resources.getColor(R.color.txt_gray))
        binding.enterOtpResendTxt.isEnabled = false
    }

    /**
     * Pads to at least two digits: 5 shows as "05", while 120 keeps all three digits.
     */
    private fun timeStringCountdownFormat(duration: Long): String {
        return String.format(
            "%02d", duration
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // nextBtnBackground to change selected button background
        nextBtnBackground.observe(viewLifecycleOwner, Observer {
            if (it){
                binding.enterOtpAddLineFragmentNextBtn.setBackgroundResource(R.drawable.btn_green_background)
            }else{
                binding.enterOtpAddLineFragmentNextBtn.setBackgroundResource(R.drawable.btn_gray_background)
                binding.enterOtpAddLineFragmentNextBtn.setTextColor(resources.getColor(R.color.gray_text_btn))
            }
        })
        binding.enterOtpAddLineFragmentNextBtn.setOnClickListener {
            binding.enterOtpAddLineFragmentNextBtn.setTextColor(resources.getColor(R.color.white))
            // An empty OTP field sends no request.
            if (binding.enterOtpAddLineFragmentOtpView.text.toString().isNotEmpty()) {
                callViewModel.onUserOtpAccountClicked(
                    UserOtpAccountRequest(
                        mdn= enterOtpMobileClientAccountViewModel.phoneNumberValue.value.unformattedPhoneNumber(),
                        otp=binding.enterOtpAddLineFragmentOtpView.text.toString()
                    )
                )
            }

        }

        // A non-empty message marks the OTP field in error and greys the next button.
        callViewModel.mdMessageError.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()){
                nextBtnBackground.value = false
                binding.enterOtpAddLineFragmentOtpView.setError(it.toString())
                binding.enterOtpAddLineFragmentNextBtn.setTextColor(resources.getColor(R.color.gray_text_btn))
            }else{
                binding.enterOtpAddLineFragmentOtpView.setText(binding.enterOtpAddLineFragmentOtpView.text)

            }
        })

        callViewModel.isVerificationEnabled.observe(viewLifecycleOwner, Observer {
            if (!it){
                nextBtnBackground.value = true
            }else{
                nextBtnBackground.value =false
                binding.enterOtpAddLineFragmentNextBtn.setTextColor(resources.getColor(R.color.gray_text_btn))
            }
        })
        enterOtpMobileClientAccountViewModel.isResendOtpEnabled.observe(viewLifecycleOwner, Observer {
            if (it){
                binding.enterOtpResendTxt.setTextColor(resources.getColor(R.color.black))
                binding.enterOtpResendTxt.setText(R.string.renvoyer)
                binding.enterOtpResendTxt.isEnabled = true
            }
        })

        callViewModel.verifyNumberResponse.observe(viewLifecycleOwner, Observer {
            // Only a non-null response with no topics goes to the SIM message. Any other response,
            // including null, reloads the profile first.
            if (it!= null && it.data?.topics.isNullOrEmpty()){
                navDirectionEnterOtpToSim()
            }else{
                viewModel.getUserProfile(AppState.connectedUser?.accessToken.toString())
            }
        })
        viewModel.userProfileState().observe(viewLifecycleOwner) {

            when (it) {
                is UiResult.Loading -> {
                    binding.enterOtpAddLineFragmentLoadingLayout.root.visibility = View.VISIBLE
                }
                is UiResult.Failure -> {
                    binding.enterOtpAddLineFragmentLoadingLayout.root.visibility = View.GONE
                    (activity as MainActivity).showErrorPopupConfig(message = it.error.message)
                }
                is UiResult.Success -> {
                    val data: DataProfile = it.data
                    AppState.connectedUser?.transactions?.clear()

                    // The stored active line is blanked before the dashboard opens, so a line
                    // selected before the addition is not carried over.
                    AppState.getSecureUserPreferences()
                        .edit().putString(KEY_ACTIVE_LINE, "").apply()

                    // Navigation goes through the view model event observed below instead of
                    // navigating directly from here.
                    viewModel.navigateToDashboard(data)
                }
            }
        }
        viewModel.navigateToDashboardEvent.observe(viewLifecycleOwner, Observer {
            navDirectionEnterOtpToDashboard()
        })
    }
    /**
     * lineHasSim records which path was taken. The single display is used only when the account
     * has just this mobile number and numberType is "FF", ignoring case.
     */
    private fun navDirectionEnterOtpToSim(){
        lineHasSim = true
        val message = resources.getString(R.string.votre_ligne) +
                " ${lineNumber.formatPhoneNumber()} " +
                resources.getString(R.string.a_ete_ajoutee_a_votre_compte)
        if (isOnlyMobileNumber && numberType.equals("FF", ignoreCase = true)) {
            getMTSSingleNumberDisplay(message)

        }  else {
            getMTSMultipleNumberDisplay(message)
        }
    }
    /**
     * Shows the same message and makes the same display choice as the SIM path, but with
     * lineHasSim set to false.
     */
    private fun navDirectionEnterOtpToDashboard(){
        lineHasSim= false
        val message = resources.getString(R.string.votre_ligne) +
                " ${lineNumber.formatPhoneNumber()} " +
                resources.getString(R.string.a_ete_ajoutee_a_votre_compte)
        if (isOnlyMobileNumber && numberType.equals("FF", ignoreCase = true)) {
            getMTSSingleNumberDisplay(message)

        }  else {
            getMTSMultipleNumberDisplay(message)
        }
    }
}
