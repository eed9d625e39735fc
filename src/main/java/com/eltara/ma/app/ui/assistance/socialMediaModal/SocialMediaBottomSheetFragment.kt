/*
 * Shows a frameless bottom sheet of social-media links. Each link icon opens its web address
 * through an ACTION_VIEW intent, then logs an analytics event whose bundle is built from a string
 * resource. onCreateView inflates the data-bound layout and wires the listeners at once, so
 * binding is set before any click can fire.
 */
package com.eltara.ma.app.ui.assistance.socialMediaModal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ContentBinding3
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

class SocialMediaBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: ContentBinding3

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 sets no theme here; the dialog takes its style from the getTheme override.
        setStyle(STYLE_NO_FRAME, 0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to the container, because the dialog fragment adds the returned
        // view itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.social_media_bottom_sheet, container, false)
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        // Each time the view is created, the main activity's handler is stopped before any
        // listener exists.
        MainActivity.activityInstance.stopHandler()
        binding.closeButton.setOnClickListener { dismiss() }
        // Tapping the outer container dismisses the sheet just as the close button does.
        binding.container.setOnClickListener { dismiss() }

        // The page opens before the event is logged.
        binding.primaryImage.setOnClickListener {
            openUrl("https://www.facebook.com/examplebrand/")
            val bundle = AnalyticsBundles.buildBundle(context, StringResources.P015_M912)
            AnalyticsTracker.logEvent("M908_As_RS_init_fb", bundle)
        }

        binding.icon.setOnClickListener {
            openUrl("https://twitter.com/examplebrand")
            val bundle = AnalyticsBundles.buildBundle(context, StringResources.P015_M913)
            AnalyticsTracker.logEvent("M909_As_RS_init_twitter", bundle)
        }

        // Despite its name, closeIcon opens the messaging link; only closeButton and container
        // dismiss the sheet.
        binding.closeIcon.setOnClickListener {
            openUrl("https://wa.me/15555550100")
            val bundle = AnalyticsBundles.buildBundle(context, StringResources.P015_M911)
            AnalyticsTracker.logEvent("M907_As_RS_init_wp", bundle)
        }
    }

    /**
     * When no installed app handles the URL, nothing opens.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // startActivity throws ActivityNotFoundException when no activity resolves the intent,
            // and the catch below absorbs it.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }


}
