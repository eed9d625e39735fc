package start

import android.os.Looper
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.AppState
import app.localization.LocalizedMessages
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Screen.shows
import start.SignIn.destination
import start.SignIn.openPush
import start.SignIn.signIn
import stubs.server.StandInServer

/** Loyalty club jobs (Q1-Q9), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClubJobsTest {
    @After fun stopServer() {
        MainActivity.activityInstance.finish()
        // Two seconds of main-looper time let the finish and any delayed work it queued run before
        // the server stops on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
        // The config with the club's tab, which only this class's server sends, is not left to later tests.
        LocalizedMessages.cachedConfiguration = null
        // The notification id that an opened push may leave behind is dropped as well, so the next
        // test's first launch starts without it.
        AppState.lastNotificationId = null
        // The raffle's carousel and id, which only this class's q8 sets, are not left either.
        AppState.cachedBillItems?.clear()
        AppState.raffleId = null
    }

    @Before fun firstLaunch() {
        // commit writes the cleared preferences at once, unlike apply, so the launch that follows
        // reads an empty store as a first run.
        PreferencesHolder.getPreferences().edit().clear().commit()
        AppState.position = 0
        // The app config read by an earlier test in this JVM is dropped: this launch reads the one the stand-in sends now.
        LocalizedMessages.cachedConfiguration = null
    }

    /** Signs in the seed account whose line is in the club; the app config's four tabs include the club's (CLUB_INWI), which it then taps. */
    private fun openClubTab() {
        Screen.startServer()
        // The tab is appended to the seed config between startServer and signIn, so the config the
        // app loads at sign-in already holds it.
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonArray("homeTabBarDTOS").add(JsonParser.parseString(
            """{"labelFr": "Club", "labelAr": "النادي", "iconActive": "", "actionCode": "CLUB_INWI", "visible": true, "visitorAccessible": false}"""))
        signIn("0612345678", "Secret#2024")
        // The tab is found by the labelFr text added above; the assertion fails here if no tab
        // with that text is shown.
        assertTrue(Screen.tap("Club"))
        // settle lets the club screen load its data before the caller reads texts.
        Screen.settle()
    }

    @Test
    fun q1ClubTabShowsLevelPointsAndHistory() {
        openClubTab()
        // Screen.texts() is the failure message, so a miss prints everything that was on screen;
        // 3400 is the seed account's status points.
        assertTrue(Screen.texts().toString(), shows("Mes points de statut") && shows("3400"))
        assertTrue(Screen.tap("Mes points de statut"))
        // After the tap the destination is still the club fragment's id, which is checked before
        // its texts.
        assertEquals(R.id.renveLinFragmentRefonte, destination())
        // Each expected text comes from the seed data: the level name, the points total and two
        // history rows, each with its signed amount and label.
        for (text in listOf("Votre niveau : Argent", "3400 points", "Points gagnés", "+200", "Recharge de 50 DH", "+300", "Facture payée"))
            assertTrue(text + " in " + Screen.texts(), shows(text))
        Screen.png("q1-club-levels")
    }

    @Test
    fun q1ThePointsStayWhenTheActivityIsRecreated() {
        openClubTab()
        assertTrue(Screen.tap("Mes points de statut"))
        // recreate rebuilds the Activity as a configuration change does; the same texts must come
        // back without tapping the card again.
        Screen.recreate()
        for (text in listOf("Votre niveau : Argent", "3400 points", "+200", "Recharge de 50 DH")) assertTrue(text + " in " + Screen.texts(), shows(text))
    }

    @Test
    fun q1ClubActionCodeOpensTheClub() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // The club's action code, opened as a push, reaches the club home even though the club tab
        // was never added to the config.
        openPush("renveLinKey")
        assertTrue(Screen.texts().toString(), shows("Mes points de statut") && shows("3400"))
    }

    @Test
    fun q3TakeAPartnerAdvantageCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("club_inwi_advantages")
        assertTrue(Screen.texts().toString(), shows("Disponibles") && shows("Historique"))
        assertTrue(Screen.tap("-20% sur votre place de cinéma"))
        // Before it is taken, the code shows masked as asterisks; Obtenir le code asks the server
        // for one.
        assertTrue(Screen.texts().toString(), shows("***********") && Screen.tap("Obtenir le code"))
        // P1-0001 is the first code the server hands out for this partner advantage.
        assertTrue(Screen.texts().toString(), shows("P1-0001") && shows("Copier le code"))
        // The server records the exchange first in the history kept under LM1001, with the same
        // code the screen showed.
        assertEquals("P1-0001", Screen.serverData().getAsJsonObject("partnerHistory").getAsJsonArray("LM1001")[0].asJsonObject["exchangeCode"].asString)
    }

    @Test
    fun q3TheAdvantagesStayWhenTheActivityIsRecreated() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("club_inwi_advantages")
        Screen.recreate()
        // The recreated screen still shows its tab and the available advantage.
        assertTrue(Screen.texts().toString(), shows("Disponibles") && shows("-20% sur votre place de cinéma"))
    }

    @Test
    fun q2ReadTheClubTerms() {
        openClubTab()
        assertTrue(Screen.tap("CONDITIONS"))
        assertEquals(R.id.renveLinFragmentRefonte, destination())
        // The terms are HTML given to a WebView. The page is read back from Robolectric's record
        // of the last loadDataWithBaseURL call, or an empty string when there was none, so a
        // failed check prints the page.
        val page = shadowOf(findWeb(Screen.windows().first())).lastLoadDataWithBaseURL?.data.orEmpty()
        assertTrue(page, page.contains("chaque facture payée vous donnent des points"))
    }

    @Test
    fun q7ReadTheClubFaq() {
        openClubTab()
        assertTrue(Screen.tap("FAQ"))
        // The FAQ shows its section title and both questions before any question is tapped.
        for (text in listOf("Mes points", "Comment gagner des points ?", "Mes points expirent-ils ?")) assertTrue(text + " in " + Screen.texts(), shows(text))
        assertTrue(Screen.tap("Comment gagner des points ?"))
        assertTrue(Screen.texts().toString(), shows("Chaque recharge et chaque facture payée vous donnent des points."))
    }

    /** The gift screen from its action code, with the campaign's category opened. */
    private fun openGifts() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("club_inwi_kdo")
        // The seed account holds 1200 gift points; opening the Internet category lists the gifts
        // this test picks from.
        assertTrue(Screen.texts().toString(), shows("1200 points") && Screen.tap("Internet"))
    }

    @Test
    fun q5SpendPointsOnAGift() {
        openGifts()
        assertTrue(Screen.tap("5 Go offerts"))
        // Picking a gift first asks for confirmation; Confirmer makes the server spend the points.
        assertTrue(Screen.texts().toString(), shows("Confirmer ce cadeau ?") && Screen.tap("Confirmer"))
        for (text in listOf("Félicitations !", "Vous avez obtenu : 5 Go d'internet pendant 7 jours", "G10-0001")) assertTrue(text + " in " + Screen.texts(), shows(text))
        // 1200 points before, 700 after: this gift cost 500, and the server's stored balance shows
        // it.
        assertEquals(700, Screen.serverData().getAsJsonObject("loyalty").getAsJsonObject("0612345678")["kdoPoints"].asInt)
    }

    @Test
    fun q5AGiftAbovePointsIsRefused() {
        openGifts()
        // The 20 Go gift is one the 1200 points cannot pay for, so confirming it is refused.
        assertTrue(Screen.tap("20 Go offerts") && Screen.tap("Confirmer"))
        assertTrue(Screen.texts().toString(), shows("Vous n'avez pas assez de points pour ce cadeau."))
        // The refusal spends nothing: the server's balance is still 1200.
        assertEquals(1200, Screen.serverData().getAsJsonObject("loyalty").getAsJsonObject("0612345678")["kdoPoints"].asInt)
    }

    @Test
    fun q4TakeTheCinemaAdvantage() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("club_inwi_cinema")
        // The cinema action code lists cinema advantages only, so the partner's -20% offer from q3
        // is not shown here.
        assertTrue(Screen.texts().toString(), !shows("-20% sur votre place de cinéma") && Screen.tap("Une place achetée, une place offerte"))
        assertTrue(Screen.texts().toString(), Screen.tap("Obtenir le code") && shows("C1-0001"))
        // The exchange is stored with the CINEMA category, first in LM1001's history.
        assertEquals("CINEMA", Screen.serverData().getAsJsonObject("partnerHistory").getAsJsonArray("LM1001")[0].asJsonObject["category"].asString)
    }

    /** The event sign-up form, from the ticketing action code, the event's button and its accepted conditions. */
    private fun openEventForm() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("club_inwi_ticketing")
        assertTrue(Screen.texts().toString(), shows("Finale de la coupe") && Screen.tap("Participer"))
        // The checkbox is ticked by its id before the accept label is tapped; both taps must
        // succeed for the form to open.
        assertTrue(Screen.texts().toString(), shows("Conditions de participation") && Screen.tapId(R.id.checkbox_btn) && Screen.tap("J'accepte les conditions"))
    }

    @Test
    fun q6SignUpForAClubEvent() {
        openEventForm()
        // Each pair is a field's hint and the value typed into it; a failed type reports its hint
        // together with the screen's texts.
        for ((hint, value) in listOf("Votre prénom" to "Amine", "Votre nom" to "Alaoui", "Votre numéro" to "0612345678",
                "Votre CIN" to "AB123456", "Votre e-mail" to "amine@example.ma", "Votre ville" to "Casablanca"))
            assertTrue(hint + " in " + Screen.texts(), Screen.type(hint, value))
        assertTrue(Screen.tap("Vos données servent à votre inscription."))
        assertTrue(Screen.texts().toString(), shows("Inscription confirmée"))
        // Sign-ups are stored by event id (501 here), and the first entry holds the first name
        // typed above.
        assertEquals("Amine", Screen.serverData().getAsJsonObject("ticketingSignUps").getAsJsonArray("501")[0].asJsonObject["firstName"].asString)
    }

    @Test
    fun q6AShortPhoneNumberGetsItsMessage() {
        openEventForm()
        // Only five digits go into the number; typing into the CIN field next is what the test
        // does before it looks for the message.
        assertTrue(Screen.type("Votre numéro", "06123") && Screen.type("Votre CIN", "AB123456"))
        assertTrue(Screen.texts().toString(), shows("Numéro invalide"))
    }

    @Test
    fun q8SpinTheWheel() {
        Screen.startServer()
        // A raffle entry with redirectId 77 is added to the carousel before sign-in, so the
        // wheel's action code finds a raffle to open.
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonArray("carousel").add(JsonParser.parseString(
            """{"imgUrl": "", "redirectionUrl": "raffle", "redirectId": "77", "screens": ["raffle"]}"""))
        signIn("0612345678", "Secret#2024")
        openPush("rouefortune")
        assertEquals(R.id.rouletteFragment, destination())
        // The wheel screen is checked by its title first, then the confirmation button and the
        // icon are tapped by id.
        assertTrue(Screen.texts().toString(), shows("Tourner la roue") && Screen.tapId(R.id.confirmation_btn) && Screen.tapId(R.id.icon))
        assertTrue(Screen.tap("Tourner la roue"))
        // The wheel turns 3 s before the play is sent, and the prize shows 3 s after its answer.
        repeat(3) { if (!shows("Bravo !")) Screen.settle() }
        for (text in listOf("Bravo !", "Vous avez gagné 1 Go d'internet.")) assertTrue(text + " in " + Screen.texts(), shows(text))
        // Exactly one play is stored, under raffle-77, the key that matches the carousel's
        // redirectId.
        assertEquals(1, Screen.serverData().getAsJsonObject("ticketingSignUps").getAsJsonArray("raffle-77").size())
    }

    @Test
    fun q8WithNoRaffleInTheCarouselTheWheelsLinkKeepsTheAppOpen() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // The destination before the link is kept so the test can show that the link leaves it
        // unchanged.
        val before = destination()
        // The seed's carousel holds no raffle: the link neither fails nor opens the wheel.
        openPush("rouefortune")
        assertEquals(before, destination())
        // No raffle id is set when the carousel has no raffle.
        assertTrue(AppState.raffleId.isNullOrEmpty())
    }

    /**
     * Depth-first search of a view tree: it returns the view itself if it is a WebView, otherwise
     * the first WebView among its children, otherwise null.
     */
    private fun findWeb(v: android.view.View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }
}
