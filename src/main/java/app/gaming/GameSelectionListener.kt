package app.gaming

import com.eltara.ma.app.data.models.renveLin.Raffle

/**
 * Told which game of the raffle list was chosen.
 */
interface GameSelectionListener {
    fun onGameSelected(game: Raffle)
}
