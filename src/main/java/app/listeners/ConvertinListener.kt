package app.listeners

import com.eltara.ma.app.data.models.myLine.ConvertinItem

/**
 * What the Convertin list and its sheets tell the Convertin screen.
 */
interface ConvertinListener {
    fun setButtonEnabled(enable: Boolean)
    fun onConvertinSelected(item: ConvertinItem?)
}
