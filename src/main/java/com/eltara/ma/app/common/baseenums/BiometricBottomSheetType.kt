/*
 * Two-value result kind, SUCCESS or ERROR, with no attached data.
 */
package com.eltara.ma.app.common.baseenums

enum class BiometricBottomSheetType {
    SUCCESS, ERROR
}
