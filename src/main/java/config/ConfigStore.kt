package config

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Sets up the Firebase app from the app's resources before the Firebase services are used;
 * an app already set up is kept.
 */
object ConfigStore {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
