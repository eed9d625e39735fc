/*
 * Maps data-layer results to UI results: success keeps its data, and an error keeps its message
 * and detail. The extension, the top-level function and the object method all delegate to the same
 * extension.
 */
package com.eltara.ma.app.common

import com.eltara.ma.app.R

val technicalIssueError: UiMessage.ResourceMessage =
    UiMessage.ResourceMessage(R.string.common_technical_issue)

fun <T> DataResult<T>.toUiResult(): UiResult<T> = when (this) {
    is DataResult.Success -> UiResult.Success(this.data)
    is DataResult.Error -> {
        UiResult.Failure(
            message = this.message,
            detail = this.detail)
    }
}

@JvmName("toUiResultOf")
fun <T> toUiResult(result: DataResult<T>): UiResult<T> = result.toUiResult()

object ResultMappers {
    fun <T> toUiResult(result: DataResult<T>): UiResult<T> = result.toUiResult()
}
