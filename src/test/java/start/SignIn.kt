package start

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R

/** Sign-in from the launcher, as a user does it, for any area's test (the stand-in server must be started first). */
object SignIn {
    /** Launches the app, picks Français if asked, types the number and password into the login screen (ticks "Rester connecté" if asked) and taps "Se connecter". */
    fun signIn(number: String, password: String, stayConnected: Boolean = false): Activity {
        val activity = Screen.launch()
        if (Screen.texts().contains("Français") && Screen.tap("Français")) Screen.tap(activity.getString(R.string.confirmer))
        check(Screen.type("\u200ENuméro de téléphone", number) && Screen.type("\u200EMot de passe", password)) { "no login screen: " + Screen.texts() }
        if (stayConnected) Screen.tap("Rester connecté")
        check(Screen.tap("Se connecter"))
        return activity
    }

    /** The destination shown now, in the Activity the app holds (a language change recreates it). */
    fun destination(): Int? =
        ((MainActivity.activityInstance as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .navController.currentDestination?.id
}
