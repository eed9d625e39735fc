/*
 * Application class that keeps the locale and MultiDex setup from its parent and initializes
 * Firebase in onCreate.
 */
package ma.inwi.selfcaremobile.activity;

import com.google.firebase.FirebaseApp;

public class SfcParentApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the parent's setup is done first.
        FirebaseApp.initializeApp(this);
    }
}
