/*
 * Five SIM kinds; each type string equals its constant name.
 */
package com.eltara.ma.app.common.design.baseenums

enum class SIMType(val type: String) {
    SIM("SIM"), ESIM("ESIM"), ESMD("ESMD"), NEW_SIM("NEW_SIM"), OLD_SIM("OLD_SIM")
}
