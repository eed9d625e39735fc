/*
 * Asks the user whether to sign in with a fingerprint, then stores that choice with the saved
 * login request as a biometric credential. Tapping the footer text reads the switch. If the switch
 * is on and biometric hardware is available, or if the switch is off, the choice is saved and the
 * sheet closes. If the switch is on but biometrics are unavailable, a toast is shown and the sheet
 * closes without saving.
 */
package com.eltara.ma.app.ui.authModal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.ToggleItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager

class AuthBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: ToggleItemBinding

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.auth_bottom_sheet_content, container, false)
        setupListeners()
        return binding.root
    }

    private fun setupListeners() {
        MainActivity.activityInstance.stopHandler()

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
        }

        // Dismissing through secondLayout leaves all stored preferences untouched.
        binding.secondLayout.setOnClickListener {
            dismiss()
        }

        binding.footerText.setOnClickListener {
            if (binding.toggleSwitch.isChecked) {
                if (BiometricHardwareManager.isBiometricAvailable(requireContext())) {
                    saveBiometricCredentials()
                    dismiss()
                } else {
                    Toast.makeText(context ,"Check your configuration" , Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            } else {
                saveBiometricCredentials()
                dismiss()
            }
        }
    }



    /**
     * The switch state is read when this runs, so IS_SELECTED_FINGERPRINT and the biometric type
     * always agree with each other.
     */
    fun saveBiometricCredentials() {
        PreferencesHolder.saveObject(binding.toggleSwitch.isChecked, "IS_SELECTED_FINGERPRINT")
        val biometricType = if (binding.toggleSwitch.isChecked) {
            BiometricHardwareManager.BiometricType.FINGERPRINT
        } else {
            BiometricHardwareManager.BiometricType.NONE
        }
        // The login request is stored as JSON under CLIENT_CREDENTIAL and is decoded back into a
        // LoginRequest here.
        val credential = PreferencesHolder.getPreferences().getString(
            "CLIENT_CREDENTIAL", null
        )
        val loginRequest = GsonBuilder().create().fromJson(credential, LoginRequest::class.java)
        PreferencesHolder.saveObject(
            BiometricCredential(loginRequest, biometricType),
            "BIOMETRIC_CREDENTIAL"
        )
    }


}
