package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.common.UiResult

internal fun ComposeDashboardFragment.forwardBalanceState(result: UiResult<*>?) {
    // A null result is forwarded as is, not filtered out.
    sharedViewModel.handleBalanceState(result)
}
