/*
 * Three service kinds; each type string equals its constant name.
 */
package com.eltara.ma.app.common.design.baseenums

enum class EsimServiceType(val type: String) {
    SWAP("SWAP"), SAV("SAV"), DISPLAY("DISPLAY")
}
