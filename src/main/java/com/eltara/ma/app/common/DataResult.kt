package com.eltara.ma.app.common

 /**
  * Data-layer outcome. Unlike UiResult, it has no Loading state.
  */
 sealed class DataResult {
    data class Success(val data: Any?) : DataResult()
    data class Error(val message: UiMessage, val detail: ErrorDetail) : DataResult()
}
