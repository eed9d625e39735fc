/*
 * Drives the shop, order-tracking and value-added-service flows through the running app under
 * Robolectric. Each test starts the server, then signs in or stops at the login screen, taps
 * through screens by their shown text, and checks both what the screen shows and what the server
 * recorded. The helpers build on each other: tap, tapRow and tapFirstItem call draw so Compose
 * screens lay out after each tap. openStore and homeBoxToPayment create StoreOfferActivity by hand
 * from the Intent the shop tile fired. payCashOnDelivery finishes the delivery step and returns
 * the cart. The server's cart map is read by reflection through carts and cleared before each
 * test, so carts().values.single() sees only the current test's cart.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.AppState
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Screen.shows
import start.SignIn.destination
import start.SignIn.signIn
import stubs.server.StandInServer

/** Shop, order tracking and value-added-service jobs (O1-P3), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShopJobsTest {
    /**
     * Finishes the app's current MainActivity and lets the main looper run two seconds of queued
     * work before the server stops, so work that the finish posts still runs while the server is
     * up.
     */
    @After fun stopServer() {
        MainActivity.activityInstance.finish()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
    }

    /**
     * Makes each test a first launch. Stored preferences are wiped with commit, which writes at
     * once. AppState.position goes back to 0. The server's carts, which outlive a test in the same
     * process, are emptied, because later assertions expect exactly one cart.
     */
    @Before fun firstLaunch() {
        PreferencesHolder.getPreferences().edit().clear().commit()
        AppState.position = 0
        (carts() as MutableMap).clear()
    }

    /** Launches the app signed out and picks Français: the login screen. */
    private fun loginScreen(): Activity {
        // Uses the same language step as SignIn.signIn but types no credentials. Français is
        // tapped only when the language screen is the destination, and the confirm label is tapped
        // only if that first tap found its text.
        val activity = Screen.launch()
        if (destination() == R.id.chooseLanguageFragment && Screen.tap("Français")) Screen.tap(activity.getString(R.string.confirmer))
        return activity
    }

    /** Types into the field with this id (fields whose label stands beside them, not in them). */
    private fun typeId(id: Int, value: String) {
        // Searches the windows from the last (top) one down and takes the first shown view with
        // this id. If none matches, firstNotNullOf throws and the test fails.
        val field = Screen.windows().reversed().firstNotNullOf { it.findViewById<TextView>(id)?.takeIf { v -> v.isShown } }
        // Focus is requested before the text is set, so the field is the focused one when its text
        // changes.
        field.requestFocus(); field.text = value
        Screen.settle()
    }

    @Test
    fun o1TheStoreTabListsTheShopsOffersAndOpensOne() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        // Uses this class's tap rather than Screen.tap, so the tab's Compose content is drawn
        // before the next text lookup.
        assertTrue(tap("Boutique"))
        for (text in listOf("Essentiels", "Forfaits mobile", "Internet ADSL", "Fibre optique", "Box 4G/5G iDar")) assertTrue(text + " in " + Screen.texts(), shows(text))
        assertTrue(tap("Internet ADSL"))
        // The shop tile starts another Activity instead of navigating. Robolectric records that
        // Intent, and its PARAM_STORE extra names which store the new screen shows.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("storeAdsl", started.getStringExtra("PARAM_STORE"))
    }

    @Test
    fun o6TrackAnOrderByItsNumberAndCin() {
        Screen.startServer()
        loginScreen()
        // Screen.texts() is the failure message, so a missing button reports everything the screen
        // showed at that point.
        assertTrue(Screen.texts().toString(), Screen.tap("Suivre ma commande"))
        assertEquals(R.id.orderTrackingInfoFragment, destination())
        // CMD250601000000123 is 3 letters plus 15 digits, 18 characters in all. That is the length
        // the short-number test checks against.
        typeId(R.id.command_id, "CMD250601000000123")
        typeId(R.id.cin_id, "AB123456")
        assertTrue(Screen.tap("Rechercher"))
        for (text in listOf("Commande n° CMD250601000000123", "Commande validée", "Commande expédiée", "Commande livrée")) assertTrue(text + " in " + Screen.texts(), shows(text))
        Screen.png("o6-order-status")
    }

    @Test
    fun o6AnOrderNumberShorterThan18CharactersIsRefusedBeforeAnyCall() {
        Screen.startServer()
        loginScreen()
        Screen.tap("Suivre ma commande")
        // This number has 3 letters plus 14 digits, 17 characters, one short of the 18 the form
        // asks for.
        typeId(R.id.command_id, "CMD25060100000012")
        typeId(R.id.cin_id, "AB123456")
        assertTrue(Screen.tap("Rechercher"))
        assertTrue(Screen.texts().toString(), shows("Le numéro de commande compte 18 caractères"))
        // The app is still on the tracking form, so the refusal did not navigate anywhere.
        assertEquals(R.id.orderTrackingInfoFragment, destination())
    }

    @Test
    fun o6AnUnknownOrderGetsTheServersMessage() {
        Screen.startServer()
        loginScreen()
        Screen.tap("Suivre ma commande")
        // The number has the valid length of 18 but is not one the server knows, so the message
        // shown comes from the server's reply.
        typeId(R.id.command_id, "CMD250601000000999")
        typeId(R.id.cin_id, "AB123456")
        assertTrue(Screen.tap("Rechercher"))
        assertTrue(Screen.texts().toString(), shows("Aucune commande pour ce numéro et cette CIN"))
    }

    /** Draws every window once, as a frame would: a Compose screen lays out what it recomposed when it draws. */
    private fun draw() {
        // A zero-sized view still gets a 1x1 bitmap, because Bitmap.createBitmap rejects a width
        // or height of 0. Drawing every window makes Compose lay out what it recomposed after the
        // last action.
        for (v in Screen.windows()) v.draw(Canvas(Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        Screen.settle()
    }

    /** Taps what shows this text, then lets the screen draw what it changed. */
    private fun tap(text: String) = Screen.tap(text).also { draw() }

    /** Signs in, opens the STORE tab's "Loisirs et pratique" services, picks the category and the service, and taps "Souscrire" on its offer with this label. */
    private fun openServiceOffer(offer: String) {
        signIn("0612345678", "Secret#2024")
        assertTrue(tap("Boutique"))
        assertTrue(tap("Loisirs et pratique"))
        // The category, service and offer steps change screens, so each failure prints the texts
        // shown at that step.
        assertTrue(Screen.texts().toString(), tap("Pratique"))
        assertTrue(Screen.texts().toString(), tap("Appels de nuit"))
        assertTrue(Screen.texts().toString(), tap("Souscrire"))
        assertTrue(Screen.texts().toString(), tap(offer))
        assertTrue(Screen.texts().toString(), tap("Continuer"))
        assertTrue(Screen.texts().toString(), tap("Confirmer"))
    }

    /**
     * Reads the balance value, as a string, of the first line of the first account in the server's
     * live data. A successful subscription lowers it, and a refused one leaves it as it was.
     */
    private fun balance() = Screen.serverData().getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.getAsJsonObject("balance")["value"].asString

    @Test
    fun p1SubscribeToAServiceOfACategory() {
        Screen.startServer()
        openServiceOffer("Pass semaine")
        assertTrue(Screen.texts().toString(), shows("Souscription réussie"))
        // This is the balance after the charge, as the server keeps it. Both the price and the
        // starting balance come from the server's data.
        assertEquals("15.50", balance())
        Screen.png("p1-subscribed")
    }

    @Test
    fun p1AnOfferDearerThanTheBalanceIsRefusedWithTheCodesMessage() {
        Screen.startServer()
        // Lowers the balance in the server's live data to 5.00 before the flow starts, so the same
        // Pass semaine offer now costs more than the line holds. The balance is checked afterwards
        // to be still 5.00.
        Screen.serverData().getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.getAsJsonObject("balance").addProperty("value", "5.00")
        openServiceOffer("Pass semaine")
        assertTrue(Screen.texts().toString(), shows("Votre solde est insuffisant pour ce service"))
        assertEquals("5.00", balance())
    }

    /** Taps the first item of the list shown in the top window (items that show only an image). */
    private fun tapFirstItem() {
        // Collects every shown RecyclerView with at least one item, depth-first from this view,
        // listing a parent before its children.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.isShown && (v.adapter?.itemCount ?: 0) > 0) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        // Takes the first such list in the last window. The holder at position 0 must already be
        // laid out, otherwise the !! throws.
        lists(Screen.windows().last()).first().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        draw()
    }

    @Test
    fun p2ChooseATvBouquetBySectionAndLanguage() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(tap("Boutique"))
        assertTrue(tap("Loisirs et pratique"))
        assertTrue(Screen.texts().toString(), tap("TV"))
        assertTrue(Screen.texts().toString(), tap("Bouquet info"))
        assertTrue(Screen.texts().toString(), tap("Canal Info"))
        // The section step shows items made only of an image, so there is no text to tap. The
        // first item is clicked directly instead.
        tapFirstItem()
        assertTrue(Screen.texts().toString(), shows("Sport") && shows("Français"))
        assertTrue(Screen.texts().toString(), tap("Valider"))
        assertTrue(Screen.texts().toString(), tap("Confirmer"))
        assertTrue(Screen.texts().toString(), shows("Souscription réussie"))
        // The server stores the subscription as one string in the line's vasSubscriptions array.
        // Only the first entry is checked.
        assertEquals("BOUQUET_INFO/BQ_SPORT_FR", Screen.serverData().getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines")[0].asJsonObject.getAsJsonArray("vasSubscriptions")[0].asString)
        Screen.png("p2-bouquet")
    }

    /** The stand-in's shop carts (id -> {key, items}). */
    @Suppress("UNCHECKED_CAST")
    private fun carts() = Class.forName("stubs.server.ShopRoutes").getDeclaredField("carts").apply { isAccessible = true }.get(null) as Map<String, JsonObject>

    /** Signs in, opens the iDar box store, orders the box and picks home delivery: the payment step. */
    private fun homeBoxToPayment() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(tap("Boutique"))
        assertTrue(tap("Box 4G/5G iDar"))
        // The iDar tile also starts an Activity. Its PARAM_STORE extra must be storeIdar before
        // the test builds that screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("storeIdar", started.getStringExtra("PARAM_STORE"))
        // Robolectric only records startActivity calls, so the store screen is created here from
        // the recorded Intent and taken through its lifecycle by setup().
        Robolectric.buildActivity(StoreOfferActivity::class.java, started).setup()
        Screen.settle()
        assertTrue(Screen.texts().toString(), shows("iDar 4G illimité"))
        assertTrue(tap("Je commande"))
        assertTrue(Screen.texts().toString(), shows("249 DH"))
        // Ordering creates exactly one cart on the server (single throws if there are none or
        // several), and its first item must be product 501.
        assertEquals(501, carts().values.single().getAsJsonArray("items")[0].asJsonObject["productId"].asInt)
        // Buttons without a matching text are tapped by id, followed by a draw, just as tap does
        // after a text.
        assertTrue(Screen.tapId(R.id.confirm_btn)); draw()
        assertTrue(Screen.texts().toString(), shows("Mode de livraison"))
        // Ticks the first delivery choice, which is home delivery in this flow. Continuer then
        // leads to the payment step.
        assertTrue(Screen.tapId(R.id.check_box_one)); draw()
        assertTrue(tap("Continuer"))
        Screen.png("o5-delivery")
    }

    @Test
    fun o5TheHomeBoxIsPaidByCard() {
        homeBoxToPayment()
        assertTrue(Screen.texts().toString(), shows("Choisissez votre mode de paiement"))
        assertTrue(tap("Carte bancaire"))
        assertTrue(tap("Valider le paiement"))
        // The server is told that the next payment is paid before the card page is filled in, so
        // the result the app reads afterwards is a success.
        StandInServer.setNextPaymentPaid(true)
        Screen.payOnCardPage("4111111111111111"); draw()
        assertTrue(Screen.texts().toString(), shows("Félicitations !"))
        // The single cart records how it was paid, here cartebancaire.
        assertEquals("cartebancaire", carts().values.single()["paidBy"].asString)
        Screen.png("o5-paid")
    }

    /** Taps the list row that shows this text, on its view with this id (rows whose listener sits on an inner view). */
    private fun tapRow(text: String, id: Int) {
        // Depth-first search for a shown TextView whose trimmed text equals the row's text
        // exactly.
        fun find(v: View): View? = if (v is TextView && v.text?.toString()?.trim() == text && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = Screen.windows().reversed().firstNotNullOf { find(it) }
        // Climbs the parents until it reaches the view directly inside the RecyclerView, which is
        // the row itself. A text outside any list reaches a parent that is not a View, and the
        // cast fails.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The click goes to the inner view with this id, because that is where the row's listener
        // sits.
        row.findViewById<View>(id).performClick()
        draw()
    }

    @Test
    fun o2SubscribeToAPostpaidPlanWithANewNumberPaidInCash() {
        Screen.startServer()
        openStore("Forfaits mobile")
        assertTrue(Screen.texts().toString(), shows("Forfait 20 Go"))
        assertTrue(tap("Je choisis"))
        assertTrue(Screen.texts().toString(), tap("0700100002"))
        assertTrue(tap("Terminer"))
        assertTrue(Screen.texts().toString(), shows("Type de SIM"))
        Screen.png("o2-sim-type")
        // The SIM physique row takes its click on its container view.
        tapRow("SIM physique", R.id.container)
        assertTrue(tap("Continuer"))
        assertTrue(Screen.texts().toString(), shows("99 DH") && shows("Valider mon panier"))
        assertTrue(Screen.tapId(R.id.confirm_btn)); draw()
        assertTrue(Screen.texts().toString(), shows("Mode de livraison"))
        val cart = payCashOnDelivery()
        // The cart holds two items: product 511 and then product 520.
        assertEquals(listOf(511, 520), cart.getAsJsonArray("items").map { it.asJsonObject["productId"].asInt })
        val options = cart.getAsJsonArray("items")[1].asJsonObject["custom_options"].toString()
        // The second item's options carry the chosen number with 212 in place of its leading 0, so
        // 0700100002 becomes 212700100002. They also carry cart-sim.
        assertTrue(options, options.contains("212700100002") && options.contains("cart-sim"))
        Screen.png("o2-paid")
    }

    @Test
    fun o2APlanWithoutAPromoObjectIsListed() {
        Screen.startServer()
        // Removes the promo object from every shop product in the live data, so the plan list must
        // still show a product that has none.
        Screen.serverData().getAsJsonArray("shopProducts").forEach { it.asJsonObject.remove("promo") }
        openStore("Forfaits mobile")
        assertTrue(Screen.texts().toString(), shows("Forfait 20 Go"))
    }

    @Test
    fun o2ACartTheServerNoLongerHasGetsTheServersMessage() {
        Screen.startServer()
        openStore("Forfaits mobile")
        assertTrue(tap("Je choisis"))
        assertTrue(Screen.texts().toString(), tap("0700100002"))
        assertTrue(tap("Terminer"))
        (carts() as MutableMap).clear()
        // The server's carts were just cleared, so the step that follows refers to a cart the
        // server no longer has, and its expiry message must show.
        tapRow("SIM physique", R.id.container)
        assertTrue(tap("Continuer"))
        assertTrue(Screen.texts().toString(), shows("Votre panier a expiré, veuillez recommencer votre commande."))
    }

    /** Signs in, opens the shop's tile of this name and the store screen it starts. */
    private fun openStore(tile: String) {
        signIn("0612345678", "Secret#2024")
        assertTrue(tap("Boutique"))
        assertTrue(tap(tile))
        // Uses the same Intent hand-off as homeBoxToPayment, but without checking which store the
        // Intent names.
        Robolectric.buildActivity(StoreOfferActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        Screen.settle()
    }

    /** On the delivery screen: home delivery, paid in cash on delivery; the order is recorded and its cart returned. */
    private fun payCashOnDelivery(): JsonObject {
        // The first checkbox picks home delivery. The payment choice comes after Continuer.
        assertTrue(Screen.tapId(R.id.check_box_one)); draw()
        assertTrue(tap("Continuer"))
        assertTrue(tap("Espèces à la livraison"))
        assertTrue(tap("Valider le paiement"))
        assertTrue(Screen.texts().toString(), shows("Commande enregistrée"))
        // Returns the one cart on the server, which must record especes as how it was paid.
        return carts().values.single().also { assertEquals("especes", it["paidBy"].asString) }
    }

    /** The city field (a drop-down whose label stands beside it). */
    private fun cityField(v: View): android.widget.AutoCompleteTextView? =
        v as? android.widget.AutoCompleteTextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cityField(g.getChildAt(it)) } }

    @Test
    fun o3SubscribeToAdslInAnEligibleCityPaidInCash() {
        Screen.startServer()
        openStore("Internet ADSL")
        // The ADSL row takes its click on its details button.
        tapRow("ADSL 20 Méga", R.id.details_button)
        // Takes the first AutoCompleteTextView found depth-first, starting from the top window
        // down.
        val city = Screen.windows().reversed().firstNotNullOf { cityField(it) }
        // Sets the city, then draws so that the eligibility button shows.
        city.setText("Casablanca"); draw()
        assertTrue(Screen.texts().toString(), shows("Vérifier l'éligibilité"))
        assertTrue(tap("Vérifier l'éligibilité"))
        assertTrue(Screen.texts().toString(), shows("Votre ville est éligible à l'ADSL"))
        assertTrue(tap("Je continue"))
        // An eligible city leads straight to delivery, with the plan's price of 199 DH shown.
        assertTrue(Screen.texts().toString(), shows("Mode de livraison") && shows("199 DH"))
        val cart = payCashOnDelivery()
        // The cart holds a single item, product 531.
        assertEquals(531, cart.getAsJsonArray("items").single().asJsonObject["productId"].asInt)
        Screen.png("o3-paid")
    }

    @Test
    fun o3TheCityIsEligibleWhateverItsLetterCase() {
        Screen.startServer()
        openStore("Internet ADSL")
        tapRow("ADSL 20 Méga", R.id.details_button)
        // The city is typed in lower case, so eligibility must not depend on letter case.
        Screen.windows().reversed().firstNotNullOf { cityField(it) }.setText("casablanca"); draw()
        assertTrue(tap("Vérifier l'éligibilité"))
        assertTrue(Screen.texts().toString(), shows("Votre ville est éligible à l'ADSL"))
    }

    @Test
    fun o4LeaveContactDetailsForAFibreOffer() {
        Screen.startServer()
        // Turns the contact-form flag on in the server's app config before the app is launched, so
        // the fibre offer opens the contact form instead of the order flow.
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("appParams").addProperty("SHOW_FTTH_CONTACT_FORM", true)
        openStore("Fibre optique")
        tapRow("Fibre 100 Méga", R.id.select_button)
        assertTrue(Screen.texts().toString(), shows("Laissez-nous vos coordonnées, un conseiller vous rappelle"))
        assertTrue(Screen.type("Nom complet", "Amine Alaoui"))
        assertTrue(Screen.type("Numéro de téléphone", "0612345678"))
        // The city is a drop-down whose label stands beside it, so it is found by type rather than
        // typed by label.
        Screen.windows().reversed().firstNotNullOf { cityField(it) }.setText("Rabat"); draw()
        assertTrue(tap("Vérifier"))
        assertTrue(Screen.texts().toString(), shows("Demande envoyée"))
        // Exactly one contact form is recorded. Its fields are compared key by key, in the order
        // of the key list, with the typed values, the form id and the offer's label.
        val form = Screen.serverData().getAsJsonArray("contactForms").single().asJsonObject
        assertEquals(listOf("Amine Alaoui", "0612345678", "Rabat", "ftth_contact", "Fibre 100 Méga"), listOf("full_name", "phone", "city", "form_id", "offer").map { form[it].asString })
        Screen.png("o4-contact")
    }
}
