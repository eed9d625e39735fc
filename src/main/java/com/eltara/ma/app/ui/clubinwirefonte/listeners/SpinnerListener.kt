/*
 * Optional Serializable callbacks for line selection, loyalty profile and KDO responses, KDO
 * errors, loading state and deep links.
 */
package com.eltara.ma.app.ui.clubinwirefonte.listeners

import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.userProfile.Line
import java.io.Serializable

interface SpinnerListener: Serializable {
    fun onLineSelected(selectedLine: Line) {}
    fun onNewProfileResponse(response: LoyaltyProfileResponse) {}
    /**
     * Implementations that ignore a callback inherit these empty bodies.
     */
    fun onKDOResponse(response: KdoResponse) {}
    fun onKDOError() {}
    fun handleDeepLink(deeplink: String) {}
    /**
     * A caller that passes only isLoading gets isLoadingView = true from this interface
     * declaration.
     */
    fun onKDOLoading(isLoading: Boolean, isLoadingView: Boolean = true) {}
}
