/*
 * Shows the identification success screen and lets the user save a contract PDF passed in through
 * navigation arguments. System back, the header back button and the subtitle all navigate to the
 * dashboard. A download tap saves at once when storage write permission is held or on API 30 and
 * above. Otherwise it asks for the permission through an activity-result launcher, and
 * onPermissionResult saves only when the permission is granted. saveContract hands the file to
 * AppUtils.downloadPdfInBackground under a timestamped name, or shows an error popup when the
 * argument is empty.
 */
package com.eltara.ma.app.ui.identification

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.HeaderButtonBinding
import app.share.FileShareHelper
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.util.AppUtils

class IdentificationSuccessFragment : Fragment() {

    /**
     * Lazily read from the fragment's arguments bundle on first access.
     */
    val navArgs by navArgs<IdentificationSuccessFragmentArgs>()

    lateinit var binding: HeaderButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_identification_success,
            container,
            false
        )

        // Enabled from the start, so it replaces the default back behaviour. Because it is tied to
        // viewLifecycleOwner, it is removed when this view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(ViewIds.dashboardFragment)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    private fun initViews() {
        setupViews()
    }

    // permission handling

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }

    /**
     * Setup the views for the fragment
     */
    fun setupViews() {

        // Same destination as the system back callback, so both back paths behave alike.
        binding.header.setOnBackClickListener {
            goToDashboardOnBack(it)
        }

        binding.subtitleText.setOnClickListener {
            goToDashboard(it)
        }
        binding.actionButton.setOnClickListener {
            onDownloadClicked(it)
        }
    }

    /**
     * Handle the permission result
     *
     * @param granted Boolean
     */
    fun onPermissionResult(granted: Boolean) {
        // A denial does nothing visible; tapping download again asks for the permission again.
        if (granted) {
            saveContract()
        }
    }

    /**
     * Navigate to the dashboard
     *
     * @param v View
     */
    fun goToDashboardOnBack(v: View) {
        findNavController().navigate(ViewIds.dashboardFragment)
    }

    /**
     * Navigate to the dashboard
     *
     * @param v View
     */
    fun goToDashboard(v: View) {
        findNavController().navigate(ViewIds.dashboardFragment)
    }

    /**
     * Download the contract
     *
     * @param v View
     */
    fun onDownloadClicked(v: View) {
        // From API 30 (R) the permission result is ignored and saving goes ahead directly. Below
        // that, a missing permission triggers a request whose answer arrives in
        // onPermissionResult.
        if (ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            saveContract()
        } else {
            permissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
        }

    }

    fun saveContract() {
        // takeIf turns an empty contractFile into null, so the empty case reaches the error branch
        // instead of a download.
        val contract = navArgs.contractFile.takeIf {
            it.isNotEmpty()
        }

        // The file name is "contract_" followed by FileShareHelper.createTimestamp(). The cast
        // assumes the host activity is MainActivity and throws otherwise.
        if (contract != null) {
            AppUtils.downloadPdfInBackground(
                "contract_${FileShareHelper.createTimestamp()}", contract, requireContext()
            )
        } else {
            (activity as MainActivity).showErrorPopup("generic_exception")
        }
    }
}
