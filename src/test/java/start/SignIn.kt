package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R

/** Sign-in from the launcher, as a user does it, for any area's test (the stand-in server must be started first). */
object SignIn {
    /** Launches the app, picks Français if asked, types the number and password into the login screen (ticks "Rester connecté" if asked) and taps "Se connecter". */
    fun signIn(number: String, password: String, stayConnected: Boolean = false): Activity {
        val activity = Screen.launch()
        if (destination() == R.id.chooseLanguageFragment && Screen.tap("Français")) Screen.tap(activity.getString(R.string.confirmer))
        check(Screen.type("\u200ENuméro de téléphone", number) && Screen.type("\u200EMot de passe", password)) { "no login screen: " + Screen.texts() }
        if (stayConnected) Screen.tap("Rester connecté")
        check(Screen.tap("Se connecter"))
        return activity
    }

    /** A push notification of this action code tapped while the app is open: its redirectUrl reaches the running MainActivity (no topic: the shown line's). */
    fun openPush(code: String) {
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(MainActivity.activityInstance, Intent(MainActivity.activityInstance, MainActivity::class.java).putExtra("redirectUrl", code))
        Screen.settle()
    }

    /** The destination shown now, in the Activity the app holds (a language change recreates it). */
    fun destination(): Int? =
        ((MainActivity.activityInstance as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .navController.currentDestination?.id

    /** Taps the Compose node that shows this text, where a plain View shows the same text too (flat layouts under a Compose screen). */
    fun tapCompose(text: String): Boolean {
        fun node(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { node(it) }
            ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.trim() == text } == true }
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val target = Screen.windows().reversed().flatMap { roots(it) }.firstNotNullOfOrNull { node(it.semanticsOwner.rootSemanticsNode) } ?: return false
        target.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle()
        return true
    }

    /** Taps the dashboard header's account image, which opens the profile: the first clickable Compose node without text. */
    fun openProfile() {
        fun avatar(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text) == null) n
            else n.children.firstNotNullOfOrNull(::avatar)
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        checkNotNull(roots(MainActivity.activityInstance.window.decorView).firstNotNullOfOrNull { avatar(it.semanticsOwner.rootSemanticsNode) }).config[SemanticsActions.OnClick].action!!()
        Screen.settle()
    }
}
