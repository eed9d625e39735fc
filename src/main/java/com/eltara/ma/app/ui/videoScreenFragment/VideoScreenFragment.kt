/*
 * Runs the onboarding screen that offers a language switch, a skip and a tutorial video.
 * onCreateView inflates the binding, then setupViews shows the stored language and sends each
 * click to a companion helper that takes the fragment explicitly. observeViewModel navigates on
 * loginState. Skip logs an analytics event and hands the connected user from preferences to the
 * view model, whose loginState then picks the dashboard or the login screen. The language popup is
 * rebuilt on every tap of the container and kept in mypopupWindow.
 */
package com.eltara.ma.app.ui.videoScreenFragment

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import app.databinding.GuidelineItemBinding
import app.localization.LocalizedMessages
import viewmodel.ContactLineRepository

class VideoScreenFragment : Fragment() {

    lateinit var binding: GuidelineItemBinding

    /**
     * Created lazily on first access through VideoScreenViewModelFactory, which returns the app
     * component's contact-line repository.
     */
    val viewModel: ContactLineRepository by viewModels { VideoScreenViewModelFactory(this) }
    /**
     * Assigned only in createLanguagePopup. onLanguageSelected dismisses it, which works because
     * its listeners sit on views inside that popup.
     */
    lateinit var mypopupWindow: PopupWindow

    companion object {
        fun showLanguagePopup(fragment: VideoScreenFragment, it: View) {
            fragment.createLanguagePopup()

            // Worked example: a container 100 px tall gives itemHeight 90 and a vertical offset of
            // -90 + 100 + 5 = 15 px below the anchor.
            val itemHeight = (fragment.binding.container.measuredHeight * 0.9).toInt()
            // Horizontal offset side depends on the current language
            val xPos = when {
                // With a container 200 px wide, French shifts the popup 300 px right and Arabic
                // 300 px left.
                TextBindings.isFrench -> fragment.binding.container.width + 100
                else -> -(fragment.binding.container.width + 100)


                }
            fragment.mypopupWindow.showAsDropDown(
                fragment.binding.container,
                xPos,
                -itemHeight + fragment.binding.container.height + 5
            )
        }

        fun onBackClicked(fragment: VideoScreenFragment, it: View) {
            fragment.findNavController().navigateUp()
        }

        fun onSkipClicked(fragment: VideoScreenFragment, and: View) {
            val bundle = Bundle()
            bundle.putString(
                fragment.getString(StringResources.fire_base_cle_parcours),
                fragment.getString(StringResources.P000_M003)
            )
            AnalyticsTracker.logEvent("M003_skip_video", bundle)

            // If "connectedUser" is not stored, Gson yields null, and that null is what is passed
            // on.
            fragment.viewModel.startUserAcquisitionPath(
                GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString(
                        "connectedUser", null
                    ), ClientResponse::class.java
                )
            )
        }

        fun onPlayVideoClicked(fragment: VideoScreenFragment, it: View) {
            val bundle = Bundle()
            bundle.putString(
                fragment.getString(StringResources.fire_base_cle_parcours), fragment.getString(
                    StringResources.P000_M002
                )
            )
            AnalyticsTracker.logEvent("M002_visualisation_video_onboarding", bundle)
            fragment.findNavController()
                .navigate(ViewIds.videoPlayerFragment)
        }

        /**
         * true goes to the dashboard with an empty acquisition code and false flag; false goes to
         * login with fromSetting false.
         */
        fun navigateByLoginState(fragment: VideoScreenFragment, it: Boolean) {
            if (it) fragment.findNavController()
                .navigate(VideoScreenFragmentDirections.actionNavigateToDashboard())
            else
                fragment.findNavController()
                    .navigate(VideoScreenFragmentDirections.actionNavigateToLogin())
        }

        fun onLanguageSelected(
            fragment: VideoScreenFragment,
            it: View,
        ) {
            // Only the two popup entries are handled; any other view id does nothing.
            when (it.id) {
                ViewIds.francais -> {
                    val bundle = Bundle()
                    bundle.putString("langue_choisie","fr")
                    AnalyticsTracker.logEvent("M001_switch_langue",bundle)
                    LocalizedMessages.setLanguage(
                        fragment.requireActivity(),
                        "fr"
                    )
                    // Only the label text is updated here, from the fragment's resources.
                    fragment.binding.label.text = fragment.getString(StringResources.fr)
                    fragment.mypopupWindow.dismiss()
                }

                ViewIds.arabe -> {
                    val bundle = Bundle()
                    bundle.putString("langue_choisie","ar")
                    AnalyticsTracker.logEvent("M001_switch_langue",bundle)
                    LocalizedMessages.setLanguage(
                        fragment.requireActivity(),
                        "ar"
                    )
                    fragment.binding.label.text = fragment.getString(StringResources.ar)
                    fragment.mypopupWindow.dismiss()
                }
            }
        }
    }

    private fun setupViews() {
        // LANG is stored as a JSON string. Any value other than "fr", including a missing key,
        // shows the Arabic label.
        binding.label.text =
            getString(
                when (GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("LANG", null),
                    String::class.java
                )) {
                    "fr" -> StringResources.fr
                    else -> StringResources.ar
                }
            )

        binding.container.setOnClickListener {
            showLanguagePopup(this, it)
        }
        binding.backButton.setOnClickListener {
            onBackClicked(this, it)
        }
        binding.subtitle.setOnClickListener {
            onSkipClicked(this, it)
        }

        binding.secondaryImage.setOnClickListener {
            onPlayVideoClicked(this, it)
        }
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so the observer goes away when the view is destroyed while
        // the fragment lives on.
        viewModel.loginState.observe(viewLifecycleOwner) {
            navigateByLoginState(this, it)
        }
    }

    private fun createLanguagePopup() {
        val layoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's root layout params are not applied.
        val popView = layoutInflater.inflate(LayoutIds.popup_lang, null)
        val français = popView.findViewById<View>(ViewIds.francais) as TextView
        val arabe = popView.findViewById<View>(ViewIds.arabe) as TextView

        français.setOnClickListener { onLanguageSelected(this, it) }
        arabe.setOnClickListener { onLanguageSelected(this, it) }

        // The final true makes the popup focusable, so it takes input focus while shown.
        this.mypopupWindow = PopupWindow(
            popView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_video_screen,
            container, false

        )

        // Views are wired before the observer so that the binding is in place when a login state
        // first triggers navigation.
        setupViews()
        observeViewModel()

        return binding.root
    }

}
