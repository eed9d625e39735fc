package start

import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.AppState
import org.junit.After
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import start.Screen.shows
import start.SignIn.destination
import start.SignIn.openPush
import start.SignIn.signIn
import stubs.server.StandInServer

/** Dashboard, balance and notification jobs (C1-C6, D1-D4, M1-M2), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashboardJobsTest {
    /** The Activity is closed and its last frames run, so no frame of this test's screen is left pending for the next one. */
    @After fun stopServer() {
        MainActivity.activityInstance.finish()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
    }

    /** Each test is a first launch, and signs in without the lines an earlier test's session left in the app's statics (as a logout clears them). */
    @Before fun firstLaunch() {
        PreferencesHolder.getPreferences().edit().clear().commit()
        AppState.cachedTransactions?.clear()
        AppState.position = 0
    }

    /** Drags a finger down the middle of the Activity's window, as a user pulls a list to refresh it. */
    private fun pullDown() {
        val root = Screen.windows().first()
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) = MotionEvent.obtain(t, t + at, action, root.width / 2f, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, root.height * 0.4f, 0)
        for (i in 1..30) { send(MotionEvent.ACTION_MOVE, root.height * 0.4f + i * 30f, i * 16L); shadowOf(Looper.getMainLooper()).idle() }
        send(MotionEvent.ACTION_UP, root.height * 0.4f + 900f, 31 * 16L)
        Screen.settle()
    }

    @Test
    fun c1DashboardShowsTheSelectedLineWithItsBalance() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertEquals(R.id.dashboardFragment, destination())
        // The seed account's name, its main line and that line's balance categories (12 Go internet, 180 min calls).
        for (text in listOf("Amine", "06 12 34 56 78", "Forfait 99", "12", "INTERNET", "180", "APPELS")) assertTrue(text + " in " + Screen.texts(), shows(text))
        Screen.png("c1-dashboard")
    }

    @Test
    fun c2SwitchingToTheOtherLineReloadsItsData() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // The line list is a Compose Popup, which asks for a frame on every frame while open: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(Screen.tap("06 12 34 56 78"))
            assertTrue(Screen.texts().toString(), Screen.tap("06 98 76 54 32"))
        } finally { ShadowChoreographer.setPaused(false) }
        Screen.settle()
        // The prepaid line is shown, with its own (empty) balance instead of the plan's.
        assertTrue(Screen.texts().toString(), shows("Prepaye") && !shows("INTERNET"))
        Screen.png("c2-other-line")
    }

    @Test
    fun c3PullingDownReloadsTheBalanceFromTheServer() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(shows("12"))
        Screen.serverData().getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject
            .getAsJsonObject("balance").getAsJsonArray("categorie")[0].asJsonObject.addProperty("balance_value", "9")
        pullDown()
        assertTrue(Screen.texts().toString(), shows("9") && !shows("12"))
    }

    @Test
    fun c1ASingleWordCategoryNameWithNationIsShownWhole() {
        Screen.startServer()
        Screen.serverData().getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject
            .getAsJsonObject("balance").getAsJsonArray("categorie")[0].asJsonObject.addProperty("name_fr", "Internationale")
        signIn("0612345678", "Secret#2024")
        assertEquals(R.id.dashboardFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().any { it.equals("Internationale", ignoreCase = true) })
    }

    @Test
    fun d1SeeMyConsumptionOpensTheDetailedBalance() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(Screen.tap("Voir ma consommation"))
        assertEquals(R.id.myBalanceFragment, destination())
        Screen.png("d1-balance")
    }

    @Test
    fun c5TappingASuggestedOfferStartsTheUpgrade() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // The host runs no draw pass, where the Compose view lays out what changed since its first layout: the pager composes its pages
        // when measured, so the window is drawn once, as a device draws each frame.
        Screen.png("c5-offers")
        Screen.settle()
        // The server suggests the plans of the line's plan type: the current one and a bigger one.
        assertTrue(Screen.texts().toString(), Screen.tap("Forfait 149"))
        assertEquals(R.id.acquisitionChoiceFragment, destination())
    }

    @Test
    fun m2OpeningAPushNotificationLandsOnItsFeature() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("solde")
        Screen.settle()
        assertEquals(R.id.myBalanceFragment, destination())
    }

    @Test
    fun c4AddingAShortcutShowsItOnTheHome() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertFalse(shows("Mon solde"))
        assertTrue(Screen.tap("Personnaliser"))
        assertEquals(R.id.shortcutFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.tap("Mon solde"))
        MainActivity.activityInstance.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        // The added shortcut takes one of the four empty places of the home's shortcuts.
        assertTrue(Screen.texts().toString(), shows("Mon solde") && Screen.texts().count { it == "Ajouter" } == 3)
    }

    /** Taps the balance card's voice button: the clickable image without text at the left of the card's title. */
    private fun tapVoiceButton() {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val nodes = roots(Screen.windows().first()).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        val title = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "MON SOLDE" } == true }.boundsInRoot
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.boundsInRoot.right <= title.left && it.boundsInRoot.bottom >= title.top && it.boundsInRoot.top <= title.bottom }.config[SemanticsActions.OnClick].action!!()
        Screen.settle()
    }

    @Test
    fun c6TheVoiceButtonPlaysTheBalanceReadAloud() {
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        Screen.png("c6-balance")
        tapVoiceButton()
        // The server read the line's balance categories aloud, and the app plays what it answered.
        val spoken = Class.forName("stubs.server.DashboardRoutes").getDeclaredField("lastSpoken").apply { isAccessible = true }.get(null) as String
        assertTrue(spoken, spoken.contains("Internet") && spoken.contains("Appels"))
        // The answer lasts a second: by now the player has played it to its end.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).state)
    }

    @Test
    fun d2TheCallHistoryOpensAfterTheLinesCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("historyCall")
        Screen.settle()
        assertEquals(R.id.enterOtpAddLineFragment, destination())
        val code = StandInServer.lastOtp()
        val res = MainActivity.activityInstance.resources
        listOf("first", "second", "third", "fourth", "fifth", "sixth").forEachIndexed { i, n ->
            Screen.windows().first().findViewById<android.widget.EditText>(res.getIdentifier("otp_" + n + "_number_ET", "id", MainActivity.activityInstance.packageName)).setText(code[i].toString())
        }
        assertTrue(Screen.tap("Valider"))
        assertEquals(Screen.texts().toString(), R.id.frag_calls, destination())
        assertTrue(Screen.texts().toString(), shows("0661000001"))
    }

    @Test
    fun d2TheCallFilterOfAScreenRestoredWithoutItsCallsShowsTheEmptyList() {
        d2TheCallHistoryOpensAfterTheLinesCode()
        // A new process restores the screen with the app's statics empty.
        AppState.cachedItems = null
        Screen.recreate()
        assertTrue(Screen.tapId(R.id.asc_container))
        assertEquals(R.id.frag_calls, destination())
    }

    @Test
    fun m1TheNotificationActionOpensTheLinesNotifications() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("notification")
        Screen.settle()
        assertEquals(R.id.notificationfragment, destination())
        assertTrue(Screen.texts().toString(), shows("Votre facture est disponible"))
        Screen.png("m1-notifications")
    }

    @Test
    fun d3TheTransactionsTabShowsTheLinesRecharges() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("notification")
        Screen.settle()
        assertTrue(Screen.tap("Transactions"))
        assertTrue(Screen.texts().toString(), shows("Recharge de 50 DH"))
        Screen.png("d3-transactions")
    }

    @Test
    fun d4ConvertingAnHourOfTheBalanceAddsAGoOfInternet() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("convertin")
        Screen.settle()
        assertEquals(R.id.convertinFragment, destination())
        // The line's 7200 s of hours are two hours; the first choice converts one hour into one Go.
        assertTrue(Screen.texts().toString(), shows("2 heures") && shows("1h") && shows("1Go"))
        assertTrue(Screen.tap("1h"))
        // The confirm button comes before the choices' titles of the same text.
        assertTrue(Screen.tap("Convertir en Internet"))
        assertTrue(Screen.texts().toString(), shows("Confirmer la conversion"))
        assertTrue(Screen.tap("Convertir"))
        assertTrue(Screen.texts().toString(), shows("Conversion réussie"))
        val categories = Screen.serverData().getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.getAsJsonObject("balance").getAsJsonArray("categorie")
        assertEquals("13.4", categories[0].asJsonObject["balance_value"].asString)
        assertEquals("3600", categories[2].asJsonObject["balance_value"].asString)
        Screen.png("d4-convertin")
    }

    @Test
    fun d4ARecreatedActivityClosesTheConfirmSheetAndKeepsTheChoices() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("convertin")
        assertTrue(Screen.tap("1h") && Screen.tap("Convertir en Internet"))
        assertTrue(Screen.texts().toString(), shows("Confirmer la conversion"))
        Screen.recreate()
        assertEquals(R.id.convertinFragment, destination())
        assertTrue(Screen.texts().toString(), !shows("Confirmer la conversion") && shows("2 heures") && shows("1Go"))
    }
}
