/*
 * Pairs a landscape flag with a Configuration, which stays null unless the two-argument
 * constructor supplied it.
 */
package app.ui.config

import android.content.res.Configuration

class ConfigurationChange(private val isLandscape: Boolean) {

    var newConfig: Configuration? = null
        private set

    constructor(isLandscape: Boolean, newConfig: Configuration) : this(isLandscape) {
        this.newConfig = newConfig
    }

    fun isLandscape(): Boolean = isLandscape
}
