/*
 * Shows the selected device name as a code and lets the user copy it or leave the modal.
 * AppState.selectedDeviceName fills codeText when the view is created. The copy button logs an
 * analytics event, shows a toast and puts the codeText text on the clipboard. The refresh and
 * reload buttons behave the same way: they open bottom sheet B through sharedViewModel when
 * AppState.searchVisible is true, and otherwise dismiss codePukBottomSheet on
 * AssistanceFragment.instance. Injection runs in onAttach and binding is set in onCreateView, so
 * both happen before onViewCreated attaches the click handlers.
 */
package com.eltara.ma.app.ui.assistance.codePukModal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.ui.assistance.AssistanceFragment
import com.eltara.ma.app.util.AppState

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

import kotlinx.coroutines.launch

import app.databinding.PukCodeBinding

import app.di.getAppComponent

class ThirdCodePukFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PukCodeBinding
   /**
    * No code in this class assigns it, so it must be set before a refresh or reload click while
    * search is visible, or lateinit access throws.
    */
   lateinit var sharedViewModel: SharedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getAppComponent ().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_third_code_puk,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The copy button reads this text view, so whatever is shown here is what reaches the
        // clipboard.
        binding.codeText.text = AppState.selectedDeviceName
        binding.refreshButton.setOnClickListener { onRefreshClick(it) }
        binding.reloadButton.setOnClickListener { onReloadClick(it) }
        binding.copyButton.setOnClickListener { onCopyCodeClick(it) }
    }

    private fun onRefreshClick(view: View) {
        // AppState.searchVisible is read at click time, not when the view is built.
        if (AppState.searchVisible) {
            // The coroutine runs in the fragment's lifecycleScope and is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch {
                sharedViewModel.openBottomSheetB()
            }
        } else {
            AssistanceFragment.instance.codePukBottomSheet.dismissModal()
        }
    }

    /**
     * Identical to onRefreshClick, so changing one without the other makes the two buttons behave
     * differently.
     */
    private fun onReloadClick(view: View) {
        if (AppState.searchVisible) {
            lifecycleScope.launch {
                sharedViewModel.openBottomSheetB()
            }
        } else {
            AssistanceFragment.instance.codePukBottomSheet.dismissModal()
        }
    }

    private fun onCopyCodeClick(view: View) {

        // Tracker
        val analyticsBundle = AnalyticsBundles.buildBundle(context,StringResources.P015_M903)
        AnalyticsTracker.logEvent("M903_As_copier_code_puk",analyticsBundle)

        // The toast appears before the copy, so it shows even if copyToClipboard then throws.
        Toast.makeText(context, getString(StringResources.msg_cop), Toast.LENGTH_SHORT).show()
        copyToClipboard(binding.codeText.text.toString())
    }
    fun copyToClipboard(text: String) {
        // If the fragment is detached, context is null and casting null to the non-null
        // ClipboardManager type throws.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }
}
