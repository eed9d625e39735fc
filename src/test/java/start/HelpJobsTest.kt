package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment
import com.eltara.ma.app.util.AppState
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
import start.SignIn.signIn
import stubs.server.StandInServer

/** Assistance jobs (N1-N11), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpJobsTest {
    @After fun stopServer() {
        MainActivity.activityInstance.finish()
        // The finish and the work it queues run on the main looper for two seconds before the
        // server is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
    }

    @Before fun firstLaunch() {
        // commit writes synchronously, so the app's launch in the test reads empty preferences, as
        // on a first run.
        PreferencesHolder.getPreferences().edit().clear().commit()
        // Transactions that an earlier test's session left in the app's statics are dropped before
        // this sign-in.
        AppState.cachedTransactions?.clear()
        AppState.position = 0
    }

    /** Signs in with the postpaid seed account and opens the Aide tab's help hub (Besoin d'aide ?). */
    private fun openHelp(number: String = "0663000010", password: String = "Facture#2024") {
        Screen.startServer()
        signIn(number, password)
        // check throws with the screen's texts as its message, so a missing Aide tab shows what
        // was visible at that point.
        check(Screen.tap("Aide")) { Screen.texts().toString() }
        // The Aide screen is drawn once, so its lazy rows are composed before the next tap looks
        // for them.
        look("n1-assistance")
        check(Screen.tap("Besoin d'aide ?")) { Screen.texts().toString() }
    }

    /** Draws the screen into target/start/<name>.png: lazy lists compose their rows as the window is drawn. */
    private fun look(name: String) = Screen.png(name).let { Screen.texts() }

    /** Presses the keyboard's send key in the Compose text field that shows this placeholder. */
    private fun send(placeholder: String, text: String) {
        // The text is typed first; the field's IME action is fired after it, as the keyboard's
        // send key would do.
        check(Screen.type(placeholder, text)) { Screen.texts().toString() }
        // Children are searched before the node itself, so the deepest node with an IME action is
        // returned even when an ancestor has one too.
        fun field(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { field(it) } ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        // roots collects every Compose root view in a window's view tree, including roots nested
        // inside other views.
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        // Every window is searched, so a field in a dialog or a sheet is found as well;
        // firstNotNullOf throws when no root holds such a field.
        Screen.windows().flatMap { roots(it) }.firstNotNullOf { field(it.semanticsOwner.rootSemanticsNode) }.config[SemanticsActions.OnImeAction].action!!()
        Screen.settle()
    }

    @Test
    fun n1TheHelpTabOpensTheHelpHubWithItsTopics() {
        openHelp()
        // The hub's six topics are each checked by their French label.
        assertEquals(R.id.helpFragment, destination())
        for (topic in listOf("Chat", "Questions fréquentes", "Nous écrire", "Service client", "Nos agences", "Réseaux sociaux")) assertTrue(topic + " in " + Screen.texts(), shows(topic))
        Screen.png("n1-help")
    }

    @Test
    fun n2TheBotAnswersFromTheLineAndRedirectsIntoTheApp() {
        openHelp()
        assertTrue(Screen.tap("Chat"))
        assertEquals(R.id.chatBotFragment, destination())
        // The bot greets the seed holder by first name and shows its menu.
        assertTrue(look("n2-menu").toString(), shows("Bonjour Nadia, comment puis-je vous aider ?"))
        assertTrue(Screen.tap("Mes factures"))
        // The bills answer is built from the line: its two unpaid bills and their total, 200.50
        // DH.
        assertTrue(look("n2-bills").toString(), shows("Vous avez 2 facture(s) à payer, 200.50 DH au total."))
        assertTrue(Screen.tap("Payer mes factures"))
        // The bot's action button navigates inside the app, to the bills screen.
        assertEquals(R.id.billsFragment, destination())
    }

    @Test
    fun n2TheAiAnswersAQuestionTypedInTheChat() {
        openHelp()
        assertTrue(Screen.tap("Chat"))
        // The question goes through the field's send action, since the chat field is found by its
        // placeholder.
        send("Discuter avec l'IA", "Comment payer ma facture")
        assertTrue(look("n2-ai").toString(), shows("Ouvrez Mes factures, cochez la facture puis payez par carte bancaire."))
    }

    @Test
    fun n3AB2bLineStartsTheAdvisersWebChatWithItsDetails() {
        // A business line with its own seed credentials goes to the adviser's form, not the bot
        // screen that n2 reaches.
        openHelp("0661500040", "Pro#2024")
        assertTrue(Screen.tap("Chat"))
        assertEquals(R.id.infoTchatFragment, destination())
        // The subject is typed into the form's first field before the chat is started.
        MainActivity.activityInstance.findViewById<android.widget.EditText>(R.id.firstEditText).setText("Ma ligne ne capte plus")
        assertTrue(Screen.texts().toString(), Screen.tap("Démarrer le chat"))
        assertEquals(R.id.tChatFragment, destination())
        val web = MainActivity.activityInstance.findViewById<android.webkit.WebView>(R.id.web_view)
        // The chat page is HTML loaded into the WebView; its last loaded data holds the script's
        // URL and the details sent to the adviser.
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        // Each value must appear inside single quotes, as a string literal in the page's script.
        for (value in listOf("https://chat.operator.example/Ceritek/chat.ceritek.js", "Ma ligne ne capte plus", "Bennani", "Karim", "karim.bennani@societe.example")) assertTrue(value, page.contains("'$value'"))
    }

    @Test
    fun n4TheFaqListsItsThemesAndFindsAQuestion() {
        openHelp()
        assertTrue(Screen.tap("Questions fréquentes"))
        assertEquals(R.id.faqFragment, destination())
        // The theme is tapped by its title, and the sections screen then shows that theme's
        // content.
        assertTrue(look("n4-faq").toString(), Screen.tap("Factures et recharges"))
        assertEquals(R.id.sectionsFaqFragment, destination())
        assertTrue(look("n4-sections").toString(), shows("Mes factures"))
        // The view with the id divider is the one that leads to the search screen.
        assertTrue(Screen.tapId(R.id.divider))
        assertEquals(R.id.searchFaqFragment, destination())
        MainActivity.activityInstance.findViewById<android.widget.EditText>(R.id.inputSearch).setText("facture")
        Screen.settle()
        // A word found in a question lists that question and leaves out a question without it.
        assertTrue(look("n4-search").toString(), shows("Comment payer ma facture ?") && !shows("Comment remplacer ma carte SIM perdue ?"))
        MainActivity.activityInstance.findViewById<android.widget.EditText>(R.id.inputSearch).setText("bancaire.")
        Screen.settle()
        // A query that ends the answer shows an excerpt ending at that word, followed by " ...".
        assertTrue(look("n4-search-end").toString(), shows("payez par carte bancaire. ..."))
        MainActivity.activityInstance.findViewById<android.widget.EditText>(R.id.inputSearch).setText("zzz")
        Screen.settle()
        // A query that matches nothing lists no question.
        assertTrue(look("n4-no-result").toString(), !shows("Comment payer ma facture ?"))
    }

    @Test
    fun n4AnAnswerOfFewerThanFourWordsIsShownWhole() {
        openHelp()
        // A question whose answer has three words is added to the second theme's first subtheme,
        // after sign-in and before the FAQ is opened, so the FAQ loads it.
        Screen.serverData().getAsJsonObject("faq").getAsJsonArray("themes")[1].asJsonObject.getAsJsonArray("subThemes")[0].asJsonObject.getAsJsonArray("questions")
            .add(com.google.gson.JsonParser.parseString("""{"id": 5, "image": "", "order": 3, "title": {"fr": "Puis-je payer en espèces ?", "ar": "هل يمكنني الأداء نقدا؟"}, "body": {"fr": "Oui, en agence.", "ar": "نعم، في الوكالة."}}"""))
        assertTrue(Screen.tap("Questions fréquentes"))
        assertTrue(Screen.tap("Factures et recharges"))
        assertTrue(Screen.tapId(R.id.divider))
        // A query of two letters, one found in the question only, one that starts the answer and one that ends it.
        for (query in listOf("es", "espèces", "Oui", "agence.")) {
            MainActivity.activityInstance.findViewById<android.widget.EditText>(R.id.inputSearch).setText(query)
            Screen.settle()
            // For each query the whole three-word answer is shown with " ..." after it, rather
            // than a part cut around the match.
            assertTrue(query + " " + look("n4-short-answer"), shows("Oui, en agence. ..."))
        }
    }

    @Test
    fun n5TheAgenciesAreListedFoundByCityAndDetailed() {
        openHelp()
        assertTrue(Screen.tap("Nos agences"))
        assertEquals(R.id.aganceMapsFragment, destination())
        // The search zone is tapped to open the full list before any filtering.
        assertTrue(Screen.tapId(R.id.search_zone))
        assertTrue(look("n5-all").toString(), shows("Boutique Agdal - Rabat") && shows("Agence Anfa - Casablanca"))
        // Focus is requested before the text is set, as when a user types into the field.
        MainActivity.activityInstance.findViewById<android.widget.EditText>(R.id.search_input).apply { requestFocus(); setText("casa") }
        Screen.settle()
        // The search suggests the city, and tapping the suggestion limits the list to that city's
        // agencies.
        assertTrue(look("n5-search").toString(), Screen.tap("Casablanca"))
        assertTrue(look("n5-city").toString(), shows("Agence Anfa - Casablanca") && !shows("Boutique Agdal - Rabat"))
        assertTrue(Screen.tap("Agence Maarif - Casablanca"))
        // The agency's details show its phone number.
        assertTrue(look("n5-details").toString(), shows("0522000100"))
    }

    @Test
    fun n5AnAgencyWithNoPhoneIsStillListed() {
        openHelp()
        // The first agency's phones become an empty array before the agencies are opened, so the
        // list is built from that data.
        Screen.serverData().getAsJsonArray("agencies")[0].asJsonObject.add("phones", com.google.gson.JsonArray())
        assertTrue(Screen.tap("Nos agences"))
        assertTrue(Screen.tapId(R.id.search_zone))
        assertTrue(look("n5-no-phone").toString(), shows("Agence Maarif - Casablanca") && shows("Boutique Agdal - Rabat"))
    }

    @Test
    fun n6TheContactFormSendsTheMessageForTheProduct() {
        openHelp()
        assertTrue(Screen.tap("Nous écrire"))
        assertTrue(look("n6-form").toString(), shows("Choisissez le produit concerné et écrivez votre message"))
        // The form sits in the last window, so its views are looked up there rather than in the
        // Activity.
        val sheet = Screen.windows().last()
        sheet.findViewById<android.widget.EditText>(R.id.messageEditText).setText("Mon forfait internet ne marche plus")
        assertTrue(Screen.tap("Envoyer"))
        // After a send the form's section is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.form_cl).visibility)
        // The server stores the message on the signed-in line, first in contactMessages; the
        // product recorded is Fixe, although the test picked none.
        val form = line("0663000010").getAsJsonArray("contactMessages")[0].asJsonObject
        assertEquals("Fixe", form["productName"].asString)
        assertEquals("Mon forfait internet ne marche plus", form["message"].asString)
    }

    /** The stand-in's state of the signed-in account's line with this number. */
    private fun line(number: String) = Screen.serverData()
        .getAsJsonArray("accounts").map { it.asJsonObject }.flatMap { it.getAsJsonArray("lines").map { l -> l.asJsonObject } }.first { it["mdn"].asString == number }

    @Test
    fun n7CustomerServiceOpensTheDialerOn220() {
        openHelp()
        assertTrue(Screen.tap("Service client"))
        // The started intent is read from Robolectric's queue of started activities, so no dialer
        // actually opens.
        val dial = shadowOf(MainActivity.activityInstance).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        // The number is 220, as a tel: URI.
        assertEquals("tel:220", dial.data.toString())
    }

    @Test
    fun n8SocialMediaSheetOpensTheOperatorsPage() {
        openHelp()
        assertTrue(Screen.tap("Réseaux sociaux"))
        // The sheet's Facebook button starts a view intent on the operator's page.
        assertTrue(Screen.tapId(R.id.facebook))
        val page = shadowOf(MainActivity.activityInstance).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.facebook.com/examplebrand/", page.data.toString())
    }

    @Test
    fun n9DeclaringTheSimLostSuspendsTheLineAfterThePassword() {
        Screen.startServer()
        signIn("0663000010", "Facture#2024")
        // The suspend action leads to deleteFragment, which asks for the account's password.
        openLostSim("n9-assistance", "Suspendre ma ligne")
        assertEquals(R.id.deleteFragment, destination())
        // The password field is the first TextInputEditText found depth-first from the window's
        // decor view.
        fun password(v: View): android.widget.EditText? = v as? com.google.android.material.textfield.TextInputEditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { password(g.getChildAt(it)) } }
        // A wrong password comes first, so the server's error message must show before the right
        // one is tried.
        password(MainActivity.activityInstance.window.decorView)!!.setText("Mauvais#2024")
        assertTrue(Screen.tap("Valider"))
        assertTrue(Screen.texts().toString(), shows("Identifiant ou mot de passe incorrect"))
        password(MainActivity.activityInstance.window.decorView)!!.setText("Facture#2024")
        // The right password and then the confirmation suspend the line and open the final screen.
        assertTrue(Screen.tap("Valider") && Screen.tap("Confirmer"))
        assertEquals(R.id.finalDeleteLigneFragment, destination())
        // The account is found by its username, and the server now holds SUSPENDED on its first
        // line.
        val line = Screen.serverData()
            .getAsJsonArray("accounts").map { it.asJsonObject }.first { it["username"].asString == "0663000010" }.getAsJsonArray("lines")[0].asJsonObject
        assertEquals("SUSPENDED", line["status"].asString)
    }

    /** Aide tab, then the lost-SIM sheet's [action] (n9 and n10 start there). */
    private fun openLostSim(shot: String, action: String) {
        // check throws if the Aide tab cannot be tapped.
        check(Screen.tap("Aide"))
        look(shot)
        assertTrue(Screen.tap("Perte ou vol de SIM") && Screen.tap(action))
    }

    /** The data binding of the screen shown now (its fragment's own "binding" field). */
    private fun <T> screenBinding(): T {
        // The nav host is found in the Activity; its primary navigation fragment is the screen on
        // show.
        val host = (MainActivity.activityInstance as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        // The field is read by reflection and cast without a check to the caller's binding type.
        @Suppress("UNCHECKED_CAST") return screen.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as T
    }

    /** Types into this field one key at a time, as a keyboard does (the field's formatter spaces the groups). */
    private fun keys(field: android.widget.EditText, text: String) {
        // Each append changes the text by one character, so the field's change handling runs once
        // per key, as it does with a keyboard.
        text.forEach { field.append(it.toString()) }
        Screen.settle()
    }

    @Test
    fun n10ALostSimIsReplacedAfterTheIdScanAndACodeSentToTheNewSim() {
        Screen.startServer()
        // The code screen's countdown keeps its text changing, so each settle runs its full time: codes last an hour here.
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("otpDurationDTO").addProperty("duration", 3600)
        // Scan.mediaStore is called before sign-in, ahead of the scan steps that call Scan.photo.
        Scan.mediaStore()
        signIn("0663000010", "Facture#2024")
        openLostSim("n10-assistance", "Remplacer ma SIM")
        assertEquals(R.id.identity_choice_Fragment, destination())
        look("n10-choice")
        val choice = screenBinding<app.databinding.RecyclerDetailBinding>()
        // The list is scrolled to its second row, and settle lays it out so the ID card entry can
        // be tapped by its text.
        choice.recyclerView3.scrollToPosition(1)
        Screen.settle()
        assertTrue(Screen.texts().toString(), Screen.tap("Carte d'identité nationale"))
        assertTrue(Screen.tap("Continuer"))
        assertEquals(R.id.identity_verify_Fragment, destination())
        val scan = screenBinding<app.databinding.OrderTrackingBinding>()
        // Each scan card is clicked, then Scan.photo supplies an image that is set through the
        // fragment's static setters: front first, then back.
        scan.rectoScanCard.performClick()
        Scan.photo(MainActivity.activityInstance) { VerifyIdentityFragment.setRectoBitmap(it); VerifyIdentityFragment.setRectoPath("recto") }
        scan.versoScanCard.performClick()
        Scan.photo(MainActivity.activityInstance) { VerifyIdentityFragment.setVersoBitmap(it); VerifyIdentityFragment.setVersoPath("verso") }
        look("n10-scanned")
        // The next screen shows the holder's names for the seed line.
        scan.nextButton.performClick()
        Screen.settle()
        assertEquals(R.id.swipSimEnterInformationFragment, destination())
        assertTrue(look("n10-names").toString(), shows("Nadia") && shows("Chraibi"))
        assertTrue(Screen.tap("Valider mes informations"))
        assertEquals(R.id.iccFragment, destination())
        val icc = screenBinding<app.databinding.TextInputFormBinding3>()
        // The ICC and the new SIM's number are typed key by key, so the fields' formatting applies
        // as it does for a user.
        keys(icc.iccEditText, "892120300009990001")
        keys(icc.simNumberEditText, "0600990001")
        look("n10-icc")
        // signupText is the view that submits the ICC form.
        icc.signupText.performClick()
        Screen.settle()
        assertEquals(R.id.enter_otp_identification_fragment, destination())
        // The code screen sends no code on arrival in this flow: its resend link sends one to the new SIM's number.
        screenBinding<app.databinding.AddressFormBinding2>().resendOtpTextView.performClick()
        // Four seconds let the resend finish before the code fields are filled.
        Screen.settle(4000)
        fun fields(v: View): List<android.widget.EditText> = if (v is android.widget.EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList()
        // The visible EditTexts, in view-tree order, each get one digit of the last code the
        // server sent; zip stops at the shorter of the two lists.
        fields(MainActivity.activityInstance.window.decorView).filter { it.isShown }.zip(StandInServer.lastOtp().toList()).forEach { (field, digit) -> field.setText(digit.toString()) }
        Screen.settle(4000)
        look("n10-otp")
        assertTrue(Screen.tap("Valider"))
        assertEquals(R.id.confirmationFragment, destination())
        assertTrue(look("n10-done").toString(), shows("Votre carte SIM a été remplacée"))
        // The server now holds the new ICC in the line's services.
        assertEquals("892120300009990001", Screen.serverData().getAsJsonObject("lineServices").getAsJsonObject("0663000010")["icc"].asString)
    }

    @Test
    fun n10AStackedBarcodeOfTheIccIsFoundByItsStartAndStopPatterns() {
        Screen.startServer()
        // Only a launch is needed: the finder is called directly, with no screen involved.
        Screen.launch()
        // The ICC as a PDF417 code: rows 30 to 53, its start pattern from column 30 to 47 and its stop pattern from 132 to 150.
        val code = com.google.zxing.pdf417.PDF417Writer().encode("892120300009990001", com.google.zxing.BarcodeFormat.PDF_417, 0, 0)
        // The bit matrix becomes pixels row by row: index it maps to column it % width and row it
        // / width, black for set bits.
        val pixels = IntArray(code.width * code.height) { if (code.get(it % code.width, it / code.width)) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
        // HybridBinarizer turns the luminance source into the binary image that the finder reads.
        val image = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(code.width, code.height, pixels)))
        // The finder must find exactly one barcode; single throws if it finds none or more than
        // one.
        val corners = barcode.finder.FinderPatternScanner.detectPatterns(image, null, false).rows.single() as Array<com.google.zxing.ResultPoint?>
        // The eight points are the start pattern's outer corners (x 30), the stop pattern's outer
        // corners (x 150), then the start pattern's inner end (47) and the stop pattern's inner
        // start (132), each as top then bottom.
        assertEquals(listOf(30f, 30f, 150f, 150f, 47f, 47f, 132f, 132f), corners.map { it?.x })
        assertEquals(listOf(30f, 53f, 30f, 53f, 30f, 53f, 30f, 53f), corners.map { it?.y })
    }
}
