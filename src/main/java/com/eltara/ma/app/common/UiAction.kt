/*
 * Closed set of singleton UI actions: loading-lifecycle states plus screen-specific actions,
 * usable in exhaustive when expressions.
 */
package com.eltara.ma.app.common

sealed class UiAction {
    object IdleAction : UiAction()
    object LoadingAction : UiAction()
    object RetryAction : UiAction()
    object DoneAction : UiAction()
    object CallHistory : UiAction()
    object ChangeNumber : UiAction()
    object Identification : UiAction()
    object MyLine : UiAction()
}
