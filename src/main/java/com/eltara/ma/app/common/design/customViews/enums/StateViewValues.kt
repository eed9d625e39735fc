/*
 * Four stages in order: not started, in progress, then success or failure.
 */
package com.eltara.ma.app.common.design.customViews.enums

enum class StateViewValues {
    STATE_NOT_STARTED, STATE_IN_PROGRESS, STATE_SUCCESS, STATE_FAILURE
}
