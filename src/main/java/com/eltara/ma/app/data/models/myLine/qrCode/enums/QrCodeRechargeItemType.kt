package com.eltara.ma.app.data.models.myLine.qrCode.enums

/**
 * itemId is the adapter view type of the item.
 */
enum class QrCodeRechargeItemType(val itemId: Int) {
    CATEGORY(0), RECHARGE(1)
}
