/*
 * Runs the sign-in, session, profile and start-up flows in the app under Robolectric against
 * StandInServer. Each step checks the navigation destination or the shown texts. Most tests start
 * the server and sign in through SignIn.signIn. Some reopen the app with relaunch to test what
 * survives a new start, which is why preferences are cleared before each test. Others work at a
 * lower level: they call an OkHttp client from AppModule, use the biometric and connectivity
 * shadows, or run the server on a changed copy of its seed data.
 */
package start

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.di.AppModule
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNetwork
import start.SignIn.openProfile
import start.SignIn.destination
import start.SignIn.signIn
import stubs.server.StandInServer

/** Sign-in jobs (B1, B3, B4, B10, B11) and A3-A7, from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInJobsTest {
    /**
     * Each test starts its own server, and this stops it afterwards.
     */
    @After fun stopServer() = StandInServer.stop()

    @Before fun firstLaunch() { PreferencesHolder.getPreferences().edit().clear().commit() }

    /** Opens the app again as a new start would: the shown Activity's window goes, a new launcher Activity comes. */
    private fun relaunch() {
        // Removes the shown Activity's window at once, without finishing the Activity, so that
        // only the screen of the new launch remains to be found.
        MainActivity.activityInstance.let { it.windowManager.removeViewImmediate(it.window.decorView) }
        Screen.launch()
    }

    /** Taps the view with this id (an icon without text) in the shown Activity. */
    private fun tapView(id: Int) {
        // check fails when the view has no click listener, since performClick then returns false.
        check(MainActivity.activityInstance.findViewById<View>(id).performClick())
        Screen.settle()
    }

    /**
     * Flattens a view tree depth-first, listing each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun b1LogInWithNumberAndPasswordReachesTheDashboard() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertEquals(Screen.texts().toString(), R.id.dashboardFragment, destination())
    }

    @Test
    fun b1WrongPasswordShowsTheMessageOfTheServersCode() {
        Screen.startServer()
        // With the wrong password the login screen stays, showing the message that matches the
        // server's error code.
        signIn("0612345678", "Wrong#2024")
        assertEquals(R.id.loginFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Identifiant ou mot de passe incorrect"))
    }

    @Test
    fun b1AnEmptyNumberIsRefusedBeforeAnyCall() {
        Screen.startServer()
        val activity = Screen.launch()
        // Se connecter is tapped straight after the language step, with nothing typed, and the
        // empty-field message must show while the app stays on login.
        assertTrue(Screen.tap("Français") && Screen.tap(activity.getString(R.string.confirmer)) && Screen.tap("Se connecter"))
        assertEquals(R.id.loginFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Saisissez votre identifiant"))
    }

    @Test
    fun b1TheNextStartRestoresTheLastUserOnTheLoginScreen() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // Without stayConnected the relaunch lands on login again, with the last number filled in.
        relaunch()
        assertEquals(R.id.loginFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("0612345678"))
    }

    @Test
    fun b1StayingConnectedOpensTheDashboardAtTheNextStart() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024", stayConnected = true)
        relaunch()
        assertEquals(Screen.texts().toString(), R.id.dashboardFragment, destination())
    }

    @Test
    fun b10LogOutFromTheProfileEndsTheStayConnectedSession() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024", stayConnected = true)
        // After logging out, a new start must land on login again, so the stay-connected choice
        // has been dropped.
        openProfile()
        assertEquals(R.id.profileFragment, destination())
        assertTrue(SignIn.tapCompose("Se déconnecter"))
        assertEquals(R.id.loginFragment, destination())
        relaunch()
        assertEquals(R.id.loginFragment, destination())
    }

    /** Signs in the seed account whose device is not trusted yet and types the SMS code (B2's screen). */
    private fun signInWithSmsCode() {
        signIn("0700000001", "Mobile#2024")
        // The one-time code is read from the server and typed into the field whose label is empty.
        assertTrue(Screen.texts().toString(), Screen.type("", StandInServer.lastOtp()) && Screen.tap("Valider"))
    }

    @Test
    fun b3TrustingThisDeviceSkipsTheSmsCodeAtTheNextLogin() {
        Screen.startServer()
        signInWithSmsCode()
        assertTrue(Screen.texts().toString(), Screen.tap("Faire confiance à cet appareil"))
        assertEquals(R.id.dashboardFragment, destination())
        relaunch()
        // After trusting the device, only the password is typed, since the number is restored, and
        // the login reaches the dashboard with no code step.
        assertTrue(Screen.type("\u200EMot de passe", "Mobile#2024") && Screen.tap("Se connecter"))
        assertEquals(R.id.dashboardFragment, destination())
    }

    @Test
    fun b11AnExpiredSessionIsRefreshedAndTheCallRetried() {
        Screen.startServer()
        signInWithSmsCode()
        val before = PreferencesHolder.accessToken
        // Sessions expire between the code step and the trust call, so that call must refresh the
        // token and retry. The test expects the dashboard, no error view, and a new stored access
        // token.
        StandInServer.expireSessions()
        assertTrue(Screen.tap("Faire confiance à cet appareil"))
        assertEquals(R.id.dashboardFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.windows().none { it.findViewById<View>(R.id.error_description) != null })
        assertTrue(before != PreferencesHolder.accessToken)
    }

    @Test
    fun b11AStaleLineTokenReloadsTheProfileAndRetriesWithTheLinesToken() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // The call is built by hand with a valid access token and a stale line token. The
        // AppModule client must recover so that the reply is 200 and holds the line's plan.
        val call = Request.Builder().url("https://ms-prod.operator.example/api/ms-balance/v1/balances")
            .header("Authorization", "Bearer " + PreferencesHolder.accessToken).header("mdn-segmentation-token", "Bearer stale").build()
        // use closes the response once the body has been read.
        AppModule().provideOkHttpClient().newCall(call).execute().use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().contains("Forfait 99"))
        }
    }

    @Test
    fun b4TheFingerprintOnTheLoginScreenSignsInWithTheStoredCredential() {
        Screen.startServer()
        // The biometric shadow is set to report the hardware as usable, and a credential is stored
        // before launch. Both must hold for the fingerprint icon to sign in.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        // Settings (L8) stores this when the user turns the fingerprint on.
        PreferencesHolder.saveObject(BiometricCredential(LoginRequest("0612345678", "Secret#2024"), BiometricHardwareManager.BiometricType.FINGERPRINT), "BIOMETRIC_CREDENTIAL")
        Screen.launch()
        Screen.tap("Français"); Screen.tap("Confirmer")
        // The fingerprint icon has no text, so it is tapped by its id.
        tapView(R.id.touch_contanier)
        // The shadow ends the open prompt with success, and settle then lets the sign-in finish.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Screen.settle()
        assertEquals(Screen.texts().toString(), R.id.dashboardFragment, destination())
    }

    @Test
    fun a3ChangingTheLanguageFromTheProfileShowsTheAppInArabic() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openProfile()
        assertTrue(SignIn.tapCompose("Langue"))
        // The language change recreates the Activity, so both the destination and the locale are
        // read from the current MainActivity.activityInstance.
        assertTrue(Screen.tap("العربية") && Screen.tap("Confirmer"))
        assertEquals(R.id.profileFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("تسجيل الخروج"))
        assertEquals("ar", MainActivity.activityInstance.resources.configuration.locales[0].language)
    }

    @Test
    @Config(qualifiers = "fr-w360dp-h640dp-xhdpi")
    fun a4TheTermsOfUseOpenFromTheProfileWithTheServersText() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openProfile()
        assertTrue(SignIn.tapCompose("Conditions générales d'utilisation"))
        assertEquals(R.id.eltaRaCGUComposeFragment, destination())
        // Exactly one WebView in all the windows holds the terms. Robolectric's shadow keeps the
        // last data given to loadDataWithBaseURL.
        val page = Screen.windows().flatMap { views(it) }.filterIsInstance<WebView>().single()
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("vous acceptez ses conditions générales d'utilisation"))
    }

    @Test
    fun a7LosingTheNetworkShowsTheNetworkErrorMessage() {
        Screen.startServer()
        val activity = Screen.launch()
        // Every registered network callback is told that a network was lost, as if the connection
        // had dropped.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        Screen.settle()
        assertTrue(Screen.texts().toString(), Screen.texts().contains(activity.getString(R.string.err_network)))
    }

    @Test
    fun a5WhatsNewOfThisVersionShowsOnTheDashboardLoad() {
        // The server's notes are for this version (the seed's are an older update's).
        val data = java.io.File.createTempFile("whats-new", ".json").apply { deleteOnExit() }
        // Parses the seed data, sets the version of its first whatsNew entry to 3.26, and writes
        // it to a temp file deleted at exit. The server is then started on that file.
        val seed = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/data.json").readText()).asJsonObject
        seed.getAsJsonArray("whatsNew")[0].asJsonObject.addProperty("version", "3.26")
        data.writeText(seed.toString())
        Screen.startServer(data.path)
        signIn("0612345678", "Secret#2024")
        // The what's-new sheet opens as the destination right after sign-in.
        assertEquals(R.id.whatsNewBottomSheetFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Nouveau tableau de bord"))
    }
}
