/*
 * A single callback reporting whether a recharge is currently loading.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge;

public interface RechargeStatusListener {
    void onRechargeStatusChanged(boolean loading);
}
