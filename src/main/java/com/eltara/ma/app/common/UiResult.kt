package com.eltara.ma.app.common

/**
 * UI state: Loading while work runs, then Success with untyped data or Failure.
 */
sealed class UiResult {
    object Loading : UiResult()
    data class Success(val data: Any?) : UiResult()
    data class Failure(val message: UiMessage, val detail: ErrorDetail) : UiResult()
}
