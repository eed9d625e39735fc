package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.balance.Balance

internal fun ComposeDashboardFragment.forwardBalanceState(result: UiResult<Balance>?) {
    // A null result (nothing requested yet) is not forwarded.
    result?.let { sharedViewModel.handleBalanceState(it) }
}
