/*
 * Switches a context to the language stored under "language" in the app's preferences. When
 * nothing is stored, the context comes back unchanged.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language saved under "language" (fr or ar) to a context.
 */
public class LocaleManager {

    public static Context setLocale(Context context) {
        String language = context.getSharedPreferences(Config.SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("language", null);
        if (language == null) {
            return context;
        }
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, which affects formatting outside this
        // context.
        Locale.setDefault(locale);
        // The current configuration is copied so the resources of the given context are left
        // untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only the returned context uses the new locale, so the caller must use it in place of the
        // one it passed in.
        return context.createConfigurationContext(configuration);
    }
}
