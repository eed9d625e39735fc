package com.eltara.ma.app.ui.boutique.adslStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds

/**
 * Router choice step of the ADSL store; shows its layout.
 */
class AdslPrireLioFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_adsl_router_choice, container, false)
}
