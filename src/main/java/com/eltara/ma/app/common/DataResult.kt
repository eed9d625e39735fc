/*
 * Outcome of a data call: Success holding the data, or Error with message and detail.
 */
package com.eltara.ma.app.common

 sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val message: UiMessage, val detail: ErrorDetail) : DataResult<Nothing>()
}
