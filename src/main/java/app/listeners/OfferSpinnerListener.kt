package app.listeners

import com.eltara.ma.app.data.models.userProfile.Line

/** Told by the offer spinner's dialog which line was chosen, or that "manage lines" was clicked. */
interface OfferSpinnerListener {
    fun onLineChosen(index: Int, myLine: Line)
    fun onManageClicked()
}
