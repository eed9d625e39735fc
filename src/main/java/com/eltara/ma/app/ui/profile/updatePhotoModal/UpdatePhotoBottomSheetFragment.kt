/*
 * Shows a bottom sheet where the user can pick a profile photo from the gallery, take a selfie
 * with the front camera, or remove the current avatar. The gallery path checks or requests a
 * storage permission, the camera path requests permissions through Dexter, and both end in
 * activity-result launchers whose callbacks pass the image Uri to photoPresenter. Crop results
 * arriving through onActivityResult go to the same presenter. Avatar removal runs through
 * homeViewModel, whose whatsNewData result feeds handleUploadState, which refreshes the profile
 * avatar or shows an error popup before dismissing the sheet.
 */
package com.eltara.ma.app.ui.profile.updatePhotoModal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.profile.ProfileFragment
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.activityViewModel
import com.theartofdev.edmodo.cropper.CropImage
import app.databinding.ButtonsBinding
import app.di.getAppComponent
import app.image.loadAvatar
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import logging.Logger
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

/**
 * Setup runs in lifecycle order: onAttach injects dependencies, onCreate picks the permission and
 * registers the launchers, and onCreateView inflates the binding and wires the views.
 */
class UpdatePhotoBottomSheetFragment : BottomSheetDialogFragment(){
    /**
     * Receives every chosen, captured or cropped image Uri along with an integer tag; it is
     * lateinit, so the owner must assign it before any picker result arrives or the callback
     * throws UninitializedPropertyAccessException.
     */
    lateinit var photoPresenter: PhotoUpdateListener

    private val homeViewModel: HomeViewModel by activityViewModel()

    /**
     * Set in onCreate, and the same string is both checked and requested in onUploadPhotoClick.
     */
    lateinit var storagePermission: String

    /**
     * These launchers are registered in onCreate because the Activity Result API throws
     * IllegalStateException if registration happens after the fragment has started.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    /**
     * Written by launchCamera before the capture intent starts and read back in the camera
     * callback; while it is null the callback does nothing.
     */
    private var photoUri: Uri? = null

    @Inject
    lateinit var sharedViewModel: SharedViewModel

    private lateinit var binding: ButtonsBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so sharedViewModel is ready for every handler below.
        getAppComponent().inject( this)
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme argument of 0 leaves the dialog theme to the getTheme override above.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        // API 33 and later replaced broad storage reads with READ_MEDIA_IMAGES, so older devices
        // fall back to READ_EXTERNAL_STORAGE.
        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // A denied permission just ends the flow, with no message shown.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) launchGalleryPicker() }
        // The picked Uri is read from the result data instead of the result code; a cancelled pick
        // returns no data, so nothing is sent.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> result.data?.data?.let { photoPresenter.onPhotoSelected(it, 2) } }
        // The camera writes into photoUri instead of returning data, so success is judged only by
        // RESULT_OK, and the stored Uri is then forwarded.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> photoUri?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { photoPresenter.onPhotoSelected(it, 2) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create the binding
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.update_photo_bottom_sheet,
            container,
            false
        )
        // This must run after binding is assigned, because setUpViews reads it right away.
        setUpViews()
        // Return the root view from the binding.
        return binding.root
    }

    private fun setUpViews() {
        MainActivity.activityInstance.stopHandler()
        // The !! throws if loginState is null; the footer and the remove-photo action button are
        // visible only while it is true.
        if (AppState.loginState!!) {
            binding.footer.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.footer.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }
        // The header click listener.
        binding.header.setOnClickListener {
            this.dismiss()
        }
        // The back click listener.
        binding.backButton.setOnClickListener {
            this.dismiss()
        }
        // The close click listener.
        binding.closeButton.setOnClickListener {
            this.dismiss()
        }

        // Action button click.
        binding.actionButton.setOnClickListener {
            val bundle = AnalyticsBundles.create(context, StringResources.P010_422)
            AnalyticsTracker.logEvent("M422_Profil_retirer_pdp", bundle)
            // The access token comes from the "connectedUser" JSON stored in preferences; if that
            // entry is missing, Gson returns null and an empty token is passed.
            homeViewModel.removeAvatar(
                GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken ?: ""
            )
        }
        // Observe the photo update state.
        homeViewModel.whatsNewData.observe(viewLifecycleOwner, Observer { result ->
            handleUploadState(result)
        })
        // Set up the buttons.
        setUpUploadButtons()
    }

    private fun setUpUploadButtons() {
        binding.contentLayout.setOnClickListener {  onUploadPhotoClick() }
        binding.secondaryButton.setOnClickListener { onTakeSelfieClick() }
    }

    private fun onUploadPhotoClick(){
        val bundle = AnalyticsBundles.create(context, StringResources.P010_402)
        AnalyticsTracker.logEvent("M402_Profil_upload_image", bundle)
        // When the permission is already granted the picker opens directly; otherwise the grant
        // callback registered in onCreate opens it.
        if (activity != null && ContextCompat.checkSelfPermission(
                activity!!,
                storagePermission
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            launchGalleryPicker()
        } else {
            permissionLauncher.launch(storagePermission)
        }
    }

    private fun onTakeSelfieClick(){
        val bundle = AnalyticsBundles.create(context, StringResources.P010_401)
        AnalyticsTracker.logEvent("M401_Profil_prendre_selfie", bundle)
        // Below API 30 the camera path also asks for WRITE_EXTERNAL_STORAGE, and from API 30 on it
        // asks for CAMERA alone; otherwise both branches behave the same.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Dexter.withContext(activity)
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            // Selfie.
                            launchCamera()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Continuing the token lets the system permission dialog appear without
                        // any custom rationale screen.
                        token?.continuePermissionRequest()
                    }
                })
                .check()
        } else {
            Dexter.withContext(activity)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            // Selfie.
                            launchCamera()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                })
                .check()

        }

    }

    /**
     * Success and Failure both dismiss the sheet, while every other state (such as loading) is
     * ignored and leaves the sheet open.
     */
    private fun handleUploadState(result: UiResult<*>) {
        when (result) {
            is UiResult.Success -> {
                loadAvatar(
                    ProfileFragment.instance.binding.avatarImage,
                    true,
                    requireContext()
                )
                // Once this is false, the next time the sheet opens setUpViews hides the footer
                // and the remove button.
                AppState.loginState = false
                sharedViewModel.emitAvatarReload()
                dismiss()
            }

            is UiResult.Failure -> {
                // A popup appears only when the failure carries a server message; without one the
                // sheet just closes.
                result.detail.messageServer?.let { handleUploadResponse(result.detail.status, it) }
                dismiss()
            }

            else -> {
                // Don't need any impl here.
            }
        }
    }

    private fun handleUploadResponse(statusCode: Int, responseBody: String) {
        // The range covers 2xx only, so a Failure whose status is 2xx still shows the image
        // and passes the raw body to the config popup.
        if (statusCode in 200..299) {
            loadAvatar(ProfileFragment.instance.binding.avatarImage, true, requireContext())
            AppState.loginState = false
            (activity as MainActivity).showErrorPopupConfig(responseBody)
        } else {
            (activity as MainActivity).showErrorPopup(runCatching { JSONObject(responseBody).getString("error") }.getOrDefault(responseBody))
        }
    }

    private fun launchGalleryPicker() {
        // Android 14 and later use the system photo picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "image/*"
            pickImageLauncher.launch(intent)
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            intent.setAction(Intent.ACTION_GET_CONTENT)
            pickImageLauncher.launch(intent)
        }
    }

    private fun launchCamera() {
        // A fixed file name in the external cache directory is deleted and recreated on each
        // capture, so each new photo replaces the previous one.
        val file = File(activity?.externalCacheDir, "My_Captured_Photo.jpg")

        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.let {
                FileProvider.getUriForFile(
                    it, "ma.inwi.selfcaremobile.fileprovider", file
                )
            }
        } else {
            Uri.fromFile(file)
        }

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)  // Save to provided URI
            // These extras are hints for various camera apps to open on the front lens; apps that
            // do not recognize a key ignore it.
            putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true)
            putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            putExtra("android.intent.extras.CAMERA_FACING", 1)
            putExtra("camerafacing", "front")
            putExtra("previous_mode", "front")
            putExtra("default_camera", "1")
            putExtra("default_mode", "com.huawei.camera2.mode.photo.PhotoMode")
        }
        cameraLauncher.launch(cameraIntent)
    }

    /**
     * Crop results still arrive through the legacy onActivityResult and are matched on CropImage's
     * request code; any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.tag("tag").d("onActivityResult: ")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                // Loading is signalled on lifecycleScope, and the cropped Uri is then handed over
                // with tag 1; the !! throws if the crop result carries no Uri.
                lifecycleScope.launch {
                    sharedViewModel.emitLoading(true)
                }
                photoPresenter.onPhotoSelected(resultUri!!, 1)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.error
            }
        }
    }
}
