/*
 * Checks a CIN typed by the user and, once the check succeeds, runs the action of the current
 * mode. A tap on the submit button leads to submitCin, which sends a request through
 * EnterCinViewModel only when the text is 4 to 20 characters long. The result comes back through
 * cinResult to handleCinCheckResult, which saves the returned token in AppState and then calls
 * proceedByMode, which reads that token back. Add-line and removal outcomes arrive as LiveData
 * from HomeViewModel and drive the progress views, the MainActivity interaction lock, and
 * navigation or logout.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.CheckCinRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.profile.CheckCinRemoveRequest
import com.eltara.ma.app.data.models.profile.DeleteAccount
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import com.eltara.ma.app.ui.createAccountWithCin.EnterCinViewModel
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.databinding.EditFormBinding2
import app.image.TextUtils
import app.localization.LocalizedMessages
import org.json.JSONObject

/**
 * One CIN entry screen for three flows picked by nav args: fromSetting removes the account,
 * fromchangeForfait confirms an offer change, and otherwise a line is added. fromSetting is
 * checked first everywhere, so it wins if both flags are set.
 */
class EnterCinAddLineFragment : Fragment() {

    /**
     * Assigned in onCreateView before setupViews and the observers run, and every method here
     * reads it, so none may be called before onCreateView.
     */
    private lateinit var binding: EditFormBinding2
    val navArgs: EnterCinAddLineFragmentArgs by navArgs()

    /**
     * Scoped to this fragment through viewModels, with the factory getting the instance from
     * appComponent.
     */
    private val enterCinViewModel: EnterCinViewModel by viewModels { EnterCinViewModelFactory(this) }

    val homeViewModel: HomeViewModel by viewModels { HomeViewModelFactory(this) }

    /**
     * Called once from onCreateView after inflation; it sets mode-specific texts and visibility,
     * input listeners, click handlers and the add-line observer.
     */
    private fun setupViews(){
        // The header is hidden only in change-offer mode.
        binding.header.visibility = if (navArgs.fromchangeForfait) View.GONE else View.VISIBLE
          if(navArgs.fromSetting){
              binding.sectionFour.visibility = View.GONE
              binding.textFive.visibility = View.VISIBLE
              binding.textFive.text = LocalizedMessages.findMessage("app_prof_019")
              binding.divider.visibility = View.GONE
              binding.labelOne.text = LocalizedMessages.findMessage("app_prof_026")
              binding.labelTwo.text = LocalizedMessages.findMessage("app_prof_027")
              binding.textThree.text = LocalizedMessages.findMessage("app_prof_029")
              // The removal observer is registered only in this mode, matching proceedByMode,
              // which calls deleteAccount only here.
              observeRemoveState()
          } else if (navArgs.fromchangeForfait){
              // The cloned set starts from the current constraints, so only the container's top
              // constraint changes, now tied to the parent's top. The cast assumes the layout root
              // is a ConstraintLayout.
              val constraintSet = ConstraintSet()
              constraintSet.clone(binding.root as ConstraintLayout)

              constraintSet.connect(
                  binding.container.id,
                  ConstraintSet.TOP,
                  ConstraintLayout.LayoutParams.PARENT_ID,
                  ConstraintSet.TOP
              )

              constraintSet.applyTo(binding.root as ConstraintLayout)


              val changeOfferStepsFragment = ChangeOfferStepsFragment.instance
              // instance may be null, and then the step update is skipped.
              changeOfferStepsFragment?.updateStep(1, "confirmationStep")

              binding.sectionFour.visibility = View.GONE
              binding.textFive.visibility = View.VISIBLE
              binding.divider.visibility = View.GONE
              binding.textFive.text = LocalizedMessages.findMessage("app_w_530")
              binding.labelOne.text = LocalizedMessages.findMessage("app_prof_026")
              binding.labelTwo.text = LocalizedMessages.findMessage("app_prof_027")
              binding.textThree.text = LocalizedMessages.findMessage("app_prof_029")
          } else {
              binding.sectionFour.visibility = View.VISIBLE
              binding.textFive.visibility = View.GONE
              binding.divider.visibility = View.VISIBLE
          }



          TextUtils.adjustLayout(binding.root)

        // Clears any CIN error on every edit, so an error from an earlier check does not stay
        // under new input.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.inputLayout.error = ""
                binding.inputLayout.isErrorEnabled = false
                binding.textOne.text = ""
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })




        // The input alignment follows the app language: left for French, right otherwise.
        binding.editText.gravity = if (TextBindings.isFrench) {
            Gravity.LEFT
        } else {
            Gravity.RIGHT
        }

        binding.textThree.setOnClickListener {
            onSubmitClick(it)
        }

        // The submit button looks active only for lengths 4 to 20, the same range submitCin
        // checks. For example, 3 characters gives the transparent background, and a tap then sends
        // nothing; a null text also counts as out of range.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If the fragment is detached, context is null and the background is set to null.
                val context = context
                 if (s?.length in 4..20 ) {
                binding.textThree.background =
                    context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }


            } else {
                     binding.textThree.background =
                         context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })


     // Observed in every mode, although only add-line mode calls addLine. On Success it navigates
     // on, and on Failure it shows a popup; both outcomes re-enable interaction and reset the
     // result, because LiveData hands its latest value to each new observer.
     homeViewModel.addLineResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UiResult.Success -> {
                    binding.progressTwo.visibility = View.GONE

                    MainActivity.activityInstance.enableInteraction()

                    findNavController().navigate(ViewIds.finalAddLineFragment)

                    homeViewModel.resetAddLineResult()


                }
                is UiResult.Failure -> {
                    binding.progressTwo.visibility = View.GONE

                    MainActivity.activityInstance.enableInteraction()
                    homeViewModel.resetAddLineResult()
                    (activity as MainActivity).showErrorPopupConfig(it.detail.messageServer)

                }
                // Interaction stays disabled until a Success or Failure arrives.
                UiResult.Loading -> {
                    binding.progressTwo.visibility = View.VISIBLE
                    MainActivity.activityInstance.disableInteraction()

                }
                else -> {}
            }
        }
        )

        binding.iconView.setOnClickListener {
            onBackClick(it)
        }

    }

    /**
     * Hides the keyboard before any request so the progress indicator is not covered.
     */
    private fun onSubmitClick(view: View) {
        TextUtils.hideKeyboard(view)
        submitCin()

    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()

    }

    /**
     * Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
     * registered again on the next onCreateView.
     */
    private fun observeCinState(){
        enterCinViewModel.cinResult.observe(
            viewLifecycleOwner,
            Observer { handleCinCheckResult(it) })
    }

    /**
     * Runs only after a successful CIN check, which has just stored the token it reads. Whitespace
     * is stripped with the \s regex, so "12 34\n" becomes "1234". Add-line mode sends the current
     * phone number, or an empty string if there is none, with that token and the access token.
     */
    fun proceedByMode() {

        if (navArgs.fromSetting) {   // account removal
            homeViewModel.deleteAccount(PreferencesHolder.accessToken, DeleteAccount(AppState.getCurrentToken().toString().replace("\\s".toRegex(), "")
            ))

        }
        else if(navArgs.fromchangeForfait) {  //for change offer

            // Change-offer mode sends no request here; it sets the auto-payment flag and pops two
            // back-stack entries, this screen and the one below it.
            AppState.setAutoPaymentOn(true)
            findNavController().popBackStack()
            findNavController().popBackStack()

        }

        else{
            // for add line
            homeViewModel.addLine(AppState.getCurrentPhoneNumber() ?: "", AppState.getCurrentToken().toString().replace("\\s".toRegex(),""),PreferencesHolder.accessToken
           ) }
    }

    /**
     * The progress bar is visible only while the check is loading.
     */
    private fun handleCinCheckResult(result: UiResult<*>) {
        binding.progressBar.visibility =
            if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when (result) {
            UiResult.Loading -> {

                    MainActivity.activityInstance.disableInteraction()

            }
            is UiResult.Success -> {

                MainActivity.activityInstance.enableInteraction()

                // The full result is saved under "contact". The cast below expects Success data to
                // be an OtpToken, whose otpToken becomes the token that proceedByMode uses.
                PreferencesHolder.saveObject(result.data,"contact")

                AppState.setCurrentToken((result.data as OtpToken).otpToken)

                AppState.setAnalyticsEnabled(false)

                        // proceedByMode runs before clearResults, so it runs with the token that
                        // was just set.
                        proceedByMode()
                        enterCinViewModel.clearResults()

            }
            is UiResult.Failure -> {

                MainActivity.activityInstance.enableInteraction()

                // The result is cleared before parsing, so a parse failure still leaves it
                // cleared.
                enterCinViewModel.clearResults()
                try {
                    // A null message becomes "", which JSONObject rejects. A missing "error" key
                    // also throws. Both cases fall to the catch and show the generic popup; only
                    // the two listed codes are shown inline under the field.
                    val obj = JSONObject(result.detail.messageServer.orEmpty())
                    if (obj.getString("error") == "clientcin_0002" || obj.getString("error") == "clientcin_0001") {
                        result.detail.messageServer?.let { showCinError(it) }
                    } else {
                        (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                    }
                } catch (e: Exception) {
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }
            }
            else -> {}
        }
    }

    /**
     * Called only from setupViews in removal mode.
     */
    fun observeRemoveState(){
        homeViewModel.deleteAccountResult.observe(viewLifecycleOwner, Observer { handleRemoveCinResult(it) })
    }

    /**
     * Loading shows progressTwo but, unlike the other handlers, does not disable interaction.
     */
    private fun handleRemoveCinResult(result: UiResult<*>) {
        when (result) {
            UiResult.Loading -> {
                binding.progressTwo.visibility = View.VISIBLE
            }
            is UiResult.Success -> {
                binding.progressTwo.visibility = View.GONE
                // On success it sets the subscribed flag, clears the cache and logs out with a
                // progress indicator.
                AppState.setSubscribed(true)
                MainActivity.activityInstance.removeCacheOnRemveAccount()
                MainActivity.activityInstance.logout(isProgressVisible = true)

            }
            is UiResult.Failure -> {
                binding.progressTwo.visibility = View.GONE
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)

            }
        }
    }

    /**
     * The raw server message is set as the field error, while textOne shows the localized text
     * that findErrorMessage looks up for the same string.
     */
    private fun showCinError(error: String) {
        binding.inputLayout.error = error
        binding.inputLayout.isErrorEnabled = true

        // When the input layout has exactly two children, the second one is hidden.
        if (binding.inputLayout.childCount == 2) binding.inputLayout.getChildAt(1).visibility = View.GONE
        binding.inputLayout.setErrorIconDrawable(context?.let { ContextCompat.getDrawable(it, DrawableIds.ic_error) })
        binding.textOne.text = LocalizedMessages.findErrorMessage(error)
    }

    /**
     * Does nothing when the length is outside 4 to 20, with no error shown; for example, 21
     * characters sends nothing. Each mode reads its access token from the "connectedUser"
     * preference as JSON. If that preference is missing, Gson returns null for a null string, so
     * an empty token is sent.
     */
    fun submitCin() {

        if (binding.editText.text.toString().length  in 4..20) {


            if (navArgs.fromSetting) {
                // Removal and change-offer both use CheckCinRemoveRequest and differ only in the
                // action string.
                val checkCinRequest = CheckCinRemoveRequest(
                    username = AppState.getCurrentPhoneNumber() ?: "",
                    cin = binding.editText.text.toString(),
                    action = "delete-account-identity"
                )
                enterCinViewModel.checkCinLigneMangmentRemove(checkCinRequest,GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)?.accessToken?:"")
            } else if(navArgs.fromchangeForfait) {
                val checkCinRequest = CheckCinRemoveRequest(
                    username = AppState.getCurrentPhoneNumber() ?: "",
                    cin = binding.editText.text.toString(),
                    action = "change-offer-identity"
                )
                enterCinViewModel.checkCinChangeForfait(checkCinRequest,GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)?.accessToken?:"")

            }
            else {
                // Add-line mode uses CheckCinRequest with action "add-line", unlike the two
                // CheckCinRemoveRequest modes.
                val checkCinRequest = CheckCinRequest(
                    username = AppState.getCurrentPhoneNumber() ?: "",
                    cin = binding.editText.text.toString(),
                    action = "add-line"
                )
                enterCinViewModel.checkCinLigneMangment(checkCinRequest,GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("connectedUser", null), ClientResponse::class.java)?.accessToken?:"")
            }
        }


    }



    /**
     * The order matters: inflate, then setupViews, which needs binding, then the optional label,
     * and then the CIN observer.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_enter_cin_add_line,
            container, false
        )

        setupViews()

        // fromAddLine changes only this label and does not choose a flow.
        if (navArgs.fromAddLine) binding.textFour.text = getString(StringResources._2_3)

        observeCinState()

        return binding.root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment.
        TextUtils.handleBackPress(requireParentFragment())
    }


}
