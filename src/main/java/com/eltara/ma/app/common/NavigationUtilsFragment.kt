/*
 * Groups navigation helpers for the change-number, bills, recharge and roaming screens; most of
 * them log an analytics event before calling the NavController. Fragment-based entry points look
 * up the NavController from the fragment and otherwise match their controller-based counterparts.
 * Change-number navigation branches on OfferManager's active line: the main line first passes
 * through a confirmation bottom sheet whose buttons call back into the confirm and cancel
 * handlers, while other lines navigate directly. Some paths write shared AppState fields (selected
 * SIM slot, selected offer name) before navigating.
 */
package com.eltara.ma.app.common

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import java.util.ArrayList
import java.util.Locale

/**
 * None of the methods uses this object's own fragment state; each receives the fragment,
 * controller or context it acts on as a parameter.
 */
object NavigationUtilsFragment : Fragment() {

    /**
     * Confirm handler of the change-number bottom sheet: logs the event, closes the sheet
     * and opens the change number screen.
     */
    @JvmStatic
    fun onChangeNumberConfirmed(
        context: Context,
        bottomSheetDialog: BottomSheetDialog,
        navController: NavController,
        view: View
    ) {
        // 📊 Analytics log
        val bundle = AnalyticsBundles.buildEventBundle(
            context,
            R.string.P001_M004,

            )
        // The change-number, bills and recharge paths share this event name and differ only in the
        // screen resource put into the bundle.
        AnalyticsTracker.logEvent("M004_init_parcours", bundle)
        // The sheet is closed before navigating so it does not stay shown over the change number
        // screen.
        bottomSheetDialog.dismiss()
        // Both routes to the change number screen set the slot to 1: this confirm handler and the
        // direct branch of navigateToChangeNumber.
        AppState.selectedSimSlot = 1
        navController.navigate(R.id.changeNumberFragment)
    }

    /**
     * Dismiss the change-number bottom sheet when the user cancels.
     */
    @JvmStatic
    fun onChangeNumberCancelled(
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        bottomSheetDialog.dismiss()
    }

    // Navigate from a Fragment: derive NavController and reuse the controller path
    fun navigateToChangeNumberFromFragment(fragment: Fragment, context: Context) {
        // findNavController walks up from the fragment to its NavHostFragment and throws
        // IllegalStateException when none is found.
        val navController = NavHostFragment.findNavController(fragment)
        navigateToChangeNumber(navController, context)
    }

    // Navigate from a NavController
    fun navigateToChangeNumber(navController: NavController, context: Context) {
        // 📊 Analytics log
        val bundle = AnalyticsBundles.buildEventBundle(
            context,
            R.string.P019_M004,

            )
        AnalyticsTracker.logEvent("M004_init_parcours", bundle)
        // Comparing with true sends a null active line or a null isMain down the direct path,
        // which skips the confirmation sheet.
        if (OfferManager.getActiveLine()?.isMain == true) {
            // Ligne principale : afficher la popup de confirmation
            showChangeNumberSheet(navController, context)
        } else {
            // Autre ligne : navigation directe
            AppState.selectedSimSlot = 1
            navController.navigate(R.id.changeNumberFragment)
        }
    }

    fun navigateToBills(fragment: Fragment, context: Context) {
        // 📊 Analytics log

        val bundle = AnalyticsBundles.buildBundle(
            context,
            R.string.P011_004,

            )
        // The bills event adds a Bloc entry holding the Ma_ligne string on top of the common
        // bundle.
        bundle.putString(
            context.getString(R.string.Bloc),
            context.getString(R.string.Ma_ligne),
        )
        AnalyticsTracker.logEvent("M004_init_parcours", bundle)
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(R.id.billsFragment)
    }

    /**
     * Build the arguments [Bundle] expected by the recharge fragment.
     *
     * The "list_line_offer" payload excludes HOME lines and falls back to the
     * full cached list when no other lines remain.
     */
    fun buildRechargeBundle(
        context: Context,
        position: Int,
    ): Bundle {
        // 📊 Analytics log
        val bundlePdt = AnalyticsBundles.buildBundle(
            context,
            R.string.P008_M004,

            )
        bundlePdt.putString(
            context.getString(R.string.Bloc),
            context.getString(R.string.Ma_ligne),
        )
        AnalyticsTracker.logEvent("M004_init_parcours", bundlePdt)
        val bundleRecharge = Bundle()
        // HOME lines are filtered out only when retryLimit is not 1; when it is exactly 1, the
        // cached list goes through unfiltered.
        if (AppState.retryLimit != 1) {
            val lines = ArrayList<Line>()
            AppState.cachedTransactions?.forEach { line ->
                if (line.subscriptionType?.uppercase(Locale.ROOT)?.contains("HOME") != true) {
                    lines.add(line)
                }
            }
            // When filtering removes every line, such as a cache that holds only one HOME line,
            // the full cached list is sent instead, so the payload is empty only if the cache is
            // empty.
            if (lines.size > 0) {
                bundleRecharge.putSerializable("list_line_offer", lines)
            } else {
                // Requires cachedTransactions to be a non-null ArrayList; otherwise the cast
                // throws.
                bundleRecharge.putSerializable(
                    "list_line_offer", AppState.cachedTransactions as ArrayList<Line>,
                )
            }
        } else {
            bundleRecharge.putSerializable(
                "list_line_offer", AppState.cachedTransactions as ArrayList<Line>,
            )
        }
        bundleRecharge.putInt("main_position", position)

        return bundleRecharge
    }

    fun navigateToRecharge(fragment: Fragment, position: Int, context: Context) {
        val bundleRecharge = buildRechargeBundle(context = context, position = position)
        // Only the lookup and the navigate call sit inside the try, so a failure while building
        // the bundle above is not caught here.
        try {
            val navController = NavHostFragment.findNavController(fragment)
            navController.navigate(R.id.myRechargeFragment, bundleRecharge)
        } catch (e: Exception) {
            // A missing NavHost or an unknown destination is logged instead of ending the app.
            Logger.tag("Navigation").error(e)
        }
    }

    fun navigateToRechargeFromController(
        navController: NavController,
        position: Int,
        context: Context
    ) {
        val bundleRecharge = buildRechargeBundle(context = context, position = 0)
        // Among the shown recharge paths, only this one records the active MDN as the selected
        // offer name before navigating.
        AppState.selectedOfferName = OfferManager.getActiveMdn()
        try {
            navController.navigate(R.id.myRechargeFragment, bundleRecharge)
        } catch (e: Exception) {
            Logger.tag("Navigation").error(e)
        }
    }

    fun navigateToRechargeForOther(fragment: Fragment, position: Int, context: Context) {

        val bundlePdt = AnalyticsBundles.buildBundle(
            context,
            R.string.P008_M004,
        )
        bundlePdt.putString(
            context.getString(R.string.Bloc),
            context.getString(R.string.Ma_ligne),
        )
        // Logs under its own event name but reuses the P008_M004 screen and the Ma_ligne block of
        // the regular recharge event.
        AnalyticsTracker.logEvent("M204_Rech_pour_un_proche", bundlePdt)


        val bundleRecharge = Bundle()

        // Same HOME filter and fallback as buildRechargeBundle.
        if (AppState.retryLimit != 1) {
            val lines = ArrayList<Line>()
            AppState.cachedTransactions?.forEach { line ->
                if (line.subscriptionType?.uppercase(Locale.ROOT)?.contains("HOME") != true) {
                    lines.add(line)
                }
            }
            if (lines.size > 0) {
                bundleRecharge.putSerializable("list_line_offer", lines)
            } else {
                bundleRecharge.putSerializable(
                    "list_line_offer", AppState.cachedTransactions as ArrayList<Line>,
                )
            }
        } else {
            bundleRecharge.putSerializable(
                "list_line_offer", AppState.cachedTransactions as ArrayList<Line>,
            )
        }

        bundleRecharge.putInt("main_position", position)

        // No try surrounds this lookup and navigation, so their exceptions reach the caller.
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(R.id.myRechargeFragment, bundleRecharge)
    }

    fun navigateToRoaming(fragment: Fragment, context: Context) {
        // 📊 Analytics log
        val bundle = AnalyticsBundles.buildEventBundle(
            context,
            R.string.P012_605,

            )
        AnalyticsTracker.logEvent("M605_init_roaming", bundle)
        val navController = NavHostFragment.findNavController(fragment)


        navController.navigate(R.id.roamingFragment)
    }

    // 📌 Helper function for confirmation BottomSheet
    fun showChangeNumberSheet(navController: NavController, context: Context) {
        val sheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        sheetDialog.setContentView(R.layout.bottom_sheet_change_number)
        MainActivity.activityInstance.stopHandler()

        // findViewById on the dialog returns null when the layout lacks an id, which is why every
        // use below is a safe call.
        val confirmButton = sheetDialog.findViewById<TextView>(R.id.confirm_button)
        val cancelButton = sheetDialog.findViewById<TextView>(R.id.cancel_button)

        val titleTextView = sheetDialog.findViewById<TextView>(R.id.title_text)
        val descriptionTextView = sheetDialog.findViewById<TextView>(R.id.description_text)
        titleTextView?.text = LocalizedMessages.findMessage("app_chn_001")
        descriptionTextView?.text = LocalizedMessages.findMessage("app_chn_002")
        confirmButton?.text = LocalizedMessages.findMessage("app_chn_003")
        cancelButton?.text = LocalizedMessages.findMessage("app_chn_004")
        // The listener passes this sheet along so the confirm handler can dismiss it before
        // navigating.
        confirmButton?.setOnClickListener {
            NavigationUtilsFragment.onChangeNumberConfirmed(context, sheetDialog, navController, it)
        }

        cancelButton?.setOnClickListener {
            NavigationUtilsFragment.onChangeNumberCancelled(sheetDialog, it)
        }

        sheetDialog.show()
    }
}
