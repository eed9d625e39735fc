package com.eltara.ma.app.ui.chooseLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.ui.chooseLanguage.ui.ChangeLanguageScreen
import app.databinding.ComposeHostBinding
import app.language.LanguageViewModel
import analytics.AnalyticsTracker
import locale.LocaleManager

class ChooseLanguageFragment : Fragment() {

    val viewModel: LanguageViewModel by viewModels { ChooseLanguageViewModelFactory(this) }

    var isOnboarding: Boolean = true

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ComposeHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so it is set before onViewCreated passes it to the screen; a missing argument
        // counts as onboarding.
        isOnboarding = ChooseLanguageFragmentArgs.fromBundle(requireArguments()).isOnboarding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_choose_language,
            container,
            false
        )
        TextBindings.isFrench = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            ChooseLanguageContent(this)
        }
    }

    // Saves the chosen language, logs it, then continues to login (onboarding) or goes back
    fun saveLanguageAndNavigate(languageCode: String) {
        // If the fragment is already detached, the choice is dropped: no language is saved, no
        // event is logged and no navigation happens.
        val activity = activity ?: return
        LocaleManager.updateLanguage(activity, languageCode)
        val bundle = Bundle()
        bundle.putString("langue_choisie", languageCode)
        bundle.putString(
            getString(StringResources.fire_base_cle_parcours),
            getString(StringResources.P000_M001)
        )
        AnalyticsTracker.logEvent("M001_choix_langue", bundle)
        // During onboarding the flow moves forward to login; otherwise it returns to the previous
        // screen.
        if (isOnboarding) {
            findNavController().navigate(ViewIds.loginFragment)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Preview only applies when hosted by MainActivity; under any other activity this call does
     * nothing.
     */
    fun applyLanguageInMain(languageCode: String) {
        val activity = activity
        if (activity is MainActivity) {
            LocaleManager.updateLanguage(activity, languageCode)
        }
    }
}

@Composable
fun ChooseLanguageContent(fragment: ChooseLanguageFragment) {
    ChangeLanguageScreen(
        viewModel = fragment.viewModel,
        isOnboarding = fragment.isOnboarding,
        onLanguageSelected = { code -> previewLanguage(fragment, code) },
        onConfirm = { code -> onLanguageChosen(fragment, code) }
    )
}

private fun previewLanguage(fragment: ChooseLanguageFragment, languageCode: String) {
    fragment.applyLanguageInMain(languageCode)
}

private fun onLanguageChosen(fragment: ChooseLanguageFragment, languageCode: String) {
    fragment.saveLanguageAndNavigate(languageCode)
}
