/*
 * QR code request kinds, each paired with an uppercase string equal to its name.
 */
package com.eltara.ma.app.data.models.myLine.qrCode.enums

enum class QrCodeRequestType(val type: String) {
    RECHARGE("RECHARGE"), MDN("MDN")
}
