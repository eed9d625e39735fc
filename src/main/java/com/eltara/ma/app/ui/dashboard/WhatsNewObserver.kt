/*
 * Launches a collector of what's-new results in the given scope. A success whose version matches
 * the app's version part is saved to preferences and then shown in a bottom sheet through
 * navigation. Failures are logged, and both outcomes clear the result afterwards.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.util.AppUtils
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WhatsNewObserver (private val fragment: ComposeDashboardFragment) {
    suspend operator fun invoke(scope: CoroutineScope){

        scope.launch {
            fragment.viewModel.whatsNewResults.collectLatest { response ->
                if (response is UiResult.Success) {
                    // Results for any other version are neither saved nor shown, but they are
                    // still cleared below.
                    if(response.data.version == AppUtils.getVersionPart()) {
                        // The key joins the version and the lowercased segment, and a null segment
                        // leaves an empty suffix; for example, version 5.2 with segment "Pro"
                        // gives whats-new-5.2-pro.
                        val PREF_WHATS_NEW_KEY = "whats-new-${response.data.version}-${response.data.segment?.lowercase().orEmpty()}"
                        PreferencesHolder.saveObject(response.data, PREF_WHATS_NEW_KEY)

                        // Passes the same data object, under the "whats_new" argument key, to the
                        // what's-new bottom sheet destination.
                        fragment.findNavController()
                            .navigate(
                                ViewIds.whatsNewBottomSheetFragment,
                                bundleOf("whats_new" to response.data)
                            )
                    }
                    fragment.viewModel.clearWhatsNew()
                } else if (response is UiResult.Failure) {
                    // Only the server message from the failure detail is logged, at error level.
                    fragment.getLogger().e(response.detail.messageServer)
                    fragment.viewModel.clearWhatsNew()
                }
            }
        }
    }
}
