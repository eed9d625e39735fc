/*
 * Shows the signed-in user's profile and routes each profile action to a navigation destination, a
 * bottom sheet, a share chooser or logout. onCreateView inflates the layout, hosts a Compose
 * ProfileScreen whose callbacks feed onProfileItemSelected, then bindUserInfo fills the classic
 * views from the shared profileData and wires their click listeners before loadUserData requests
 * the addresses. Most actions first log an analytics event, but only when selectedPosition is not
 * -1 and cachedTransactions is non-empty. Photo changes come back through the PhotoUpdateListener
 * callback, which previews the image, turns the picked Uri into a file path and uploads it with
 * the access token decoded from the stored connected user.
 */
package com.eltara.ma.app.ui.profile

import app.ui.address.AddressAdapter
import analytics.AnalyticsTracker
import analytics.AnalyticsBundles.BundleFactory
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DashboardBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.profile.Address
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.profile.ui.ProfileScreen
import com.eltara.ma.app.ui.profile.ui.sections.ProfileItemType
import com.eltara.ma.app.ui.profile.updateEmailModal.UpdateEmailBottomSheetFragment
import com.eltara.ma.app.ui.profile.updatePasswordModal.UpdatePasswordBottomSheetFragment
import com.eltara.ma.app.ui.profile.updatePhotoModal.PhotoUpdateListener
import com.eltara.ma.app.ui.profile.updatePhotoModal.UpdatePhotoBottomSheetFragment
import com.eltara.ma.app.ui.profile.updatename.UpdateUserBottomSheet
import com.eltara.ma.app.util.activityViewModel
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import com.eltara.ma.app.util.AppState.cachedTransactions
import com.eltara.ma.app.util.AppState.currentLineIndex
import com.eltara.ma.app.util.AppState.isLoggedOut
import com.eltara.ma.app.util.AppState.pageSize
import com.eltara.ma.app.util.AppState.profileData
import com.eltara.ma.app.util.AppState.selectedPosition
import com.eltara.ma.app.util.AppState.shouldConfirmLogout
import com.eltara.ma.app.util.viewModel
import app.di.appComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.session.OfferManager
import app.image.appendAll
import androidx.core.os.bundleOf
import app.smartlook.setSensitive
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ProfileFragment : Fragment(), PhotoUpdateListener {


    /**
     * Holds a static reference to the fragment so other code can reach it without a fragment
     * lookup.
     */
    companion object {

        /**
         * Assigned in onCreate and overwritten by each newly created ProfileFragment, so it points
         * at the most recently created one; reading it before any onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ProfileFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, after super.onAttach and before onCreate and onCreateView, so
        // injected members are ready before any view code runs.
        appComponent.inject(this)
    }

    /**
     * One sheet instance is reused for every edit-name click; the click handler removes it from
     * the activity's fragment manager before showing it again.
     */
    val updateNameSheet = UpdateUserBottomSheet()

    /**
     * Obtained through activityViewModel with the factory from appComponent; it is the model
     * passed to ProfileScreen.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModel { appComponent.dashboardViewModel() }

    /**
     * Obtained through viewModel with appComponent's factory; it handles both the image upload and
     * the address fetch whose LiveData loadUserData observes.
     */
    private val homeViewModel: HomeViewModel by viewModel { appComponent.homeViewModel() }

    var sharedViewModel: SharedViewModel? = null

    /**
     * Assigned only in navigateToPhotoUpdate; onPhotoSelected dismisses it, so that callback
     * requires navigateToPhotoUpdate to have run first.
     */
    private lateinit var modalBottomSheetUpdatePhoto: UpdatePhotoBottomSheetFragment
    /**
     * Filled from a successful address result and handed to a new AddressAdapter on each success.
     */
    private lateinit var listAddress: ArrayList<Address>
    private lateinit var addressListAdapter: AddressAdapter
    lateinit var binding: DashboardBinding2
    /**
     * Starts false to match bindUserInfo hiding the address list and its toggle button;
     * toggleAddressList flips it.
     */
    private var addressesVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToParent false because the returned root is attached
        // by the fragment framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        // The views showing name, main number, email and the address list are flagged with
        // setSensitive(true) before any data is written into them.
        binding.namePrincipaleTv.setSensitive(true)
        binding.numPrincipaleTv.setSensitive(true)
        binding.mailTv.setSensitive(true)
        binding.detailListAddress.setSensitive(true)

        Logger.forTag("deep link").debug(
            "onCreateView: %s",
            MainActivity.deeplinkView
        )

        // Compose content is hosted inside the data-bound layout; its three callbacks lead to
        // onProfileItemSelected, the photo sheet and a plain navigateUp.
        binding.profileContainer.setContent {
            MaterialTheme {
                ProfileScreen(
                    model = dashboardViewModel,
                    onItemClick = { type ->
                        onProfileItemSelected(type)
                    },
                    onEditClick = { navigateToPhotoUpdate() },
                    onBackClick = { findNavController().navigateUp() }
                )
            }
        }

        // Runs after the Compose content is set, so the classic views are bound and loadUserData
        // is triggered on every view creation.
        bindUserInfo()

        return binding.root
    }

    /**
     * Maps each ProfileItemType from the Compose screen to one action; the when has no else
     * branch, so a new enum value needs a branch here to compile.
     */
    fun onProfileItemSelected(type: ProfileItemType) {
        when (type) {
            ProfileItemType.NAME -> findNavController().navigate(ProfileNavigation.toEditName())
            ProfileItemType.PASSWORD -> {
                // The analytics event is logged only when a line is selected and cached
                // transactions exist; navigation happens in every case.
                if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
                    val bundle = BundleFactory.build(context, R.string.P010_408)
                    AnalyticsTracker.logEvent("M408_Profil_init_chang_mdp", bundle)
                }
                findNavController().navigate(ProfileNavigation.toChangePassword())
            }
            ProfileItemType.PHONE -> {
                if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
                    val bundle = BundleFactory.build(context, R.string.P010_403)
                    AnalyticsTracker.logEvent("INIT_PARCOUR", bundle)
                }

                // Passes the source tag, the cached lines as a serializable list and pageSize as
                // the main position to the line management screen.
                val args = Bundle().apply {
                    putString("source", "profile")
                    putSerializable("list_line_offer", cachedTransactions as ArrayList<Line>)
                    putInt("main_position", pageSize)
                }
                findNavController().navigate(R.id.gestionLineFragment, args)
            }
            ProfileItemType.EMAIL -> {
                if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
                    val bundle = BundleFactory.build(context, R.string.P010_405)
                    AnalyticsTracker.logEvent("M405_Profil_init_chang_email", bundle)
                }
                findNavController().navigate(ProfileNavigation.toUpdateEmail())
            }
            ProfileItemType.LANGUAGE -> {
                // isOnboarding false tells the language screen it is opened from the profile
                // rather than from first launch.
                val args = Bundle().apply {
                    putBoolean("isOnboarding", false)
                }
                findNavController().navigate(R.id.chooseLanguageFragment, args)
            }
            ProfileItemType.ADDRESS -> findNavController().navigate(ProfileNavigation.toAddressScreen())
            ProfileItemType.SETTINGS -> findNavController().navigate(ProfileNavigation.toSettings())
            // The CGU screen receives localized texts looked up by key; orEmpty turns any missing
            // message into an empty string so the bundle never carries null for these four keys.
            ProfileItemType.CGU -> findNavController().navigate(
                R.id.eltaRaCGUComposeFragment, bundleOf(
                    Pair("header_title", "app_cgu_003".getMessage().orEmpty()),
                    Pair("title", "app_cgu_004".getMessage().orEmpty()),
                    Pair("description", "app_cgu_005".getMessage().orEmpty()),
                    Pair("back_btn_text", "app_cgu_006".getMessage().orEmpty()),
                    Pair("action_code", "main_cgu"),
                )
            )
            // Logout goes through disconnectBtn, which may ask for confirmation instead of logging
            // out immediately.
            ProfileItemType.LOGOUT -> disconnectBtn()
            ProfileItemType.SHARE_APP -> shareApp()
        }
    }
    /**
     * Logs the share analytics event under the usual selection condition, then always opens the
     * share chooser.
     */
    fun shareApp() {
        if (
            !cachedTransactions.isNullOrEmpty() &&
            selectedPosition != -1
        ) {
            val bundle = Bundle().apply {
                // LANG is stored as a JSON-encoded string, so Gson decodes it; when the preference
                // is absent fromJson gives null and the event records fr.
                val langSharedPrefs =
                    PreferencesHolder.preferences.getString("LANG", null)
                val language = GsonBuilder().create().fromJson(langSharedPrefs,
                    String::class.java)
                putString("langue_choisie", language?:"fr")
                // Each offer field is read from OfferManager.getCurrentLine(); when there is no
                // current line every value is put as null.
                putString("plan_type", OfferManager.getCurrentLine()?.planType)
                putString("subscription_type", OfferManager.getCurrentLine()?.subscriptionType)
                putString("segment", OfferManager.getCurrentLine()?.segment)
                putString("offer_type", OfferManager.getCurrentLine()?.offerType)
                putString("offer_name", OfferManager.getCurrentLine()?.offerName)
                putString("reccuring_amount", OfferManager.getCurrentLine()?.recurringAmount)
                // Adds the journey key, whose name and value both come from string resources.
                putString(
                    getString(
                        R.string.fire_base_cle_parcours
                    ), getString(
                        R.string.P010_421
                    )
                )
            }

            AnalyticsTracker.logEvent(
                "M421_Profil_share_app",
                bundle
            )
        }
        startShareIntent()
    }

    private fun startShareIntent() {
        // Falls back to the Play Store link when no AppGallery link is configured
        val shareLink = "https://appgallery.huawei.com/app/APPGALLERY_APP_ID".ifEmpty {
            "https://play.google.com/store/apps/details?id=PLAY_STORE_APP_ID"
        }
        // Builds an ACTION_SEND intent carrying the link as plain text and wraps it in a chooser
        // with no title, so the user picks the target app.
        val intent = Intent().apply {
            action = "android.intent.action.SEND"
            putExtra("android.intent.extra.TEXT", shareLink)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onPhotoSelected(uri: Uri, code: Int) {
        // The picked image is shown at once, with both disk and memory caching turned off so a
        // repeated pick of the same Uri is reloaded instead of served from cache.
        Glide.with(requireContext())
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .thumbnail(0.5f)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.avatarImage)
        // The code picks how the Uri becomes a file path: 1 queries the _data column, 2 copies the
        // content into filesDir; any other code only previews and dismisses.
        when (code) {
            1 -> {
                // The upload runs only when a path was resolved; the token comes from the
                // connectedUser JSON, and an absent preference or a missing accessToken sends an
                // empty string.
                getRealPathFromUri(uri, requireContext())?.also { path ->
                    homeViewModel.callUploadImage(
                        path,
                        "image/*",
                        PreferencesHolder.preferences.getString(
                            "connectedUser",
                            null
                        ).let {
                            GsonBuilder().create().fromJson(
                                it,
                                ClientResponse::class.java
                            )?.accessToken ?: ""
                        }
                    )
                }
            }

            2 -> {
                getRealPathFromUriFromWrite(uri, requireContext())?.also { path ->
                    homeViewModel.callUploadImage(
                        path,
                        "image/*",
                        PreferencesHolder.preferences.getString(
                            "connectedUser",
                            null
                        ).let {
                            GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken ?: ""
                        }
                    )
                }
            }
        }
        // Dismisses the photo sheet created by navigateToPhotoUpdate after the preview and any
        // upload have been started.
        modalBottomSheetUpdatePhoto.dismiss()
    }

    /**
     * Reads the file path from the content provider's _data column; the cursor is closed in
     * finally on every return path.
     */
    private fun getRealPathFromUri(uri: Uri, context: Context): String? {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf("_data")
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            // A null cursor means the resolver could not query the Uri, so the Uri's own path is
            // returned as is.
            if (cursor == null) {
                return uri.path
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no _data
            // column, and that exception reaches the caller after the cursor is closed.
            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            // An empty result set gives null, which makes onPhotoSelected skip the upload.
            return if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
        } finally {
            cursor?.close()
        }
    }

    // Copies the picked content into the app's files directory and returns the copy's path
    fun getRealPathFromUriFromWrite(uri: Uri, context: Context): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = cursor.getColumnIndex("_display_name")
        cursor.moveToFirst()
        // File(it).name keeps only the last segment of the display name, so a name such as
        // dir/photo.jpg becomes photo.jpg.
        val name = cursor.getString(nameIndex)?.let { File(it).name }
        val file = File(context.filesDir, name)
        val baseDir = context.filesDir.canonicalFile
        // The copy target must sit directly inside filesDir; a display name of .. resolves to
        // filesDir's parent, whose parent is not filesDir, so the method returns null without
        // copying.
        if (file.canonicalFile.parentFile != baseDir) {
            cursor.close()
            return null
        }
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream.use {
                val outputStream = FileOutputStream(file)
                outputStream.use {
                    // The buffer is sized from available(), raised to at least DEFAULT_BUFFER_SIZE and
                    // capped at 1048576 bytes (1024 * 1024). For example, 300000 bytes reported gives a
                    // 300000-byte buffer, while 5 MB reported gives a 1 MiB buffer that the loop refills
                    // until the stream ends.
                    val buffer = ByteArray(inputStream!!.available().coerceAtMost(1048576).coerceAtLeast(DEFAULT_BUFFER_SIZE))
                    // read returns -1 at end of stream; each pass writes only the number of bytes
                    // actually read, so the last partial buffer is not padded.
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                    Logger.forTag("File Size").info("Size %s", file.length())
                    Logger.forTag("File Path").info("Path %s", file.path)
                    Logger.forTag("File Size").info("Size %s", file.length())
                }
            }
        } catch (e: Exception) {
            Logger.forTag("Exception").error(e)
            cursor.close()
            return null
        }
        cursor.close()
        return file.path
    }


    /**
     * Fills the classic profile views from the shared profileData, sets every click listener, and
     * finishes by starting the address load.
     */
    private fun bindUserInfo() {
        // An empty or missing email hides the email row instead of showing blank text.
        if (!profileData?.email.isNullOrEmpty()) {
            binding.mailTv.text = profileData?.email
        } else {
            binding.mailTv.visibility = View.GONE
        }

        binding.namePrincipaleTv.text = (profileData?.firstName ?: "").appendAll(profileData?.lastName ?: "")

        val helloText = "app_w_0187".getMessage() ?: ""
        binding.dividerText.text =
            helloText.appendAll(profileData?.firstName ?: "")

        // isMain!! throws when a line has a null isMain flag; the catch turns that into an empty
        // number, as does having no main line.
        try {
            val mainNumber =
                profileData?.lines?.firstOrNull { it.isMain!! }?.mdn ?: ""
            binding.numPrincipaleTv.text = mainNumber
        } catch (e: Exception) {
            binding.numPrincipaleTv.text = ""
        }
        // The address list and its toggle start hidden, in step with addressesVisible being false.
        binding.detailListAddress.visibility = View.GONE
        binding.addressToggleBtn.visibility = View.GONE

        // Removes the shared name sheet before showing it; the show is skipped while the sheet
        // still reports isAdded.
        binding.editNameBtn.setOnClickListener {
            val supportFragmentManager = requireActivity().supportFragmentManager
            supportFragmentManager.beginTransaction()
                .remove(updateNameSheet)
                .commit()
            activity?.let {
                if (!updateNameSheet.isAdded) {
                    updateNameSheet.show(it.supportFragmentManager, "ModalBottomSheet")
                }
            }
        }
        binding.dividerIconA.setOnClickListener { toggleAddressList() }
        binding.editEmailBtn.setOnClickListener { showUpdateEmailSheet() }
        binding.editPasswordBtn.setOnClickListener { showUpdatePasswordSheet() }
        binding.editPhotoBtn.setOnClickListener { navigateToPhotoUpdate() }
        binding.logoutBtn.setOnClickListener { disconnectBtn() }
        // Clears the stored deep-link view before going back so it is not acted on again.
        binding.backBtn.setOnClickListener {
            MainActivity.deeplinkView = ""
            findNavController().navigateUp()
        }
        binding.settingsBtn.setOnClickListener {
            findNavController().navigate(ProfileNavigation.toSettings())
        }
        // Same navigation as the PHONE item: logs the gated event, then opens line management with
        // the cached lines and pageSize.
        binding.linesBtn.setOnClickListener {
            if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
                val bundle = BundleFactory.build(context, R.string.P010_403)
                AnalyticsTracker.logEvent("INIT_PARCOUR", bundle)
            }

            val args = Bundle().apply {
                putString("source", "profile")
                putSerializable("list_line_offer", cachedTransactions as ArrayList<Line>)
                putInt("main_position", pageSize)
            }
            findNavController().navigate(R.id.gestionLineFragment, args)
        }


        // Decodes the JSON-stored language; only the exact value fr selects the first label, and
        // any other value, null included, selects the second.
        val lang = PreferencesHolder.preferences.getString(
            "LANG",
            null
        ).let {
            GsonBuilder().create().fromJson(
                it,
                String::class.java
            )
        }
        val langText =
            if (lang == "fr") "app_w_0442".getMessage() else "app_w_0443".getMessage()
        binding.langueTv.text= langText

        binding.languageBtn.setOnClickListener {
            (requireActivity() as MainActivity).showChangeLanguageBottomSheet()
        }
        // The classic CGU button opens the non-Compose CGU destination with the same texts but a
        // different action code from the Compose CGU item.
        binding.cguBtn.setOnClickListener {
            findNavController().navigate(
                R.id.eltaRaCGUFragment, bundleOf(
                    Pair("header_title", "app_cgu_003".getMessage().orEmpty()),
                    Pair("title", "app_cgu_004".getMessage().orEmpty()),
                    Pair("description", "app_cgu_005".getMessage().orEmpty()),
                    Pair("back_btn_text", "app_cgu_006".getMessage().orEmpty()),
                    Pair("action_code", "eltara_cgu"),
                )
            )
        }

        loadUserData()
    }

    /**
     * Starts the address fetch with the stored access token, or an empty string when none is
     * stored, and observes the result.
     */
    fun loadUserData() {
        homeViewModel.fetchAddresses(
            PreferencesHolder.preferences.getString(
                "connectedUser",
                null
            ).let {
                GsonBuilder().create().fromJson(it, ClientResponse::class.java)?.accessToken ?: ""
            }
        )
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a fresh one is added on each view creation.
        homeViewModel.addressesResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Loading and any result other than Success are ignored, so on failure the list
                // keeps its previous adapter or stays empty.
                UiResult.Loading -> {
                }

                is UiResult.Success -> {
                    if (result.data != null) {
                        // A successful non-null result replaces the list and builds a new adapter;
                        // the list stays hidden until toggleAddressList shows it.
                        listAddress = result.data as ArrayList<Address>
                        addressListAdapter = AddressAdapter(context, listAddress)
                        binding.detailListAddress.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = addressListAdapter
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * With shouldConfirmLogout set, MainActivity's bottom sheet takes over; otherwise the stored
     * session and stay-connected flag are removed before navigating away.
     */
    fun disconnectBtn() {
        if (shouldConfirmLogout) {
            (activity as MainActivity).showBottomSheetDialog()
        } else {
            PreferencesHolder.remove("connectedUser")
            PreferencesHolder.remove("stay_connected")
            // Navigation runs on the main dispatcher through the activity's nav host controller,
            // not this fragment's own.
            CoroutineScope(Dispatchers.Main).launch {
                // Pops the back stack up to and including the root destination so back cannot
                // return into the logged-in screens.
                Navigation.findNavController(MainActivity.activityInstance, R.id.nav_host_fragment_content_main)
                    .popBackStack(MainActivity.rootDestinationId, true)
                isLoggedOut = true
                Navigation.findNavController(MainActivity.activityInstance, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.loginFragment)
                // Resets the selected line index to -1 once login is shown.
                currentLineIndex = -1
                if (BiometricHardwareManager.isBiometricEnabled()) {
                    findNavController().navigate(R.id.loginFragment)
                }
            }
        }
    }

    /**
     * Logs the gated email-change event, then shows a new email sheet; when the fragment is
     * detached, activity is null and nothing is shown.
     */
    fun showUpdateEmailSheet() {

        if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
            val bundle = BundleFactory.build(context, R.string.P010_405)
            AnalyticsTracker.logEvent("M405_Profil_init_chang_email", bundle)
        }
        val sheet = UpdateEmailBottomSheetFragment()
        activity?.let {
            sheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Same pattern as the email sheet, for the password sheet with its own analytics event.
     */
    fun showUpdatePasswordSheet() {

        if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
            val bundle = BundleFactory.build(context, R.string.P010_408)
            AnalyticsTracker.logEvent("M408_Profil_init_chang_mdp", bundle)
        }
        val sheet = UpdatePasswordBottomSheetFragment()
        activity?.let {
            sheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Logs the gated address-visit event, then flips addressesVisible and updates the icon, the
     * list and its toggle button to match the new state.
     */
    fun toggleAddressList() {

        if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                putString("langue_choisie", if (isFrench) "fr" else "ar")
                val langSharedPrefs =
                    PreferencesHolder.preferences.getString("LANG", null)
                val language = GsonBuilder().create().fromJson(langSharedPrefs,
                    String::class.java)
                putString("langue_choisie", language?:"fr")
                putString("plan_type", OfferManager.getCurrentLine()?.planType)
                putString("subscription_type", OfferManager.getCurrentLine()?.subscriptionType)
                putString("segment", OfferManager.getCurrentLine()?.segment)
                putString("offer_type", OfferManager.getCurrentLine()?.offerType)
                putString("offer_name", OfferManager.getCurrentLine()?.offerName)
                putString("reccuring_amount", OfferManager.getCurrentLine()?.recurringAmount)
                putString(
                    getString(
                        R.string.fire_base_cle_parcours
                    ), getString(
                        R.string.P010_416
                    )
                )
            }
            AnalyticsTracker.logEvent(
                "M416_Profil_visite_addresses",
                bundle
            )
        }

        addressesVisible = !addressesVisible
        if (addressesVisible) {
            binding.dividerIconA.setImageResource(R.drawable.ic_address_haut)
            binding.detailListAddress.visibility = View.VISIBLE
            binding.addressToggleBtn.visibility = View.VISIBLE
        } else {
            binding.dividerIconA.setImageResource(R.drawable.ic_adress_modif)
            binding.detailListAddress.visibility = View.GONE
            binding.addressToggleBtn.visibility = View.GONE
        }
    }

    /**
     * Creates a new photo sheet whose photoPresenter is this fragment, so the sheet's result
     * returns through onPhotoSelected.
     */
    fun navigateToPhotoUpdate() {
        if (selectedPosition != -1 && !cachedTransactions.isNullOrEmpty()) {
            val bundle = BundleFactory.build(context, R.string.P010_400)
            AnalyticsTracker.logEvent("M400_Profil_init_chang_photo", bundle)
        }
        // The sheet is stored in the field that onPhotoSelected later dismisses, so each pick
        // dismisses the sheet opened for it.
        modalBottomSheetUpdatePhoto = UpdatePhotoBottomSheetFragment().also { it.photoPresenter = this }
        activity?.let {
            modalBottomSheetUpdatePhoto.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }
}
