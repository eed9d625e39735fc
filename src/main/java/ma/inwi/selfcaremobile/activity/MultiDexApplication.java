/*
 * Base application class that wraps the base context through LocaleManager.setLocale before
 * anything else uses it, then installs MultiDex so classes in secondary dex files can load.
 */
package ma.inwi.selfcaremobile.activity;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import ma.inwi.selfcaremobile.utils.LocaleManager;

public class MultiDexApplication extends Application {

    public static String TAG = "App";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
        // Runs after super.attachBaseContext, once the base context is attached.
        MultiDex.install(this);
        Log.d(TAG, "attachBaseContext");
    }
}
