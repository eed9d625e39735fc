/*
 * The three states of a kdo consume step: CONSUME, SUCCESS and ERROR.
 */
package com.eltara.ma.app.ui.clubinwirefonte.enums

enum class KDOConsumeState {
    CONSUME, SUCCESS, ERROR
}
