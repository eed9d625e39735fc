package start

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ma.inwi.selfcaremobile.activity.AccueilActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import java.io.File

/** What the tests of the older code base share: its start from Splash by intent, following the activities it starts, its sign-in, its seed data. */
abstract class LegacyTest {
    protected val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before fun firstLaunch() {
        HostKeyStore.install()
        ma.inwi.selfcaremobile.utils.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().clear().commit()
        ma.inwi.selfcaremobile.service.sso.HttpClientService.instance = null
        ma.inwi.selfcaremobile.activity.AccueilActivity.selectedMdn = null
    }

    @After fun stop() { controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }; StandInServer.stop() }

    /** Starts the older code base's Splash by intent, as the host does, then follows the activities it starts. */
    protected fun launch(): Activity = start(Intent(RuntimeEnvironment.getApplication(), ma.inwi.selfcaremobile.activity.Splash::class.java))

    @Suppress("UNCHECKED_CAST")
    protected fun start(intent: Intent): Activity {
        controllers += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        return follow()
    }

    /** Settles, starts each activity the app asked for and drops the finished ones; gives the top activity. */
    protected fun follow(): Activity {
        Screen.settle()
        while (true) {
            controllers.filter { it.get().isFinishing }.forEach { runCatching { it.pause().stop().destroy() }; controllers.remove(it) }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component == null) continue
            controllers += Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            Screen.settle()
        }
        return controllers.last().get()
    }

    protected fun prefs() = ma.inwi.selfcaremobile.utils.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences

    /** First launch: Splash, the language choice (French, as shown), the tutorial skipped: the sign-in screen. */
    protected fun toSignIn(): Activity {
        launch()
        Screen.tap("Continuer"); follow()
        Screen.tap("Passer")
        return follow()
    }

    protected fun signIn(username: String, password: String): Activity {
        toSignIn()
        Screen.type("Numéro de téléphone ou e-mail", username)
        Screen.type("Mot de passe", password)
        Screen.tap("Se connecter")
        return follow()
    }

    protected fun data(edit: (JsonObject) -> Unit): String {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        edit(data.getAsJsonObject("legacy"))
        return File("target/start/data-legacy.json").apply { parentFile.mkdirs(); writeText(data.toString()) }.path
    }

    /** Lets the screen settle again until it shows this text (the answer of a call may come after the screen first settles). */
    protected fun settleUntil(text: String) = (1..10).any { Screen.texts().contains(text).also { shown -> if (!shown) Screen.settle() } }
    protected fun openLink(path: String): Activity {
        start(Intent(RuntimeEnvironment.getApplication(), ma.inwi.selfcaremobile.activity.Splash::class.java).setData(android.net.Uri.parse("https://portal.example/app/$path")))
        Screen.tap("Continuer"); follow()
        Screen.tap("Passer"); follow()
        Screen.type("Numéro de téléphone ou e-mail", "0612345678")
        Screen.type("Mot de passe", "Legacy#2024")
        Screen.tap("Se connecter")
        return follow()
    }

    /** Hands the result of the top activity, once it has finished, to the activity that started it for that result (as the host does), then follows on. */
    protected fun returnResult(): Activity {
        Screen.settle()
        val done = controllers.last().get()
        shadowOf(controllers[controllers.size - 2].get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        return follow()
    }

    /** Taps the (text-less) view of this id on the top activity, as a finger on that area would, once the call that fills it has answered. */
    protected fun tapId(id: Int) {
        val view = (1..10).firstNotNullOfOrNull { controllers.last().get().findViewById<android.view.View>(id) ?: null.also { Screen.settle() } }
        checkNotNull(view) { "no view $id in " + Screen.texts() }.performClick()
        Screen.settle()
    }
}
