/*
 * Pairs a UI action with the result it produced, whatever the payload type.
 */
package com.eltara.ma.app.common

data class ActionResult(
    val action: UiAction,
    val result: UiResult<*>
)
