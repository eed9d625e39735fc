/*
 * Three OTP channels; each channel string equals its constant name.
 */
package com.eltara.ma.app.common.design.baseenums

enum class OTPChannels(val channel: String) {
    MDN("MDN"), CONTACT("CONTACT"), EMAIL("EMAIL")
}
