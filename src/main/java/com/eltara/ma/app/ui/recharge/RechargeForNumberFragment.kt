/*
 * Supplies a fragment that only inflates the fragment_recharge_for_number layout and keeps no
 * logic or state of its own.
 */
package com.eltara.ma.app.ui.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds

@StabilityInferred(parameters = 0)
class RechargeForNumberFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(LayoutIds.fragment_recharge_for_number, container, false)
    }
}
