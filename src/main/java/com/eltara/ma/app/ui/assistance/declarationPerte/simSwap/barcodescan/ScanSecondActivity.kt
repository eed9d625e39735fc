package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap.barcodescan

import android.widget.EditText
import com.eltara.ma.app.ui.assistance.declarationPerte.simSwap.IccAndNewNumberFragment

/**
 * The same scanner for the new SIM number field of IccAndNewNumberFragment.
 */
class ScanSecondActivity : ScanActivity() {
    override fun targetField(): EditText? = IccAndNewNumberFragment.simNumberEditText
}
