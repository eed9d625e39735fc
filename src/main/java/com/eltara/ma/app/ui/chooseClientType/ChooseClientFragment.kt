/*
 * Shows a screen where the user picks the mobile or the home path, either to recover a password or
 * to create an account depending on the navigation argument, and lets them switch the app language
 * from a popup. onCreateView inflates the binding and then wires the views. Each click handler
 * branches on navArgs.type to log analytics, set a retry limit in AppState and navigate. The
 * language popup is rebuilt on every footer tap and kept in mypopupWindow, which
 * onLanguageSelected later dismisses.
 */
package com.eltara.ma.app.ui.chooseClientType

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.databinding.HeaderGuidelinesBinding
import app.image.TextUtils
import app.localization.LocalizedMessages

import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.ui.forgetPassword.ForgetPasswordRequestType
import com.eltara.ma.app.util.AppState

import analytics.AnalyticsTracker

import androidx.core.os.bundleOf

class ChooseClientFragment : Fragment() {
    /**
     * Assigned only in createLanguagePopup, and replaced on each footer tap. onLanguageSelected
     * can only be reached from views inside that popup, so it is always initialized before dismiss
     * is called.
     */
    lateinit var mypopupWindow: PopupWindow

    /**
     * Read lazily from the fragment arguments through ChooseClientFragmentArgs.fromBundle, so a
     * missing "type" argument resolves to CREATE_ACCOUNT.
     */
    val navArgs: ChooseClientFragmentArgs by navArgs()

    /**
     * Set in onCreateView before setupViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderGuidelinesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException unless this fragment is hosted as a
        // child of another fragment.
        val action = requireParentFragment()
        TextUtils.prepareFragment(action)
    }

    private fun setupViews() {
        // Runs on every onCreateView, so returning from the back stack resets simple mode again.
        AppState.setSimpleMode(false)
        // The when is exhaustive over the request types, so adding a type forces a new message key
        // here.
        binding.firstText.text = LocalizedMessages.findMessage(
            when (navArgs.type) {
                ChooseClientRequestType.FORGET_PASSWORD -> "app_w_0152"
                ChooseClientRequestType.CREATE_ACCOUNT -> "app_w_0012"
            }
        )
        binding.apply {
            contentLayout.setOnClickListener(::onMobileClick)
            thirdCard.setOnClickListener(::onHomeClick)
            backButton.setOnClickListener(::onBackClick)
            // The stored language is JSON-encoded
            titleText.text = getString(
                if (GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences()
                            .getString("LANG", null),
                        String::class.java
                    ) == "fr"
                )
                    StringResources.fr
                else
                    StringResources.ar
            )
            footerLayout.setOnClickListener(::onLanguageClick)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_choose_client,
            container,
            false
        )
        // Must follow the inflate, because setupViews dereferences binding.
        setupViews()
        return binding.root
    }

    private fun onMobileClick(view: View) {
        when (navArgs.type) {
            ChooseClientRequestType.FORGET_PASSWORD -> {
                navigateToForgetPassword(ForgetPasswordRequestType.MOBILE)
            }

            ChooseClientRequestType.CREATE_ACCOUNT -> {
                // Create-account path: logs the analytics event, opens mobile-number entry, then
                // sets the retry limit to 0.
                Bundle().apply {
                    putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P001_M005))
                    AnalyticsTracker.logEvent("M005_CC_choix_categ_pdt",this)
                }
                findNavController().navigate(ViewIds.enterMobileNumberMobileClient)
                AppState.setRetryLimit(0)
            }

        }
    }

    private fun onHomeClick(view: View) {
        when (navArgs.type) {
            ChooseClientRequestType.FORGET_PASSWORD -> {
                navigateToForgetPassword(ForgetPasswordRequestType.HOME)
            }

            ChooseClientRequestType.CREATE_ACCOUNT -> {
                Bundle().apply {
                    putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P001_M005))
                    AnalyticsTracker.logEvent("M005_CC_choix_categ_pdt",this)
                }
                findNavController().navigate(ViewIds.enterWifiNumberFragment)
                // The home path sets a retry limit of 2, unlike 0 on the mobile path and 3 for
                // password recovery.
                AppState.setRetryLimit(2)
            }

        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }


    /**
     * Shared by both forget-password branches. It stores the retry limit before navigating and
     * passes the type under "type", which bundleOf accepts only if the value is a supported type
     * such as Serializable; otherwise it throws IllegalArgumentException.
     */
    fun navigateToForgetPassword(type: ForgetPasswordRequestType) {
        AppState.setRetryLimit(3)

        findNavController().navigate(
            ViewIds.forgetPasswordFragment,
            bundleOf(
                "type" to type
            )
        )
    }


    private fun onLanguageClick(view: View) {
        createLanguagePopup()
        // Show the popup window as a dropdown
        val itemHeight = binding.footerLayout.measuredHeight
        // Example: with a footer 100 px tall, popupOffsetY is -90, so the y offset passed below is
        // -90 + 100 + 5 = 15 px.
        val popupOffsetY = -(itemHeight * 0.9).toInt()
        // Only the horizontal offset differs: -90 px when French is active, -120 px otherwise.
        if (TextBindings.isFrench) {
            mypopupWindow.showAsDropDown(
                binding.footerLayout,
                -90,
                popupOffsetY + binding.footerLayout.height + 5
            )
        } else {
            mypopupWindow.showAsDropDown(
                binding.footerLayout,
                -120,
                popupOffsetY + binding.footerLayout.height + 5
            )
        }

    }

    // Function to create the language popup menu
    fun createLanguagePopup() {
        // Inflate the layout for the popup menu
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root because the popup view gets no parent; it is attached later by
        // the PopupWindow.
        val popupView = inflater.inflate(LayoutIds.popup_lang, null)

        // Find the TextViews for the language options
        val francaisTextView = popupView.findViewById<TextView>(ViewIds.francais)
        val arabeTextView = popupView.findViewById<TextView>(ViewIds.arabe)

        // Set click listeners for the TextViews
        francaisTextView.setOnClickListener(::onLanguageSelected)
        arabeTextView.setOnClickListener(::onLanguageSelected)

        // Create the PopupWindow
        mypopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        mypopupWindow.elevation = 20f

    }

    // Function to handle language selection
    private fun onLanguageSelected(view: View) {
        // Only the two popup TextViews register this listener, so no other id reaches this when.
        when (view.id) {
            ViewIds.francais -> {
                Bundle().apply {
                    putString("langue_choisie", "fr")
                    AnalyticsTracker.logEvent("M001_switch_langue",this)
                }
                // The title is set by hand afterwards because nothing here rebuilds the views for
                // the new language.
                LocalizedMessages.setLanguage(requireActivity(), "fr")
                binding.titleText.text = getString(StringResources.fr)

                mypopupWindow.dismiss()
            }

            ViewIds.arabe -> {
                Bundle().apply {
                    putString("langue_choisie", "ar")
                    AnalyticsTracker.logEvent("M001_switch_langue",this)
                }
                LocalizedMessages.setLanguage(requireActivity(), "ar")
                binding.titleText.text = getString(StringResources.ar)

                mypopupWindow.dismiss()
            }
        }
    }

}
