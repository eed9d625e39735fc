/*
 * End-to-end Robolectric tests drive the app's screens against a local HTTP server and check both
 * what the screen shows and what the server recorded for the account. Each test first starts the
 * server through Screen.startServer, often with data changed by a data { } block. It then reaches
 * a screen through launch, signIn, openLink or start, acts through Screen.tap, Screen.type and
 * tapId, and reads the new top activity with follow(). State changes are checked on the server's
 * side through LegacyRoutes, and several tests share private helpers for their common steps.
 * HostKeyStore registers an in-memory "AndroidKeyStore" provider that the app's key code can use
 * under the JVM.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import com.google.gson.JsonParser
import ma.inwi.selfcaremobile.R
import ma.inwi.selfcaremobile.activity.AccueilActivity
import ma.inwi.selfcaremobile.activity.LanguageChooser
import ma.inwi.selfcaremobile.activity.Splash
import ma.inwi.selfcaremobile.activity.bills.BillsActivity
import ma.inwi.selfcaremobile.activity.offre.OffreActivity
import ma.inwi.selfcaremobile.activity.change_number.ChangeNumber
import ma.inwi.selfcaremobile.activity.call_history.CallHistory
import ma.inwi.selfcaremobile.activity.line.LineActivity
import ma.inwi.selfcaremobile.activity.create_account.CreateAccountActivity
import ma.inwi.selfcaremobile.activity.forgot_password.ForgotPasswordActivity
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity
import ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/** Jobs X1-X19 of the older code base, from its own Splash (started by intent) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyJobsTest : LegacyTest() {
    /**
     * Follows a first start from launch to sign-in. LanguageChooser offers both languages,
     * Continuer keeps French and opens Tutoriel, and Passer skips to LoginSSOActivity. The
     * "language" preference must hold "fr" once sign-in is reached.
     */
    @Test
    fun x1FirstLaunchChoosesTheLanguageSkipsTheTutorialAndReachesSignIn() {
        Screen.startServer()
        assertTrue(launch() is LanguageChooser)
        assertTrue(Screen.texts().containsAll(listOf("Français", "العربية")))
        Screen.tap("Continuer")
        assertTrue(follow() is Tutoriel)
        assertTrue(Screen.texts().contains("Suivez votre consommation"))
        Screen.tap("Passer")
        assertTrue(follow() is LoginSSOActivity)
        assertEquals("fr", prefs().getString("language", null))
        // Passing Screen.texts() as the message puts every visible text into a failure report, the
        // pattern most assertions in this file follow.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("[Numéro de téléphone ou e-mail]", "Se connecter")))
    }

    @Test
    fun x1TappingALanguageSelectsItAndDoesNotFlip() {
        Screen.startServer()
        val chooser = launch() as LanguageChooser
        Screen.tap("Français")
        assertTrue(!chooser.languageSwitch.isChecked)
        // The second tap on the language that is already chosen must keep the switch checked
        // rather than toggle it back, which is what the test name means by not flipping.
        Screen.tap("العربية")
        Screen.tap("العربية")
        assertTrue(chooser.languageSwitch.isChecked)
    }

    @Test
    fun x1MaintenanceMessageStopsTheStartAtItsPopup() {
        // Adds a "maintenance" object to the server data. After Continuer the app must stay on
        // LanguageChooser and show the entry's French message in place of opening the tutorial.
        Screen.startServer(data { it.add("maintenance", JsonParser.parseString("""{"id":7,"title":"Maintenance","message":"Service indisponible jusqu'à 6h","titleAr":"صيانة","messageAr":"الخدمة غير متوفرة"}""")) })
        launch()
        Screen.tap("Continuer")
        assertTrue(follow() is LanguageChooser)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Service indisponible jusqu'à 6h"))
    }

    @Test
    fun x1NewerVersionShowsTheUpdatePopup() {
        // Raises the server's "version.android" value to 9.0.0, which the test expects to be newer
        // than the installed app, so the update popup appears on LanguageChooser.
        Screen.startServer(data { it.getAsJsonObject("version").addProperty("android", "9.0.0") })
        launch()
        Screen.tap("Continuer")
        assertTrue(follow() is LanguageChooser)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Une nouvelle version de l'application est disponible."))
    }

    @Test
    fun x1ReturningToTheSplashRunsItsChecksOnce() {
        Screen.startServer()
        // Builds Splash directly so this test owns its controller and can replay the lifecycle.
        // Adding it to controllers makes it the activity that controllers.last() returns to the
        // other helpers.
        val splash = Robolectric.buildActivity(Splash::class.java, Intent(RuntimeEnvironment.getApplication(), Splash::class.java)).setup()
        controllers += splash
        // pause, stop, restart and resume repeat a return to the splash. Afterwards the app must
        // still move on to LanguageChooser, and its "runtime" preference must read "0".
        splash.pause().stop().restart().resume()
        assertTrue(follow() is LanguageChooser)
        assertEquals("0", prefs().getString("runtime", null))
    }

    @Test
    fun x1GrantedPhoneStateGivesThePixelTheDeviceId() {
        Screen.startServer()
        val chooser = launch() as LanguageChooser
        val app = RuntimeEnvironment.getApplication()
        // Grants READ_PHONE_STATE and gives the TelephonyManager shadow a device id before the
        // permission result is delivered, so the code that runs on a grant can read that id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDeviceId("356938035643809")
        // Calls onRequestPermissionsResult directly with the chooser's request code and a granted
        // result, which is the call the system makes once the user answers the permission dialog.
        chooser.onRequestPermissionsResult(LanguageChooser.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("356938035643809", chooser.deviceID)
    }

    @Test
    fun x2SessionEndedOnTheServerLeadsBackToSignIn() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        // Reads the private static token maps of LegacyRoutes by reflection (get(null) because
        // they are static) and empties both, so the server no longer knows the session that signIn
        // opened.
        for (tokens in listOf("accessTokens", "refreshTokens")) (stubs.server.LegacyRoutes::class.java.getDeclaredField(tokens).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The next server call, started from "Ma", must send the user back to LoginSSOActivity and
        // clear the PARAM_1 preference.
        Screen.tap("Ma")
        assertTrue(follow() is LoginSSOActivity)
        assertEquals(null, prefs().getString(ma.inwi.selfcaremobile.utils.Config.PARAM_1, null))
    }

    @Test
    fun x2SignInWithTheAccountsPasswordOpensHome() {
        Screen.startServer()
        // A correct sign-in must land on AccueilActivity and store the signed-in number under
        // STORED_MDN.
        assertTrue(signIn("0612345678", "Legacy#2024") is AccueilActivity)
        assertEquals("0612345678", prefs().getString(ma.inwi.selfcaremobile.utils.Config.STORED_MDN, null))
    }

    @Test
    fun x2WrongPasswordShowsTheCodesMessage() {
        Screen.startServer()
        // A refused password keeps LoginSSOActivity on top and shows the server's error text.
        assertTrue(signIn("0612345678", "wrong") is LoginSSOActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Identifiant ou mot de passe incorrect"))
    }

    /**
     * Opens account creation from the sign-in screen, submits this number with a fixed e-mail, and
     * returns whatever activity is on top afterwards. Callers go on to the code step or check the
     * refusal.
     */
    private fun createAccount(mdn: String): Activity {
        toSignIn()
        Screen.tap("Créer un compte"); follow()
        Screen.type("Numéro de ligne", mdn)
        Screen.type("Adresse e-mail", "nouveau@mail.example")
        Screen.tap("Valider")
        return follow()
    }

    @Test
    fun x3CreateAccountWithTheSmsCodeThenSignsIn() {
        Screen.startServer()
        createAccount("0677000001")
        // lastSecretCode() returns the last code the server generated, so the test types the code
        // that was really sent by SMS.
        Screen.type("Code reçu", stubs.server.LegacyRoutes.lastSecretCode())
        Screen.tap("Valider")
        Screen.type("Mot de passe", "Compte2025")
        Screen.type("Confirmez le mot de passe", "Compte2025")
        Screen.tap("Terminer")
        assertTrue(follow() is AccueilActivity)
        Screen.png("x3-account-created")
        // The new account's home must show the new number and a balance of 10.00 DH.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("0677000001", "10.00 DH")))
    }

    @Test
    fun x3NumberWithAnAccountAlreadyGetsTheCodesMessage() {
        Screen.startServer()
        // For a number that already has an account the flow stays on CreateAccountActivity. The
        // refusal arrives as a toast rather than on screen, which is why it is read through
        // ShadowToast.
        assertTrue(createAccount("0612345678") is CreateAccountActivity)
        assertEquals("Un compte existe déjà pour ce numéro", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun x3ASecondErrorShowsItsOwnMessage() {
        Screen.startServer()
        createAccount("0677000001")
        // Picks a code that cannot match: "000000", unless the real code happens to be "000000",
        // in which case "111111". For example, a real code of 482913 gives 000000, and a real code
        // of 000000 gives 111111.
        Screen.type("Code reçu", "000000".takeIf { it != stubs.server.LegacyRoutes.lastSecretCode() } ?: "111111")
        Screen.tap("Valider")
        val app = RuntimeEnvironment.getApplication()
        // The wrong code must show the M1009 string resource. Its dialog is then closed through
        // the close id before the second attempt.
        assertTrue(Screen.texts().toString(), Screen.texts().contains(app.getString(ma.inwi.selfcaremobile.R.string.M1009)))
        tapId(ma.inwi.selfcaremobile.R.id.close)
        // With the server stopped, the next Valider fails at the network level rather than with a
        // server answer.
        StandInServer.stop() // the network drops
        Screen.tap("Valider")
        // The second failure must show internal_server_error and must not show the earlier M1009
        // text, so each error brings up its own message instead of the previous one.
        assertTrue(Screen.texts().toString(), Screen.texts().contains(app.getString(ma.inwi.selfcaremobile.R.string.internal_server_error)) && !Screen.texts().contains(app.getString(ma.inwi.selfcaremobile.R.string.M1009)))
    }

    /**
     * Runs password recovery for 0612345678 over SMS and returns the top activity once the code is
     * submitted. code maps the code the server really sent to the one typed, so a caller can type
     * it unchanged or spoil it.
     */
    private fun recoverTo(code: (String) -> String): Activity {
        toSignIn()
        Screen.type("Numéro de téléphone ou e-mail", "0612345678")
        Screen.tap("Mot de passe oublié ?"); follow()
        Screen.tap("Valider")
        Screen.tap("Par SMS au 0612345678")
        Screen.tap("Valider")
        Screen.type("Code reçu", code(stubs.server.LegacyRoutes.lastSecretCode()))
        Screen.tap("Valider")
        return follow()
    }

    @Test
    fun x4ForgottenPasswordResetWithTheCodeSentThenSignsIn() {
        Screen.startServer()
        // { it } types the sent code unchanged, so the flow goes on to the new-password form.
        recoverTo { it }
        Screen.type("Nouveau mot de passe", "Nouveau2025")
        Screen.type("Confirmez le mot de passe", "Nouveau2025")
        Screen.tap("Terminer")
        assertTrue(follow() is AccueilActivity)
    }

    @Test
    fun x4WrongRecoveryCodeShowsTheCodesMessage() {
        Screen.startServer()
        // Uses the same never-matching choice as x3ASecondErrorShowsItsOwnMessage. The flow must
        // stay on ForgotPasswordActivity with the code error shown.
        assertTrue(recoverTo { "000000".takeIf { c -> c != it } ?: "111111" } is ForgotPasswordActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Le code saisi est incorrect"))
    }

    @Test
    fun x5HomeShowsTheLinesAndTheirBalances() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        // Home must list the line, its main balance of 25.50 DH, and an Internet use of 62%.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("0612345678", "Solde principal", "25.50 DH", "Internet", "62%")))
    }

    @Test
    fun x5ASlotWithoutAQuickActionDoesNothingWhenTapped() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        // Slot 2 has no quick action, so tapping it must start nothing. After slot 1 is tapped as
        // well, AccueilActivity must still be the top activity.
        tapId(R.id.quick_action_2_layout)
        tapId(R.id.quick_action_1_layout)
        assertTrue(follow() is AccueilActivity)
    }
    @Test
    fun x5LeavingHomeEndsItsBalanceTimer() {
        Screen.startServer()
        // Snapshots the threads that already exist, so only threads started during this test are
        // counted.
        val old = Thread.getAllStackTraces().keys
        // java.util.Timer names its thread "Timer-" plus a number by default, so this counts the
        // timers created after the snapshot.
        val timers = { Thread.getAllStackTraces().keys.count { it !in old && it.name.startsWith("Timer-") } }
        // Sixty rounds of advancing the main looper by 100 ms and sleeping 100 ms give about six
        // seconds of both looper time and real time. That is enough for the timer thread to start,
        // or to end.
        val wait = { repeat(60) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100) } }
        signIn("0612345678", "Legacy#2024"); wait()
        // Exactly one new timer must exist once home is shown after sign-in.
        assertEquals(1, timers())
        // Destroys home, the top controller. Its balance timer thread must then be gone.
        controllers.last().pause().stop().destroy(); wait()
        assertEquals(0, timers())
    }
    @Test
    fun x7CallHistoryListsTheLinesCallsFromMyLine() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        Screen.tap("Ma"); follow()
        Screen.tap("Voir l'historique")
        assertTrue(follow() is CallHistory)
        // The history must list both entries from the server data: an outgoing call and a sent
        // SMS, each with its number.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Historique des appels", "+212661000001", "Appel sortant", "+212662000002", "SMS envoyé")))
    }

    /**
     * Starts the server with data, signs in, opens number change from "Ma", and picks the first
     * standard number. The shown total must read total before Valider is tapped. The default total
     * is 15, which fits the unmodified data.
     */
    private fun changeNumber(data: String = "stubs/server/data.json", total: String = "15") {
        Screen.startServer(data)
        signIn("0612345678", "Legacy#2024")
        Screen.tap("Ma"); follow()
        Screen.tap("Changer mon numéro")
        assertTrue(follow() is ChangeNumber)
        Screen.tap("Numéros standards")
        Screen.tap("+212612999001")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Total à payer : $total DH TTC"))
        Screen.tap("Valider")
    }

    @Test
    fun x8ChangeNumberPaysFromTheBalanceAndRecordsTheRequest() {
        changeNumber()
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande de changement de numéro a été enregistrée."))
        val line = stubs.server.LegacyRoutes.accountLine("0612345678")
        // The number chosen as "+212612999001" is recorded as newMdn without the plus sign.
        assertEquals("212612999001", line.get("newMdn").asString)
        // The balance is debited by the total: 25.50 − 15 = 10.50.
        assertEquals("10.50", line.getAsJsonArray("balances")[0].asJsonObject.get("valueSum").asString)
    }

    @Test
    fun x8ChangeNumberWithTooLowABalanceAsksToRecharge() {
        // Lowers the first balance to 5.00, below the total of 15, so Valider must ask for a
        // recharge instead of recording the request.
        changeNumber(data { it.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.getAsJsonArray("balances")[0].asJsonObject.addProperty("valueSum", "5.00") })
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre solde est insuffisant, veuillez recharger votre ligne"))
    }

    @Test
    fun x8ChangeNumberTotalKeepsItsCents() {
        // With the first free number's fees set to 5.05, the total must read exactly 15.05. The
        // check runs inside changeNumber, so a total rounded to whole dirhams would fail there.
        changeNumber(data { it.getAsJsonArray("freeNumbers")[0].asJsonObject.addProperty("fees", 5.05) }, "15.05")
    }

    @Test
    fun x9ChangeOfferConfirmsThePriceAndRecordsTheRequest() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        Screen.tap("Ma"); follow()
        Screen.tap("Changer mon offre")
        assertTrue(follow() is OffreActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Forfait 149", "40 Go")))
        Screen.tap("Voir le détail")
        Screen.tap("Choisir cette offre")
        // The confirmation must repeat the chosen offer's name and monthly price before anything
        // is sent.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous le passage à l'offre Forfait 149 pour 149 DH par mois ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande de changement d'offre a été enregistrée."))
        // The server records the chosen offer's id on the line as newOffer.offerId.
        assertEquals("F149", stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonObject("newOffer").get("offerId").asString)
    }

    @Test
    fun x9OfferIconsKeepTheArabicOrderWhenTheListIsShownAgain() {
        // Gives the second offer two social-media icons in a known order, so the displayed order
        // can be compared with it.
        Screen.startServer(data { it.getAsJsonArray("offers")[1].asJsonObject.add("socialMedias", JsonParser.parseString("""[{"icon": "QQ=="}, {"icon": "Qg=="}]""")) })
        signIn("0612345678", "Legacy#2024")
        Screen.tap("Ma"); follow()
        // Arabic is chosen after home is open but before the offer list is built, so the list
        // binds in Arabic.
        prefs().edit().putString("language", "ar").commit()
        Screen.tap("Changer mon offre")
        val offres = follow() as OffreActivity
        // notifyDataSetChanged binds the rows a second time, and Screen.settle lets that pass run.
        // The order is therefore checked after a repeated bind.
        offres.offreListAdapter.notifyDataSetChanged(); Screen.settle()
        val icons = offres.findViewById<androidx.recyclerview.widget.RecyclerView>(ma.inwi.selfcaremobile.R.id.offre_socialmedia_item).adapter as ma.inwi.selfcaremobile.adapter.home.offre.SocialMediaRecyclerAdapter
        // In Arabic the icons must show in reverse of their data order, and they must still be
        // reversed after the second bind rather than flipped back.
        assertEquals(listOf("Qg==", "QQ=="), icons.medias.map { it.icon })
    }

    @Test
    fun x9OfferPassedWithoutTheLinesOpensAndIsChanged() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        // Opens OffreActivity directly with only the number and a MonOffre labelled "Forfait 99",
        // without what home would normally pass. The screen must still show the current offer and
        // the alternative.
        start(Intent(RuntimeEnvironment.getApplication(), OffreActivity::class.java).putExtra("selectedMdn", "0612345678").putExtra("monOffre", ma.inwi.selfcaremobile.model.line.MonOffre().apply { label = "Forfait 99" }))
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Forfait 99", "Forfait 149")))
        Screen.tap("Voir le détail")
        Screen.tap("Choisir cette offre")
        Screen.tap("Valider")
        // This path must end with the message saying the change takes effect at the next bill.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande de changement d'offre a été enregistrée, elle sera effective à votre prochaine facture."))
    }

    @Test
    fun x12BillsLinkOpensTheUnpaidBillsAfterSignIn() {
        Screen.startServer()
        // Starts Splash with a link whose last path segment is "mes-factures". The link must
        // survive the language, tutorial and sign-in steps and open BillsActivity afterwards.
        start(Intent(RuntimeEnvironment.getApplication(), ma.inwi.selfcaremobile.activity.Splash::class.java).setData(android.net.Uri.parse("https://portal.example/app/mes-factures")))
        Screen.tap("Continuer"); follow()
        Screen.tap("Passer"); follow()
        Screen.type("Numéro de téléphone ou e-mail", "0612345678")
        Screen.type("Mot de passe", "Legacy#2024")
        Screen.tap("Se connecter")
        assertTrue(Screen.texts().toString(), follow() is BillsActivity)
        // The leading space in " F2025110001" matches the bill number exactly as the screen shows
        // it.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf(" F2025110001", "99.0")))
    }

    /** Taps the row of a list or grid that shows this text, as a finger on the row does. */
    private fun tapRow(text: String) {
        // Depth-first search for a TextView whose trimmed text equals the trimmed argument. It
        // returns the first match in child order.
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString().trim() == text.trim()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The windows are searched in the order Screen.windows() gives them. If nothing matches,
        // the error message lists every visible text.
        var row = checkNotNull(Screen.windows().firstNotNullOfOrNull { find(it) }) { "no row $text in " + Screen.texts() }
        // Climbs from the matched text until the view's parent is the AbsListView, so row is the
        // list's own child. If the text sits in no AbsListView, the climb reaches the window root,
        // whose parent is not a View, and the cast throws.
        while (row.parent !is android.widget.AbsListView) row = row.parent as android.view.View
        val list = row.parent as android.widget.AbsListView
        val position = list.getPositionForView(row)
        // performItemClick sends the row's position and id to the list's OnItemClickListener. A
        // plain performClick on the row would not reach that listener.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        Screen.settle()
    }

    /** Scrolls the list of this id on the top activity to this row, as a finger's swipe would. */
    private fun scrollList(id: Int, position: Int) {
        // Brings the row at position into the RecyclerView with this id on the top activity.
        // Screen.settle lets the newly bound rows lay out before anything looks for them.
        controllers.last().get().findViewById<androidx.recyclerview.widget.RecyclerView>(id).scrollToPosition(position)
        Screen.settle()
    }

    /** Taps the view of this id in the list row that shows this text (rows whose views are flat siblings). */
    private fun tapInRow(text: String, id: Int) {
        // Unlike tapRow, only views that are shown count here, and the argument is compared
        // without trimming.
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.isShown && v.text.toString().trim() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Reversing the windows searches the topmost first, so a row in a dialog wins over the
        // activity behind it.
        var row = checkNotNull(Screen.windows().reversed().firstNotNullOfOrNull { find(it) }) { "no row $text in " + Screen.texts() }
        // Climbs to the RecyclerView's direct child, so the id lookup below stays inside that row.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        // The lookup is limited to that one row, so the same id in other rows is not tapped. If
        // the row lacks the id, the call on null throws.
        row.findViewById<android.view.View>(id).performClick()
        Screen.settle()
    }

    @Test
    fun x12UnpaidBillPaidByCardIsMarkedPaid() {
        Screen.startServer()
        assertTrue(openLink("mes-factures") is BillsActivity)
        // Selects the unpaid bill through the list's item-click path before the pay button is
        // tapped.
        tapRow(" F2025110001")
        tapId(ma.inwi.selfcaremobile.R.id.pay_bills)
        val page = follow()
        assertTrue(Screen.texts().toString(), page is ma.inwi.selfcaremobile.activity.GenericWebViewActivity)
        // The payment page must be opened on the local server's payment path.
        assertTrue(page.intent.getStringExtra("url")!!.startsWith(StandInServer.baseUrl() + "/stand-in/payment/"))
        // Tells the server to treat the next payment as paid. Screen.payOnCardPage then fills the
        // card form and returns the page's final URL.
        StandInServer.setNextPaymentPaid(true)
        assertEquals("https://www.operator.example/success", Screen.payOnCardPage("4111111111111111"))
        val bill = stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonObject("bills").getAsJsonArray("bills")[0].asJsonObject
        // After the successful payment the server stores the bill's status as "2".
        assertEquals("2", bill.get("status").asString)
    }

    @Test
    fun x12BillDownloadedAsPdfIntoDownloads() {
        Screen.startServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertTrue(openLink("mes-factures") is BillsActivity)
        tapId(ma.inwi.selfcaremobile.R.id.download_bill)
        // The download tap only records the service intent, so the test reads that intent back and
        // runs the service itself.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ma.inwi.selfcaremobile.service.bills.BillsService::class.java.name, intent.component!!.className)
        // Creates BillsService and calls onHandleIntent on the test thread, doing the work a real
        // IntentService would do on its worker thread.
        Robolectric.buildIntentService(ma.inwi.selfcaremobile.service.bills.BillsService::class.java, intent).create().get().onHandleIntent(intent)
        val folder = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "INWI FACTURES")
        // Polls up to ten times for a non-empty PDF for the bill in the Downloads subfolder. Each
        // miss evaluates false.also { Screen.settle() }, which settles once and yields false, and
        // the first hit stops any().
        assertTrue((1..10).any { folder.listFiles()?.any { it.name.endsWith("_F2025110001.pdf") && it.length() > 0 } == true || false.also { Screen.settle() } })
        // A real PDF file starts with the "%PDF" header.
        assertTrue(folder.listFiles()!!.first { it.name.endsWith("_F2025110001.pdf") }.readText().startsWith("%PDF"))
    }

    /**
     * Starts the server, opens recharge by link, chooses recharging for the signed-in line, taps
     * the given payment way, and returns the activity that opens.
     */
    private fun rechargeBy(way: String): Activity {
        Screen.startServer()
        assertTrue(openLink("ma-recharge") is ma.inwi.selfcaremobile.activity.recharge.RechargeActivity)
        Screen.tap("Pour moi")
        Screen.tap(way)
        return follow()
    }

    @Test
    fun x13RechargeByBankCardOpensTheCardPageForMyLine() {
        val page = rechargeBy("Carte bancaire")
        assertTrue(Screen.texts().toString(), page is ma.inwi.selfcaremobile.activity.RechargeBankCardWebView)
        assertTrue(page.intent.getStringExtra("url")!!.startsWith(StandInServer.baseUrl() + "/stand-in/payment/"))
        // The card page must be told its title through the "title" extra.
        assertEquals("Recharger par Carte bancaire", page.intent.getStringExtra("title"))
    }

    @Test
    fun x13LeavingWhileTheCardPageIsAskedDoesNotCrash() {
        Screen.startServer()
        assertTrue(openLink("ma-recharge") is ma.inwi.selfcaremobile.activity.recharge.RechargeActivity)
        Screen.tap("Pour moi")
        // Clicks the bank-card button by id, then destroys the activity straight away, before the
        // server's answer has been handled.
        controllers.last().get().findViewById<android.view.View>(ma.inwi.selfcaremobile.R.id.carte_bancaire).performClick()
        controllers.last().pause().stop().destroy()
        // Settling delivers the pending answer to the destroyed activity. The test passes if
        // nothing throws.
        Screen.settle()
    }

    @Test
    fun x13RechargeOnTheBillOpensTheOperatorsPage() {
        val page = rechargeBy("Sur ma facture")
        assertTrue(Screen.texts().toString(), page is ma.inwi.selfcaremobile.activity.RechargeBankCardWebView)
        assertTrue(page.intent.getStringExtra("url")!!.startsWith(StandInServer.baseUrl() + "/stand-in/payment/"))
    }

    @Test
    fun x13RechargeLinkOpensTheScratchCardPageForMyLine() {
        Screen.startServer()
        // Same link-through-sign-in path as the bills test, this time for "ma-recharge". The
        // scratch-card choice must then open the payment page.
        start(Intent(RuntimeEnvironment.getApplication(), ma.inwi.selfcaremobile.activity.Splash::class.java).setData(android.net.Uri.parse("https://portal.example/app/ma-recharge")))
        Screen.tap("Continuer"); follow()
        Screen.tap("Passer"); follow()
        Screen.type("Numéro de téléphone ou e-mail", "0612345678")
        Screen.type("Mot de passe", "Legacy#2024")
        Screen.tap("Se connecter")
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.recharge.RechargeActivity)
        Screen.tap("Pour moi")
        Screen.tap("Carte à gratter")
        val page = follow()
        assertTrue(page is ma.inwi.selfcaremobile.activity.RechargeBankCardWebView)
        assertTrue(page.intent.getStringExtra("url")!!.startsWith(StandInServer.baseUrl() + "/stand-in/payment/"))
    }

    @Test
    fun x13GuestSeesTheServicesAndRechargesByScratchCard() {
        Screen.startServer()
        toSignIn()
        // A guest enters home without signing in.
        Screen.tap("Continuer en visiteur")
        assertTrue(Screen.texts().toString(), follow() is AccueilActivity)
        // The menu row with "services" is only bound after the list is scrolled to position 1.
        scrollList(ma.inwi.selfcaremobile.R.id.menu_recycler_view, 1)
        Screen.tap("services")
        assertTrue(Screen.texts().toString(), follow() is ma.inwi.selfcaremobile.activity.messervices_activity.MesServices)
        assertTrue(Screen.texts().toString(), settleUntil("Double appel"))
        // Back returns to home. Scrolling to position 0 brings the "Recharge" entry back into
        // view.
        controllers.last().get().onBackPressed(); follow()
        scrollList(ma.inwi.selfcaremobile.R.id.menu_recycler_view, 0)
        Screen.tap("Recharge")
        assertTrue(Screen.texts().toString(), follow() is ma.inwi.selfcaremobile.activity.recharge.RechargeActivity)
        Screen.tap("Carte à gratter")
        val page = follow()
        assertTrue(Screen.texts().toString(), page is ma.inwi.selfcaremobile.activity.RechargeBankCardWebView)
        assertTrue(page.intent.getStringExtra("url")!!.startsWith(StandInServer.baseUrl() + "/stand-in/payment/"))
    }

    @Test
    fun x10PassBoughtFromTheBalance() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("mes-pass") is ma.inwi.selfcaremobile.activity.pass.PassActivity)
        // Taps the first pass item shown, the one whose confirmation names Pass 1 Go 7 jours.
        tapId(ma.inwi.selfcaremobile.R.id.services_item)
        Screen.tap("Payer avec mon solde")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous l'achat du Pass 1 Go 7 jours ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre pass a été activé avec succès."))
        val line = stubs.server.LegacyRoutes.accountLine("0612345678")
        assertEquals("[\"PI10\"]", line.getAsJsonArray("passes").toString())
        // Paying from the balance lowers 25.50 to 15.50, a debit of 10, and records the pass code
        // PI10 on the line.
        assertEquals("15.50", line.getAsJsonArray("balances")[0].asJsonObject.get("valueSum").asString)
    }

    @Test
    fun x10CategoryWithoutSubCategoriesIsListed() {
        // Puts a "VOIX" category with an empty list ahead of the existing passes. A category with
        // no sub-categories must still be listed.
        Screen.startServer(data { it.add("passes", com.google.gson.JsonArray().apply { add(JsonParser.parseString("""{"code": "VOIX", "label": "Pass Voix", "list": []}""")); addAll(it.getAsJsonArray("passes")) }) })
        assertTrue(Screen.texts().toString(), openLink("mes-pass") is ma.inwi.selfcaremobile.activity.pass.PassActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Pass Voix"))
    }

    @Test
    fun x11RoamingShowsItsPassesAndTurnsVoiceRoamingOn() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("mon-roaming") is ma.inwi.selfcaremobile.activity.roaming.RoamingActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Europe 1 Go 7 jours"))
        // The roaming voice switch asks for confirmation, and after Valider the server stores
        // voice roaming as active.
        tapId(ma.inwi.selfcaremobile.R.id.roaming_voice_switch)
        Screen.tap("Valider")
        assertEquals("""{"type":"VS","active":true}""", stubs.server.LegacyRoutes.accountLine("0612345678").get("roaming").toString())
    }

    @Test
    fun x14ServiceActivatedFromMyServices() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("mes-services") is ma.inwi.selfcaremobile.activity.messervices_activity.MesServices)
        assertTrue(Screen.texts().toString(), settleUntil("Double appel"))
        Screen.tap("Double appel")
        Screen.tap("Activer")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous l'activation de ce service ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre service a été activé avec succès."))
        // The activated service's code is the only entry in the line's services.
        assertEquals("[\"DOUBLE_APPEL\"]", stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonArray("services").toString())
    }

    @Test
    fun x14VoicemailLinkOpensItsNumbersAndCallsToListen() {
        Screen.startServer()
        // With CALL_PHONE granted, the listen action must start a direct ACTION_CALL to the
        // voicemail number rather than a dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        assertTrue(Screen.texts().toString(), openLink("boite-vocale") is ma.inwi.selfcaremobile.activity.boite_vocale.BoiteVocaleActivity)
        tapId(ma.inwi.selfcaremobile.R.id.listenToMyMessage)
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_CALL, "tel:555"), listOf(call.action, call.dataString))
    }

    @Test
    fun x14GameChosenFromMyServicesOpensItsPage() {
        Screen.startServer()
        openLink("mes-services")
        assertTrue(Screen.texts().toString(), settleUntil("Double appel"))
        // Position 3 brings the "Jeux" row into the list so it gets bound.
        scrollList(ma.inwi.selfcaremobile.R.id.services_list, 3)
        // The games reach their row once they come, before the row is opened.
        val list = controllers.last().get().findViewById<androidx.recyclerview.widget.RecyclerView>(ma.inwi.selfcaremobile.R.id.services_list)
        // Picks the bound child whose title reads "Jeux". first throws if that row is not among
        // the bound children.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(ma.inwi.selfcaremobile.R.id.services_item_title)?.text.toString() == "Jeux" }
        // Exactly one game must already be loaded into the row's inner list.
        assertEquals(1, row.findViewById<androidx.recyclerview.widget.RecyclerView>(ma.inwi.selfcaremobile.R.id.game_listview).adapter?.itemCount)
        tapInRow("Jeux", ma.inwi.selfcaremobile.R.id.services_item)
        // Runs one second of delayed main-looper work after the row is opened, before the test
        // waits for the game's name.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(Screen.texts().toString(), settleUntil("Quiz du foot"))
        tapInRow("Quiz du foot", ma.inwi.selfcaremobile.R.id.games_item)
        assertTrue(Screen.texts().toString(), follow() is ma.inwi.selfcaremobile.activity.messervices_activity.GameActivity)
        assertTrue(Screen.texts().toString(), settleUntil("Répondez à 5 questions et gagnez 1 Go."))
        tapId(ma.inwi.selfcaremobile.R.id.game_discover)
        // The discover button must open the game's web address through an intent.
        assertEquals("https://games.example/quiz", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /** My services with this row first in the list on sale. */
    private fun openServicesWith(row: String) {
        // Builds a new services array with the given row first, followed by all the existing
        // services, and passes it to the server.
        Screen.startServer(data { it.add("services", com.google.gson.JsonArray().apply { add(JsonParser.parseString(row)); addAll(it.getAsJsonArray("services")) }) })
        openLink("mes-services")
    }

    /**
     * Returns the view with this id from the topmost window that has one. firstNotNullOf throws if
     * no window has it.
     */
    private fun <T : android.view.View> shown(id: Int): T = Screen.windows().reversed().firstNotNullOf { it.findViewById<T>(id) }

    @Test
    fun x14InfoBucketChosenInItsSpinnersIsActivated() {
        openServicesWith("""{"id": 5, "position": 5, "label": "Info Bouquet", "labelAr": "باقة الأخبار", "serviceType": "SPECIFIC", "codeService": "INFO_BUCKET", "icon": "", "urlWeb": "", "description": "", "descriptionAr": "", "options": []}""")
        assertTrue(Screen.texts().toString(), settleUntil("Info Bouquet"))
        tapInRow("Info Bouquet", ma.inwi.selfcaremobile.R.id.services_item)
        // Chooses the "Al Jazeera" entry in the opened row, which brings up the option and
        // language spinners.
        tapInRow("Al Jazeera", ma.inwi.selfcaremobile.R.id.item_container)
        // Selecting the second option reloads the language spinner. Screen.settle lets that reload
        // run before it is read.
        shown<android.widget.Spinner>(ma.inwi.selfcaremobile.R.id.spinner_option).setSelection(1)
        Screen.settle()
        // Reads the language spinner's items as BouquetInfo labels. For the chosen option they
        // must be Arabic, then English.
        assertEquals(listOf("Arabe", "Anglais"), shown<android.widget.Spinner>(ma.inwi.selfcaremobile.R.id.spinner_langue).adapter.let { a -> (0 until a.count).map { (a.getItem(it) as ma.inwi.selfcaremobile.model.mes_services.BouquetInfo).label } })
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous l'activation de ce bouquet ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre bouquet a été activé avec succès."))
        // The server records the activation as the service code and the bouquet id joined by a
        // slash.
        assertEquals("[\"INFO_BUCKET/B121\"]", stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonArray("services").toString())
    }

    @Test
    fun x14VideoPassFromItsPagerIsActivated() {
        openServicesWith("""{"id": 6, "position": 6, "label": "Pass Vidéo", "labelAr": "باس الفيديو", "serviceType": "SPECIFIC", "codeService": "PASS_VIDEO", "icon": "", "urlWeb": "", "description": "Vidéo en illimité", "descriptionAr": "فيديو بلا حدود", "options": []}""")
        assertTrue(Screen.texts().toString(), settleUntil("Pass Vidéo"))
        tapInRow("Pass Vidéo", ma.inwi.selfcaremobile.R.id.services_item)
        assertTrue(Screen.texts().toString(), settleUntil("Vidéo 1 Go 7 jours"))
        // The activate button is taken from the "Pass Vidéo" row itself, so the pass shown in that
        // row's pager is the one activated.
        tapInRow("Pass Vidéo", ma.inwi.selfcaremobile.R.id.activer)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous l'activation de Vidéo 1 Go 7 jours ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre pass vidéo a été activé avec succès."))
        assertEquals("[\"PASS_VIDEO/301\"]", stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonArray("services").toString())
    }

    @Test
    fun x15OtherAppsListedAndOneOpensItsStorePage() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("applications-inwi") is ma.inwi.selfcaremobile.activity.myApplications.MyApplicationActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Mon Opérateur TV", "Mon Porte-monnaie")))
        tapRow("Mon Porte-monnaie")
        assertEquals("market://details?id=ma.operator.example.wallet", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun x15StoreLinkWithALanguageOpensTheAppsOwnStorePage() {
        Screen.startServer(data { it.getAsJsonArray("applications")[1].asJsonObject.addProperty("urlAndroid", "https://play.google.com/store/apps/details?id=ma.operator.example.wallet&hl=fr") })
        assertTrue(Screen.texts().toString(), openLink("applications-inwi") is ma.inwi.selfcaremobile.activity.myApplications.MyApplicationActivity)
        tapRow("Mon Porte-monnaie")
        assertEquals("market://details?id=ma.operator.example.wallet", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /**
     * Starts the server, opens assistance by link, taps the PUK entry, and submits the given
     * password.
     */
    private fun askPuk(password: String) {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("mon-assistance") is ma.inwi.selfcaremobile.activity.assistance.AssistanceActivity)
        tapId(ma.inwi.selfcaremobile.R.id.puk_layout)
        Screen.type("Mot de passe", password)
        Screen.tap("Valider")
    }

    @Test
    fun x16PukCodeGivenAfterThePassword() {
        askPuk("Legacy#2024")
        // The correct password must reveal the PUK code in the message.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre code PUK est : 40392817"))
    }

    @Test
    fun x16PukWithAWrongPasswordGetsTheFieldsMessage() {
        askPuk("wrong")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Le mot de passe saisi est incorrect"))
    }

    @Test
    fun x16LineSuspendedAfterThePassword() {
        Screen.startServer()
        openLink("mon-assistance")
        tapId(ma.inwi.selfcaremobile.R.id.suspend_line_layout)
        // Suspending the line first asks for the password, and afterwards the server marks the
        // line suspended.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Saisissez votre mot de passe pour confirmer"))
        Screen.type("Mot de passe", "Legacy#2024")
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande a été prise en compte."))
        assertTrue(stubs.server.LegacyRoutes.accountLine("0612345678").get("suspended").asBoolean)
    }

    @Test
    fun x16InternetSettingsSentToMyLine() {
        Screen.startServer()
        openLink("mon-assistance")
        tapId(ma.inwi.selfcaremobile.R.id.parametrage_layout)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Voulez-vous recevoir les paramètres Internet de votre ligne par SMS ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande a été prise en compte."))
        // The request counter on the line goes to 1 after one confirmed request.
        assertEquals(1, stubs.server.LegacyRoutes.accountLine("0612345678").get("internetConfigSent").asInt)
    }

    @Test
    fun x16CallBackAskedAndTheSocialPageOpened() {
        Screen.startServer()
        openLink("mon-assistance")
        tapId(ma.inwi.selfcaremobile.R.id.call_back_layout)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande a été envoyée, un conseiller vous contactera."))
        // The call-back request is stored on the line before the social page is tried.
        assertTrue(stubs.server.LegacyRoutes.accountLine("0612345678").get("callBackAsked").asBoolean)
        tapId(ma.inwi.selfcaremobile.R.id.facebook_layout)
        // The social entry must open the page's web address through an intent.
        assertEquals("https://www.facebook.com/n/?100000000001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun x16ContactFormSentForMyLine() {
        Screen.startServer()
        openLink("mon-assistance")
        tapId(ma.inwi.selfcaremobile.R.id.contact_us_layout_B2C)
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.assistance.AssistanceContactUSB2C)
        tapId(ma.inwi.selfcaremobile.R.id.relativeLayout_1)
        // Chooses mobile offer as the subject in the picker that relativeLayout_1 opens.
        Screen.tapId(ma.inwi.selfcaremobile.R.id.button_mobile_offer)
        // Sets the message text directly on the EditText rather than typing it through
        // Screen.type.
        controllers.last().get().findViewById<android.widget.EditText>(ma.inwi.selfcaremobile.R.id.editText_contact_us_b2c).setText("Ma ligne ne capte pas à Fès")
        tapId(ma.inwi.selfcaremobile.R.id.validate)
        // Sending finishes the form with a result and returns to AssistanceActivity, where the
        // confirmation is shown.
        assertTrue(Screen.texts().toString(), returnResult() is ma.inwi.selfcaremobile.activity.assistance.AssistanceActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre demande a été envoyée, un conseiller vous contactera."))
        // The server stores the chosen product label together with the message text.
        assertEquals("""[{"produit":"Offre mobile","message":"Ma ligne ne capte pas à Fès"}]""", stubs.server.LegacyRoutes.accountLine("0612345678").get("contactMessages").toString())
    }

    @Test
    fun x16ChatPageOpenedOnHome() {
        // Turns the chat option on in the server's assistance data so that the chat entry takes
        // effect.
        Screen.startServer(data { it.getAsJsonObject("assistance").addProperty("chat", true) })
        android.webkit.CookieSyncManager.createInstance(RuntimeEnvironment.getApplication()) // what a device's WebView does when made; Robolectric's does not
        openLink("mon-assistance")
        tapId(ma.inwi.selfcaremobile.R.id.tchat_layout)
        // The chat entry finishes assistance with a result that home acts on, so home is the
        // activity returned.
        val home = returnResult()
        assertTrue(Screen.texts().toString(), home is AccueilActivity)
        // Reads the last HTML that home's WebView loaded with a base URL, as recorded by its
        // Robolectric shadow.
        val page = shadowOf(home.findViewById<android.webkit.WebView>(ma.inwi.selfcaremobile.R.id.webview)).lastLoadDataWithBaseURL
        assertEquals("http://localhost/", page.baseUrl)
        // The page must hold a form posting to the chat start address, with the line's number in
        // an mdn field.
        assertTrue(page.data, page.data.contains("action=\"https://chat.operator.example/start\"") && page.data.contains("name=\"mdn\" value=\"0612345678\""))
    }

    /** The stand-in started with the first line an ADSL line whose box (cpe) is this JSON. */
    private fun startWithBox(cpe: String) {
        // Edits the first line of the first account: its segment becomes ADSL and its box data
        // becomes the given JSON.
        Screen.startServer(data { it.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.apply {
            addProperty("segment", "ADSL")
            add("cpe", JsonParser.parseString(cpe))
        } })
    }

    @Test
    fun x17RouterResetFromItsSettings() {
        startWithBox("""{"cpe":true,"address":"105.66.12.34","wifi":true,"dhcp":false}""")
        assertTrue(Screen.texts().toString(), openLink("parametres-routeur") is ma.inwi.selfcaremobile.activity.adsl.ParametreRouteurActivity)
        // Resetting asks for confirmation. After Valider, the box's reset counter on the server
        // must read 1.
        tapId(ma.inwi.selfcaremobile.R.id.renitialiser)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Voulez-vous réinitialiser votre box ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre box a été réinitialisée."))
        assertEquals(1, stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonObject("cpe").get("resets").asInt)
    }

    @Test
    fun x17UnconfiguredBoxGetsTheDefaultConfigInsteadOfAReset() {
        // "configured": false marks the box as not yet set up, so the reset button must lead to
        // the default configuration instead.
        startWithBox("""{"cpe":true,"address":"105.66.12.34","wifi":true,"dhcp":false,"configured":false}""")
        openLink("parametres-routeur")
        tapId(ma.inwi.selfcaremobile.R.id.renitialiser)
        Screen.tap("Valider")
        // A validation dialog comes up after Valider, and its own validate button is tapped next.
        assertTrue(Screen.texts().toString(), settleUntil("message de validation"))
        Screen.tapId(ma.inwi.selfcaremobile.R.id.validate)
        // Polls up to ten times, settling after each miss, until the validation text has left the
        // screen.
        assertTrue(Screen.texts().toString(), (1..10).any { !Screen.texts().contains("message de validation") || false.also { Screen.settle() } })
        // Only the default-configuration counter is checked, and it must read 1.
        assertEquals(1, stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonObject("cpe").get("defaultConfigs").asInt)
    }

    @Test
    fun x17PersonalWifiGetsAGeneratedWpaKeyAndIsSaved() {
        startWithBox("""{"cpe":true,"address":"105.66.12.34","wifi":true,"dhcp":false,"wifiState":{"broadcast":true,"enabled":true,"key":"AncienneCle2024","keyEncryption":"WPA2","channel":"0","ssid":"maison_wifi"}}""")
        assertTrue(Screen.texts().toString(), openLink("parametres-wifi-personnel") is ma.inwi.selfcaremobile.activity.adsl.ParametreWifiPersonnel)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("maison_wifi", "WPA2")))
        tapId(ma.inwi.selfcaremobile.R.id.generer_cle)
        val key = controllers.last().get().findViewById<android.widget.EditText>(ma.inwi.selfcaremobile.R.id.edit_text_param_wifi_personnel_cle_wifi).text.toString()
        // The generated key must be 16 characters long and must differ from the previous key.
        assertTrue(key, key.length == 16 && key != "AncienneCle2024")
        tapId(ma.inwi.selfcaremobile.R.id.enregistrer)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Vos paramètres Wi-Fi ont été enregistrés."))
        val saved = stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonObject("cpe").getAsJsonObject("wifiState")
        // Saving sends the generated key, along with the unchanged SSID and encryption, to the
        // box's stored wifiState.
        assertEquals(listOf(key, "maison_wifi", "WPA2"), listOf("key", "ssid", "keyEncryption").map { saved.get(it).asString })
    }

    @Test
    fun x17RouterSettingsShowTheBoxAndRebootIt() {
        startWithBox("""{"cpe":true,"address":"105.66.12.34","wifi":true,"dhcp":false}""")
        assertTrue(Screen.texts().toString(), openLink("parametres-routeur") is ma.inwi.selfcaremobile.activity.adsl.ParametreRouteurActivity)
        // The box's address and the on and off states of its wifi and DHCP settings must be shown.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("105.66.12.34", "Activé", "Désactivé")))
        tapId(ma.inwi.selfcaremobile.R.id.redemarrer)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Voulez-vous redémarrer votre box ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre box redémarre, elle sera de nouveau disponible dans quelques minutes."))
        // One confirmed reboot sets the box's reboot counter to 1.
        assertEquals(1, stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonObject("cpe").get("reboots").asInt)
    }

    @Test
    fun x19PersonalisedOfferActivated() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("offres-cvm") is ma.inwi.selfcaremobile.activity.cvm.CvmOffersActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("BONUS", "5 Go offerts pour une recharge de 20 DH")))
        tapId(ma.inwi.selfcaremobile.R.id.profiteBtn)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous l'activation de cette offre ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre offre a été activée avec succès."))
        // The activated offer's code is the only entry in the line's cvm list, and the history
        // screen must then list that offer.
        assertEquals("[\"CVM1\"]", stubs.server.LegacyRoutes.accountLine("0612345678").getAsJsonArray("cvm").toString())
        tapId(ma.inwi.selfcaremobile.R.id.historyBtn)
        assertTrue(Screen.texts().toString(), follow() is ma.inwi.selfcaremobile.activity.cvm.CvmHistoryActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("BONUS", "5 Go offerts pour une recharge de 20 DH")))
    }

    @Test
    fun x18LoyaltyClubShowsMyPoints() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("mon-renvelin") is ma.inwi.selfcaremobile.activity.club_inwi.RenveLinActivity)
        // settleUntil keeps settling until the point total, 1250, is displayed.
        assertTrue(Screen.texts().toString(), settleUntil("1250"))
    }

    @Test
    fun x18CampaignRulesDownloadedAndAGiftOfferedFromTheCatalogue() {
        // Sets the club level of 0612345678 to Premium, which the gift steps in this test rely on.
        Screen.startServer(data { it.getAsJsonObject("club").getAsJsonObject("0612345678").addProperty("level", "Premium") })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertTrue(Screen.texts().toString(), openLink("catalogue-des-cadeaux") is ma.inwi.selfcaremobile.activity.club_inwi.GiftsCatalogActivity)
        tapId(ma.inwi.selfcaremobile.R.id.campaign_rules_file)
        // As with bills, the tap only records the service intent, and the test runs
        // RenveLinService's onHandleIntent itself.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildIntentService(ma.inwi.selfcaremobile.service.club_inwi.RenveLinService::class.java, intent).create().get().onHandleIntent(intent)
        val file = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Rewards Folder/rewards_compagne_5.pdf")
        // Polls up to ten times, settling after each miss, until the rules PDF in the rewards
        // folder is non-empty.
        assertTrue((1..10).any { file.length() > 0 || false.also { Screen.settle() } })
        assertTrue(file.readText().startsWith("%PDF"))
        tapId(ma.inwi.selfcaremobile.R.id.gifts_category_item)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Internet 1 Go valable 7 jours"))
        tapId(ma.inwi.selfcaremobile.R.id.offer_gift)
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.club_inwi.OfferGiftActivity)
        // The gift's recipient number is set directly on the EditText.
        controllers.last().get().findViewById<android.widget.EditText>(ma.inwi.selfcaremobile.R.id.offer_gift_number_text).setText("0661000009")
        tapId(ma.inwi.selfcaremobile.R.id.offer_gift_validate)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Confirmez-vous l'envoi du cadeau Pass 1 Go au 0661000009 ?"))
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Votre cadeau a été offert avec succès."))
        // The last entry in the gift history on the server must name the recipient.
        assertEquals("0661000009", stubs.server.LegacyRoutes.giftsHistory("0612345678").last().asJsonObject.get("offerTo").asString)
    }

    @Test
    fun x18PartnerPageOpenedSignedInFromTheClub() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("mon-renvelin") is ma.inwi.selfcaremobile.activity.club_inwi.RenveLinActivity)
        tapId(ma.inwi.selfcaremobile.R.id.change_mobile_button)
        val page = follow()
        assertTrue(Screen.texts().toString(), page is ma.inwi.selfcaremobile.activity.GenericWebViewActivity)
        // The partner page is opened signed in: its URL carries the line's number and a token.
        assertTrue(page.intent.getStringExtra("url")!!, page.intent.getStringExtra("url")!!.startsWith("https://reengagement.example/sso?mdn=0612345678&token="))
    }

    @Test
    fun x18GiftsHistoryListsTheGiftsTaken() {
        Screen.startServer()
        assertTrue(Screen.texts().toString(), openLink("historiques-des-cadeaux") is ma.inwi.selfcaremobile.activity.club_inwi.GiftsHistoryActivity)
        assertTrue(Screen.texts().toString(), settleUntil("Internet 2 Go valable 15 jours"))
    }

    /**
     * Starts the server with data, signs in, opens "Ma", and asks to add number as a favourite.
     * The existing favourite +212661000001 must be on screen first.
     */
    private fun addFavourite(number: String, data: String = "stubs/server/data.json") {
        Screen.startServer(data)
        signIn("0612345678", "Legacy#2024")
        Screen.tap("Ma")
        assertTrue(follow() is LineActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Forfait 99", "+212661000001")))
        // Waits, settling up to ten times, until LineActivity has its favourite-number answer, so
        // the add dialog opens after the favourites have loaded.
        assertTrue((1..10).any { (controllers.last().get() as LineActivity).favouriteNumberAnswer != null || false.also { Screen.settle() } })
        Screen.tap("Ajouter un numéro favori")
        Screen.type("Numéro favori", number)
        Screen.tap("Valider")
    }

    @Test
    fun x6MyLineShowsTheOfferAndAddsAFavouriteNumber() {
        addFavourite("0662000002")
        assertTrue(Screen.texts().toString(), settleUntil("Votre demande a été enregistrée."))
        // The server's favourites for the line must now include the new number.
        assertTrue(stubs.server.LegacyRoutes.favourites("0612345678").toString().contains("0662000002"))
    }

    @Test
    fun x6FavouriteListFullGetsTheCodesMessage() {
        // With one favourite already stored and the maximum set to 1, the add must be refused and
        // the count must stay at 1.
        addFavourite("0662000002", data { it.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.getAsJsonObject("favourites").addProperty("maxNumbers", 1) })
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Vous avez atteint le nombre maximum de numéros favoris"))
        assertEquals(1, stubs.server.LegacyRoutes.favourites("0612345678").size())
    }

    @Test
    fun x6FavouriteAlreadyListedGetsTheCodesMessage() {
        addFavourite("0661000001")
        // Adding the number that is already a favourite must bring up the duplicate message.
        assertTrue(Screen.texts().toString(), settleUntil("Ce numéro est déjà dans vos favoris"))
    }

    @Test
    fun x6InvalidFavouriteNumberKeepsTheDialogWithItsError() {
        // "12" is not a valid operator number, so the dialog stays open with its error and still
        // shows the typed text.
        addFavourite("12")
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Ce numéro n'est pas un numéro valide de l'opérateur", "12")))
    }
}

/** The host's "AndroidKeyStore" (Robolectric has none): AES keys made under their alias and kept in memory. */
object HostKeyStore {
    /**
     * The one map shared by Store and Generator: a key generated under an alias can be read back
     * through the KeyStore. It lives in the object, so it outlives a single test until install
     * clears it.
     */
    val keys = HashMap<String, java.security.Key>()

    /**
     * A KeyStoreSpi backed by the keys map. It holds secret keys only; certificate queries answer
     * null or false, and certificate or raw-byte entries are refused.
     */
    class Store : java.security.KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        // Every stored alias counts as a key entry, because the map holds nothing else.
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = java.util.Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        // Load and store do nothing, so KeyStore.load(null) succeeds and nothing is ever written
        // out.
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineGetCertificateChain(alias: String) = null
        override fun engineGetCertificate(alias: String) = null
        override fun engineGetCreationDate(alias: String) = null
        override fun engineSetKeyEntry(alias: String, key: java.security.Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) { keys[alias] = key }
        // Raw encoded key entries and certificate entries are refused with
        // UnsupportedOperationException.
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: java.security.cert.Certificate?) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: java.security.cert.Certificate?) = null
    }

    /**
     * An AES KeyGeneratorSpi that stores each key it makes in the keys map under the alias from
     * its spec.
     */
    class Generator : javax.crypto.KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: java.security.SecureRandom?) {}
        override fun engineInit(keysize: Int, random: java.security.SecureRandom?) {}
        /**
         * Only init with a KeyGenParameterSpec sets the alias, so it has to come before
         * generateKey; any other parameter type fails the cast.
         */
        override fun engineInit(params: java.security.spec.AlgorithmParameterSpec?, random: java.security.SecureRandom?) { alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias }
        /**
         * Makes a 128-bit AES key from 16 random bytes and stores it under the current alias,
         * replacing any key already stored there.
         */
        override fun engineGenerateKey(): javax.crypto.SecretKey =
            javax.crypto.spec.SecretKeySpec(ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    /**
     * Clears stored keys, then swaps any existing provider named "AndroidKeyStore" for one that
     * maps the KeyStore and AES KeyGenerator services to the classes above.
     */
    fun install() {
        keys.clear()
        java.security.Security.removeProvider("AndroidKeyStore")
        // addProvider appends at the lowest priority. Lookups that name "AndroidKeyStore" reach
        // this provider, but an unnamed AES KeyGenerator lookup is served by an earlier provider
        // first.
        java.security.Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1.0", "the host's key store") {
            init { put("KeyStore.AndroidKeyStore", Store::class.java.name); put("KeyGenerator.AES", Generator::class.java.name) }
        })
    }
}
