/*
 * Shows the identification failure screen. onCreateView inflates the data-bound layout. onCreate
 * passes the parent fragment to TextUtils.handleBackPress. onViewCreated then wires the close
 * button to navigate up and fills textSix with an underlined localized message, so binding must
 * already be set.
 */
package com.eltara.ma.app.ui.identification

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.DetailScreenBinding
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.LayoutIds

class IdentificationEchecFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DetailScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_identification_echec,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another fragment, so creation fails outside such a host.
        TextUtils.handleBackPress(requireParentFragment())
    }

    /**
     * handler for close button
     * Navigates back
     *
     * @param view View
     */
    fun navigateBack(view: View) {
        findNavController().navigateUp()
    }


    private fun initViews() {
        setupViews()
    }

    fun setupViews() {

        binding.closeButton.setOnClickListener {
            navigateBack(it)
        }

        // The font and u tags are markup only, so Html.fromHtml renders the message underlined
        // rather than showing the tags.
        val text = "<font><u>" + "app_id_077".getMessage() + "</u></font>"
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices fall back to
        // the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textSix.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textSix.text = Html.fromHtml(text)
        }

    }
}
