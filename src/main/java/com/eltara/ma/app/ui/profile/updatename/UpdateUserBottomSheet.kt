/*
 * Shows a bottom sheet where the user picks a civility and enters two names of at least three
 * trimmed characters each, then sends the change and reloads the profile. The sheet's fields start
 * from the profile cached in AppState and are filled in again by populateFields. Text watchers and
 * the radio listener keep validity flags that enable the submit view. Submitting calls updateUser
 * on HomeViewModel and observes topicsData. On success it calls getProfileData, observes
 * balanceData, stores the new profile in AppState and notifies SharedViewModel before dismissing.
 */
package com.eltara.ma.app.ui.profile.updatename

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.profile.UpdateUser
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.profile.ProfileFragment
import com.eltara.ma.app.util.AppState
import app.databinding.RadioFormBinding
import app.di.getAppComponent
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import org.json.JSONObject
import androidx.core.content.ContextCompat
import app.image.appendAll
import app.image.capitalizeFirst

class UpdateUserBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: RadioFormBinding
    /**
     * The factory ignores modelClass and always returns the app component's homeViewModel, so the
     * cast holds only while HomeViewModel is requested; viewModels creates it lazily on first
     * access.
     */
    private val viewModel: HomeViewModel by viewModels {

        class HomeViewModelFactory(private val sheet: UpdateUserBottomSheet) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val appComponent = getAppComponent(sheet)
                @Suppress("UNCHECKED_CAST")
                return appComponent.homeViewModel() as T
            }
        }

        HomeViewModelFactory(this)
    }


    private val getHomeViewModel: HomeViewModel
        get() = viewModel

    /**
     * These are read once, when the fragment is constructed; with no cached profile each starts as
     * an empty string.
     */
    var civility = AppState.getProfileData()?.civility.orEmpty()
    var firstName: String = AppState.getProfileData()?.firstName.orEmpty()
    var lastName: String = AppState.getProfileData()?.lastName.orEmpty()
    /**
     * Both flags start false and become true only through the watchers or populateFields, so
     * submit stays disabled until both inputs have been validated.
     */
    var firstNameValid: Boolean = false
    var lastNameValid: Boolean=false
    /**
     * Set by appComponent.inject in onAttach; the success path of submitUpdate reads it, so it
     * must be injected before any submit.
     */
    lateinit var sharedViewModel: SharedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = getAppComponent(this)
        appComponent.inject(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame so that the theme from getTheme decides the
        // sheet's appearance.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.layout_update_user_bottomsheet, container, false)
        val globalApp = MainActivity.activityInstance
        globalApp.stopHandler()
        // civility
        binding.optionsGroup.setOnCheckedChangeListener { _, checkedId ->
            civility = if (checkedId == binding.firstOption.id) "mme" else "mr"
            // Any checked id other than firstOption's maps to "mr"; the submit state is recomputed
            // after every change.
            updateSubmitButton()
        }

        // last_name
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The 3-character minimum is checked on the trimmed text, and only the trimmed
                // value is stored. Text shorter than that clears the name and disables submit.
                if (s.toString().trim().length >= 3){
                    firstNameValid = true
                    firstName = s.toString().trim()
                }
                else {
                    firstNameValid = false
                    firstName = ""
                }
                updateSubmitButton()
            }
        })

        // first_name
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Same rule as the other watcher: three trimmed characters or more are stored
                // trimmed, otherwise the value becomes empty and the flag false.
                if (s.toString().trim().length >= 3){
                    lastNameValid = true
                    lastName = s.toString().trim()
                }
                else {
                    lastNameValid = false
                    lastName = ""
                }
                updateSubmitButton()
            }
        })

        // submit button
        binding.titleText.setOnClickListener {
            // nameInput fills the firstName property, which is sent as lastName, and phoneInput
            // fills lastName, sent as firstName. This matches populateFields, which puts the
            // profile's lastName into nameInput, so unchanged values go back to the same fields.
            submitUpdate(UpdateUser(civility = civility, firstName = lastName, lastName = firstName))
        }
        binding.headerIcon.setOnClickListener {
            dismiss() // Fecha o BottomSheet
        }


        // Runs after every listener is attached, so the setText and check calls in populateFields
        // also drive the watchers and the radio listener.
        populateFields()
        return binding.root
    }

    fun updateSubmitButton() {
        // -1 is the RadioGroup value for no checked button, so a civility must be chosen as well
        // as two valid names.
        val isValid = firstNameValid && lastNameValid && binding.optionsGroup.checkedRadioButtonId != -1
        // When the fragment has no context, both branches give null and the background is cleared,
        // while isEnabled is still updated.
        binding.titleText.background = if (isValid) context?.let {
            ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg )
        } else context?.let {
            ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg )
        }
        binding.titleText.isEnabled = isValid
    }

    fun populateFields() {
        // A missing message key gives an empty label rather than null.
        binding.buttonText.text = (LocalizedMessages.findMessage("app_prof_037") ?: "").capitalizeFirst()
        binding.nameInputLayout.hint = (LocalizedMessages.findMessage("app_prof_041") ?: "").capitalizeFirst()
        binding.emailInputLayout.hint = (LocalizedMessages.findMessage("app_prof_040") ?: "").capitalizeFirst()
        val profile = AppState.getProfileData();
        // Only firstName is tested before both inputs are filled. setText runs the watchers first.
        // The two flags are then set from the names the watchers stored, so a name that the
        // watchers cleared stays invalid.
        if(!profile?.firstName.isNullOrEmpty()){
            binding.nameInput.setText(AppState.getProfileData()?.lastName)
            binding.phoneInput.setText(AppState.getProfileData()?.firstName)
            firstNameValid = firstName.isNotEmpty()
            lastNameValid = lastName.isNotEmpty()
        }

        // An empty civility leaves the group as it is; a value other than "mme" or "mr" clears any
        // check.
        if(civility.isNotEmpty()){
            when (civility) {
                "mme" -> binding.optionsGroup.check(binding.firstOption.id)
                "mr" -> binding.optionsGroup.check(binding.secondOption.id)
                else -> binding.optionsGroup.clearCheck()
            }
        }
    }

    fun submitUpdate(data: UpdateUser) {
        val sharedPref = PreferencesHolder.getPreferences()
        // The token comes from the "connectedUser" JSON in preferences; if it or its accessToken
        // is missing, the header is an empty string and updateUser still runs.
        var userJson = sharedPref.getString("connectedUser", null)
        var user = GsonBuilder().create().fromJson(userJson, ClientResponse::class.java)
        val authorizationHeader = "${user?.accessToken ?: ""}"
        getHomeViewModel?.updateUser(data,"${authorizationHeader}")
        // Removing earlier observers first keeps repeated submits from stacking several handlers
        // on the same LiveData.
        getHomeViewModel?.topicsData?.removeObservers(viewLifecycleOwner)
        getHomeViewModel?.topicsData?.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UiResult.Success<*> -> {
                    binding.optionsLayout.visibility = View.GONE
                    val profileFragment = ProfileFragment.instance
                    // Writes straight into the ProfileFragment instance's binding, joining
                    // lastName then firstName as held in this sheet.
                    profileFragment.binding.namePrincipaleTv.text = lastName.appendAll(firstName)

                    val sharedPref = PreferencesHolder.getPreferences()
                    // The stored user is parsed again here so the profile reload uses the token
                    // saved at this moment.
                    user = GsonBuilder().create().fromJson(sharedPref.getString("connectedUser", null), ClientResponse::class.java)

                    // Reload the profile with the stored access token
                    getHomeViewModel.getProfileData(user?.accessToken ?: "")
                    getHomeViewModel.balanceData.removeObservers(viewLifecycleOwner)
                    getHomeViewModel.balanceData.observe(viewLifecycleOwner, Observer { state ->
                        when (state) {
                            is UiResult.Success<*> -> {
                                AppState.setNetworkChecking(true)
                                // The cast assumes balanceData delivers a DataProfile on success;
                                // any other type throws ClassCastException.
                                val proData = state.data as DataProfile
                                AppState.setProfileData(proData)
                                // The coroutine runs in the fragment's lifecycleScope, so it is
                                // cancelled if the fragment is destroyed before emitLineUpdate
                                // returns.
                                lifecycleScope.launch {
                                    // Envoyer un signal à d'autres ViewModels si nécessaire
                                    sharedViewModel.emitLineUpdate(AppState.getProfileData()?.firstName ?: "", false)
                                }
                                binding.optionsLayout.visibility = View.GONE

                                // clearVoiceState runs after dismiss within the same callback.
                                dismiss()
                                getHomeViewModel?.clearVoiceState()
                            }
                            is UiResult.Failure -> {
                                // Cacher la barre de progression et afficher l'erreur
                                binding.optionsLayout.visibility = View.GONE
                                getHomeViewModel?.clearVoiceState()
                                // A null server message leaves the failure without any error
                                // display beyond hiding the progress layout.
                                val message = state.detail.messageServer
                                if (message != null) {
                                    MainActivity.activityInstance.showErrorMain(message)
                                }

                            }
                            is UiResult.Loading -> {
                                // Afficher la barre de progression
                                binding.optionsLayout.visibility = View.VISIBLE
                            }
                            else -> {
                                // Gérer d'autres états si nécessaire
                            }
                        }
                    })

                    // clearRatingState runs right after the profile observer is attached, while
                    // the reload is still pending.
                    getHomeViewModel?.clearRatingState()
                }
                is UiResult.Failure -> {
                    binding.optionsLayout.visibility = View.GONE
                    try {
                        // messageServer must be a JSON object with an "error" string; null becomes
                        // "", which JSONObject rejects, so that case and any malformed body reach
                        // the catch and show the popup with null.
                        val message = JSONObject(state.detail.messageServer ?: "").getString("error").toString()
                        (activity as MainActivity).showErrorPopup(message)
                    } catch (e: Exception) {
                        // Affiche un message par défaut si le JSON est invalide
                        (activity as MainActivity).showErrorPopup(null)
                    }

                    getHomeViewModel?.clearRatingState()

                }
                is UiResult.Loading -> {
                    binding.optionsLayout.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
    }

    /**
     * Supplies the custom bottom sheet dialog style used with STYLE_NO_FRAME.
     */
    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }


    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the sheet container, so its parent is the view
        // BottomSheetBehavior controls; forcing STATE_EXPANDED opens the sheet at full height on
        // each start.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
