/*
 * Applies a bills result to the shared bills cache, then clears the bills result in the view
 * model. On success it records whether any bills exist and builds the banner text from the first
 * bill's due date. Failure only clears the result, and other states are ignored.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.data.models.bills.BillsResponse
import util.DateFormatter

internal fun ComposeDashboardFragment.handleBillsState(result: UiResult<List<BillsResponse>>?) {
    when (result) {
        is UiResult.Failure -> {
            viewModel.clearBills()
        }

        is UiResult.Success -> {
            val hasBills = result.data.isNotEmpty()
            // When billsCache is null, none of these flags or the banner are stored.
            AppState.billsCache?.hasBills = hasBills
            AppState.billsCache?.useCache = true
            if (hasBills) {
                try {
                    // The due date carries a "[UTC]" suffix that the parser does not accept
                    val originalDate = result.data[0].paymentDueDate.replace("[UTC]", "")
                    // Converts the timestamp to day-month-year inside the localized template; if
                    // parsing throws, the banner keeps its earlier text.
                    AppState.billsCache?.textBanner = DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        originalDate,
                        "dd-MM-yyyy",
                        this.getString(StringResources.payer_avant_le_jj_mm_aaaa)
                    )
                } catch (exception: Exception) {
                    getLogger().e(exception)
                }
            } else {
                AppState.billsCache?.textBanner = ""
            }
            viewModel.clearBills()
        }

        else -> Unit
    }
}
