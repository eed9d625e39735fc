package com.eltara.ma.app.common

/**
 * UI state: Loading while work runs, then Success with the data or Failure.
 */
sealed class UiResult<out T> {
    object Loading : UiResult<Nothing>()
    data class Success<out T>(val data: T) : UiResult<T>()
    data class Failure(val message: UiMessage, val detail: ErrorDetail) : UiResult<Nothing>()
}
