/*
 * Wraps contexts with LocaleHelper.onAttach; applyLocale calls it too but discards the returned
 * context.
 */
package app.locale

import android.content.Context
import com.zeugmasolutions.localehelper.LocaleHelper

class LocaleWrapper {
    fun wrapBaseContext(base: Context): Context = LocaleHelper.onAttach(base)

    fun wrapContext(context: Context): Context = LocaleHelper.onAttach(context)

    fun applyLocale(context: Context) {
        LocaleHelper.onAttach(context)
    }
}
