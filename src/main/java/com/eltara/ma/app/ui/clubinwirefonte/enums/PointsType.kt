/*
 * The two kinds of points: EARNED and EXPIRED.
 */
package com.eltara.ma.app.ui.clubinwirefonte.enums

enum class PointsType {
    EARNED, EXPIRED
}
