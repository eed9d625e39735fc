package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds

/**
 * Payment method step of the store; shows its layout.
 */
class MethodePaimentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_methode_paiment, container, false)
}
