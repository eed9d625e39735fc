/*
 * Tests whether the VAS response state currently holds a failure result.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.compose.runtime.State
import com.eltara.ma.app.common.UiResult

private fun checkVasResponse(vasResponse: State<UiResult<*>?>) {
    val vasResponseError = vasResponse.value is UiResult.Failure
}
