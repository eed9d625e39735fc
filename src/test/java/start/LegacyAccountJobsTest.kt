/*
 * Drives the older code base's account screens end to end under Robolectric: each test starts the
 * server, sometimes with seed data edited through data, then reaches a screen through openLink's
 * deep link and sign-in. It acts on views by id and checks both the texts shown and what the
 * server's routes recorded. All helpers act on the top activity, the last entry of the shared
 * controllers list that follow keeps current. tapShown searches every window so that dialog views
 * are found, and takePhoto answers the camera request by hand. The identification tests chain
 * toScan and scanCard, and leaveOnceShown destroys the screen partway through a flow so that late
 * callbacks run against a destroyed activity.
 */
package start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ma.inwi.selfcaremobile.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs X20-X26 of the older code base (profile, transactions, lines, settings, survey, push), from its own Splash against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyAccountJobsTest : LegacyTest() {
    /** Types into the (hint-less) field of this id on the top activity. */
    private fun typeId(id: Int, text: String) {
        // The field has no hint, so it is looked up by id on the top activity and filled with
        // setText; an id missing from that activity makes the call fail. Settling afterwards lets
        // text watchers and posted work run before the next step.
        controllers.last().get().findViewById<android.widget.EditText>(id).setText(text)
        Screen.settle()
    }

    /**
     * This is the path shared by both e-mail tests, and it stops right after the password dialog's
     * Valider. The password alone decides success or refusal, and each caller checks its own
     * outcome.
     */
    private fun editEmail(password: String) {
        Screen.startServer()
        // openLink signs in as 0612345678, so the profile shows that account's seeded name, e-mail
        // and number.
        assertTrue(openLink("mon-profil") is ma.inwi.selfcaremobile.activity.profile.ProfileActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Amine Alaoui", "amine.alaoui@mail.example", "0661000001")))
        // tapId retries up to ten settles, because the profile's rows exist only once its call has
        // answered.
        tapId(R.id.edit_email_layout)
        typeId(R.id.edit_field, "nouvelle.adresse@mail.example")
        // The "Mot de passe" field typed next appears only after this validation tap.
        tapId(R.id.validate_field)
        Screen.type("Mot de passe", password)
        Screen.tap("Valider")
    }

    @Test
    fun x20EditMyEmailAfterConfirmingThePassword() {
        editEmail("Legacy#2024")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Vos informations ont été modifiées avec succès"))
        // The server's record is checked as well as the message, so a success text with no saved
        // change still fails.
        assertEquals("nouvelle.adresse@mail.example", stubs.server.LegacyAccountRoutes.user("0612345678").get("mail").asString)
    }

    @Test
    fun x20WrongPasswordKeepsTheEmailAndShowsTheCodesMessage() {
        editEmail("Faux#2024")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Le mot de passe saisi est incorrect"))
        // On a wrong password the stored mail must keep its seeded value.
        assertEquals("amine.alaoui@mail.example", stubs.server.LegacyAccountRoutes.user("0612345678").get("mail").asString)
    }

    @Test
    fun x21TransactionHistoryListsMyActionsNewestFirst() {
        Screen.startServer()
        openLink("historique-transactions")
        // A second follow picks up an activity started after openLink's last settle, which becomes
        // the history screen.
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.transaction_history.TransactionHistory)
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Profil", "Changement d'e-mail", "Recharge", "Recharge 20 DH")))
        // Screen.texts is read in screen order: the e-mail change must come before the 20 DH
        // recharge for newest-first to hold.
        assertTrue(texts.toString(), texts.indexOf("Changement d'e-mail") < texts.indexOf("Recharge 20 DH"))
    }

    @Test
    fun x23AddALineWithTheCodeSentToIt() {
        Screen.startServer()
        assertTrue(openLink("ajout-ligne") is ma.inwi.selfcaremobile.activity.mes_lignes.TypeMesLignes)
        // Choosing the mobile line type opens AjoutLigne, which follow then picks up.
        tapId(R.id.type_line_mobile)
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.mes_lignes.AjoutLigne)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Saisissez le numéro mobile à ajouter à votre compte"))
        typeId(R.id.add_line_new_number_text, "0677000001")
        // The same button is used twice: this first tap submits the number, and the second submits
        // the code the server sent for it.
        tapId(R.id.add_number_validate)
        // lastSecretCode gives the code the server issued most recently, here the one for
        // 0677000001.
        typeId(R.id.code_activation_text, stubs.server.LegacyRoutes.lastSecretCode())
        tapId(R.id.add_number_validate)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("La ligne a été ajoutée à votre compte"))
        // A non-null accountLine means the server has attached the new number to the account.
        assertTrue(stubs.server.LegacyRoutes.accountLine("0677000001") != null)
    }

    @Test
    fun x23RemoveASecondLineFromMyLines() {
        // The second subscriber is copied into the first account's lines with main set to false,
        // giving the account two lines. deepCopy keeps the subscribers entry itself unchanged
        // instead of sharing one element between two arrays.
        Screen.startServer(data { it.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines").add(it.getAsJsonArray("subscribers")[1].deepCopy().asJsonObject.apply { addProperty("main", false) }) })
        assertTrue(openLink("mes-lignes") is ma.inwi.selfcaremobile.activity.mes_lignes.MesLignes)
        // The list is filled by a call that can answer after the first settle, so settleUntil
        // tries up to ten settles.
        assertTrue(Screen.texts().toString(), settleUntil("0677000001"))
        val list = controllers.last().get().findViewById<android.widget.ListView>(R.id.lines_layout)
        // Only the ListView's current children are searched; first throws if no laid-out row shows
        // 0677000001.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.lines_item_title).text == "0677000001" }
        row.findViewById<android.view.View>(R.id.lines_item_delete).performClick()
        Screen.settle()
        assertTrue(Screen.texts().toString(), !Screen.texts().contains("0677000001") && Screen.texts().contains("0612345678"))
        assertTrue(stubs.server.LegacyRoutes.accountLine("0677000001") == null)
    }

    @Test
    fun x25AnswerTheLinesSatisfactionSurvey() {
        // The survey is keyed by the signed-in MDN and has one DIRECT question with empty options,
        // which the screen shows as a free-text answer field.
        Screen.startServer(data { it.add("surveys", com.google.gson.JsonParser.parseString("""{"0612345678":{"id":3,"title":"Votre avis sur l'application","titleAr":"رأيك في التطبيق","questions":[{"id":1,"questionType":"DIRECT","label":"Que pouvons-nous améliorer ?","labelAr":"ماذا يمكننا أن نحسن؟","options":[],"optionsAr":[]}]}}""")) })
        openLink("enquetes-de-satisfaction")
        assertTrue(Screen.texts().toString(), settleUntil("Votre avis sur l'application"))
        Screen.tap("Répondre à l'enquête")
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.satisfaction_survey.SatisfactionSurveyActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Que pouvons-nous améliorer ?"))
        typeId(R.id.direct_question_response, "Des factures plus claires")
        Screen.tap("Envoyer mes réponses")
        // follow drops the finished survey screen and picks up whatever it started.
        follow()
        // Each safe call turns a missing answer into null, so the assertEquals fails rather than
        // throwing.
        assertEquals("Des factures plus claires", stubs.server.LegacyAccountRoutes.surveyAnswer("0612345678")?.getAsJsonArray("questions")?.get(0)?.asJsonObject?.get("response")?.asString)
    }

    @Test
    fun x20ChangeMyContactNumberAfterConfirmingThePassword() {
        Screen.startServer()
        openLink("mon-profil")
        // The contact number uses the same edit_field and validate_field dialog as the e-mail.
        tapId(R.id.edit_contact_mdn_layout)
        typeId(R.id.edit_field, "0662000002")
        tapId(R.id.validate_field)
        Screen.type("Mot de passe", "Legacy#2024")
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Vos informations ont été modifiées avec succès"))
        assertEquals("0662000002", stubs.server.LegacyAccountRoutes.user("0612345678").get("contactNumber").asString)
    }

    @Test
    fun x24TurnPushNotificationsOffInSettings() {
        Screen.startServer()
        assertTrue(openLink("parametres") is ma.inwi.selfcaremobile.activity.parametres.ParametresActivity)
        // The preference is stored as the string "true", not as a Boolean.
        assertEquals("true", prefs().getString("notifications", null))
        tapId(R.id.switch_pushs)
        // Switching off first shows the confirmation text parametres_M1140; only Valider then
        // writes "false".
        assertTrue(Screen.texts().toString(), Screen.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.parametres_M1140)))
        Screen.tap("Valider")
        assertEquals("false", prefs().getString("notifications", null))
    }

    @Test
    fun x26APushNamingTheProfileOpensItWhenTapped() {
        Screen.startServer()
        signIn("0612345678", "Legacy#2024")
        // The messaging service is built and created locally, and onMessageReceived is called
        // directly with no real messaging connection.
        val service = Robolectric.buildService(ma.inwi.selfcaremobile.utils.notification.FirebaseMessagingService::class.java).create().get()
        // Only data fields are sent: screenName "Profil" and the signed-in mdn.
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.googleapis.com").addData("screenName", "Profil").addData("mdn", "0612345678").build())
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        // Starting the PendingIntent's saved intent plays the tap on the notification, and follow
        // then reaches the profile.
        assertTrue(start(shadowOf(notification.contentIntent).savedIntent) is ma.inwi.selfcaremobile.activity.profile.ProfileActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Amine Alaoui"))
    }

    @Test
    fun x20UploadAProfilePhotoPickedFromTheGallery() {
        Screen.startServer()
        val profile = openLink("mon-profil")
        // The permissions are granted before the tap, so the gallery path runs instead of a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        tapId(R.id.change_picture)
        // The Boolean result of Screen.tap is asserted, so the test fails when the gallery option
        // is not offered.
        assertTrue(Screen.texts().toString(), Screen.tap("Choisir dans la galerie"))
        // A 60×60 blue JPEG in the cache directory is the picked photo.
        val picked = java.io.File(profile.cacheDir, "photo.jpg").apply { outputStream().use { android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) } }
        // With no gallery app present, the pending request is answered with RESULT_OK and the
        // file's Uri.
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picked)))
        Screen.settle()
        assertTrue(Screen.texts().toString(), Screen.tap("Valider"))
        Screen.settle()
        // An "icon" field on the server's user shows the upload arrived.
        assertTrue(stubs.server.LegacyAccountRoutes.user("0612345678").has("icon"))
    }

    @Test
    fun x20ChangeMyPassword() {
        Screen.startServer()
        openLink("mon-profil")
        tapId(R.id.change_password_layout)
        typeId(R.id.old_password, "Legacy#2024")
        typeId(R.id.new_password, "Nouveau#2025")
        typeId(R.id.conf_new_password, "Nouveau#2025")
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Vos informations ont été modifiées avec succès"))
        // The server stores the new password as typed.
        assertEquals("Nouveau#2025", stubs.server.LegacyAccountRoutes.user("0612345678").get("password").asString)
    }

    @Test
    fun x20MakeMySecondLineTheMainOne() {
        Screen.startServer(data { it.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines").add(it.getAsJsonArray("subscribers")[1].deepCopy().asJsonObject.apply { addProperty("main", false) }) })
        openLink("mon-profil")
        tapId(R.id.edit_main_mdn_layout)
        val list = controllers.last().get().findViewById<android.widget.ListView>(R.id.main_mdn_list)
        // Getting row 1's view from the adapter and clicking position 1 with id 1 selects the
        // second line; the adapter must hold at least two rows.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        // The first Valider confirms the chosen line, and the second one below confirms the
        // password dialog.
        Screen.tap("Valider")
        Screen.type("Mot de passe", "Legacy#2024")
        Screen.tap("Valider")
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Vos informations ont été modifiées avec succès"))
        assertEquals("0677000001", stubs.server.LegacyAccountRoutes.user("0612345678").get("mainMdn").asString)
    }

    /** Taps the shown view of this id that was added last (a dialog's over the screen's). */
    private fun tapShown(id: Int) {
        // The search is depth-first, a parent before its children, and collects only views with
        // this id that are shown.
        fun all(v: android.view.View): List<android.view.View> = (if (v.id == id && v.isShown) listOf(v) else emptyList()) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Windows are flattened in Screen.windows order, and lastOrNull takes the last match, a
        // dialog's view over the screen's.
        checkNotNull(Screen.windows().flatMap { all(it) }.lastOrNull()) { "no view $id in " + Screen.texts() }.performClick()
        Screen.settle()
    }

    /** Plays the camera screen's part: the photo file it writes, handed back as its result. */
    private fun takePhoto(activity: android.app.Activity, name: String) {
        // An 80×50 grey JPEG written to the cache directory is the photo.
        val photo = java.io.File(activity.cacheDir, name).apply { outputStream().use { android.graphics.Bitmap.createBitmap(80, 50, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GRAY) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) } }
        val started = shadowOf(activity).nextStartedActivityForResult
        // The request is checked to be for CameraActivity before it is answered.
        assertEquals(ma.inwi.selfcaremobile.activity.identification.CameraActivity::class.java.name, started.intent.component!!.className)
        // The File is returned as the "data" extra, where the scan screen reads its result.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", photo))
        Screen.settle()
    }

    /** Grants the camera, then takes both sides of the ID card on the scan screen. */
    private fun scanCard(): android.app.Activity {
        // Camera and storage are granted first, so tapping a scan button asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = toScan()
        // The front side comes first; the back button is tapped only after the front photo has
        // been handed back.
        tapShown(R.id.start_scan_recto)
        takePhoto(activity, "recto.jpg")
        tapShown(R.id.scan_verso_button)
        takePhoto(activity, "verso.jpg")
        return activity
    }

    /** Waits until the view [id] is shown, acts on it, then leaves the screen at once and lets its delayed work run. */
    private fun leaveOnceShown(activity: android.app.Activity, id: Int, act: (android.view.View) -> Unit = {}) {
        // Polls up to 500 times; each try advances the main looper 10 ms and sleeps 10 ms so
        // background threads can post, about 5 s at most.
        for (i in 1..500) if (activity.findViewById<android.view.View>(id) == null) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10) }
        act(activity.findViewById(id))
        // Destroying the screen at once, then running 2 s of looper time, lets its delayed
        // callbacks hit a destroyed activity; the test passes if nothing throws.
        controllers.last().pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun x22IdentifyMyLineWithMyIdCardAndSignature() {
        Screen.startServer()
        val activity = scanCard()
        assertTrue(activity is ma.inwi.selfcaremobile.activity.identification.IdentificationActivity)
        tapShown(R.id.validate)
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Alaoui", "Amine", "AB123456", "Forfait 99")))
        tapShown(R.id.form_tuto_understand)
        // The three consents are set directly on the switches, without tapping them.
        listOf(R.id.first_switch, R.id.second_switch, R.id.third_switch).forEach { activity.findViewById<android.widget.CompoundButton>(it).isChecked = true }
        tapShown(R.id.validate)
        tapShown(R.id.signing_tuto_pad)
        val pad = activity.findViewById<android.view.View>(R.id.signature_pad)
        val time = android.os.SystemClock.uptimeMillis()
        // Four touch events 20 ms apart share one downTime and draw a stroke. For example, i=2 is
        // a MOVE at time+40 ms at x=140, y=60, and the UP lands at x=200, y=70.
        listOf(android.view.MotionEvent.ACTION_DOWN to 20f, android.view.MotionEvent.ACTION_MOVE to 80f, android.view.MotionEvent.ACTION_MOVE to 140f, android.view.MotionEvent.ACTION_UP to 200f).forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 20L, action, x, 40f + i * 10, 0)) }
        tapShown(R.id.signature_confirm)
        tapShown(R.id.validate_identification)
        // The success message is read from resources, so it matches the current locale's string.
        assertTrue(Screen.texts().toString(), Screen.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.legacy_identification_success)))
        assertEquals("AB123456", stubs.server.LegacyAccountRoutes.identification("0612345678")?.get("identification")?.asString)
    }

    /** Types the six digits of an SMS code into the code screen's boxes. */
    private fun typeCode(code: String) = code.forEachIndexed { i, digit -> typeId(listOf(R.id.first_number, R.id.second_number, R.id.third_number, R.id.fourth_number, R.id.fifth_number, R.id.sixth_number)[i], digit.toString()) }

    /** From the identification link, past the line's SMS code, to the scan of the ID document. */
    private fun toScan(): android.app.Activity {
        // Declaring a camera feature lets the identification flow offer the scan at all.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true)
        val activity = openLink("identification")
        // Tapping the SMS-code tutorial opens the six code boxes that typeCode fills.
        tapShown(R.id.tuto_code_sms_layout)
        typeCode(stubs.server.LegacyRoutes.lastSecretCode())
        tapShown(R.id.validate)
        return activity
    }

    @Test
    fun x22CameraRefusedInThePromptOpensNoCamera() {
        Screen.startServer()
        val activity = toScan()
        tapShown(R.id.start_scan_recto)
        val asked = shadowOf(activity).lastRequestedPermission
        // Every permission asked is answered PERMISSION_DENIED, as though refused in the prompt.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        Screen.settle()
        // The generator drains started-for-result intents until null; none may target
        // CameraActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.component?.className == ma.inwi.selfcaremobile.activity.identification.CameraActivity::class.java.name })
    }

    @Test
    fun x22LeavingAsTheFormOpensDoesNotCrash() {
        Screen.startServer()
        val activity = scanCard()
        activity.findViewById<android.view.View>(R.id.validate).performClick()
        // Validating the scan and leaving as soon as first_switch appears tests teardown while the
        // form is opening.
        leaveOnceShown(activity, R.id.first_switch)
    }

    @Test
    fun x22LeavingAsTheCodeScreenOpensDoesNotCrash() {
        Screen.startServer()
        val activity = openLink("identification")
        // A second instance is built from the same intent and destroyed right after setup. It is
        // kept out of controllers, so stop in @After never touches it.
        Robolectric.buildActivity(activity.javaClass, activity.intent).setup().pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun x22LeavingWhileTheCodeIsCheckedDoesNotCrash() {
        Screen.startServer()
        openLink("identification")
        tapShown(R.id.tuto_code_sms_layout)
        typeCode(stubs.server.LegacyRoutes.lastSecretCode())
        // The code check is sent and the screen destroyed before any settle, so the answer arrives
        // after destruction.
        controllers.last().get().findViewById<android.view.View>(R.id.validate).performClick()
        controllers.last().pause().stop().destroy()
        Screen.settle()
    }

    @Test
    fun x22LeavingAsTheScanOpensOrItsTabChangesDoesNotCrash() {
        Screen.startServer()
        val activity = openLink("identification")
        tapShown(R.id.tuto_code_sms_layout)
        typeCode(stubs.server.LegacyRoutes.lastSecretCode())
        activity.findViewById<android.view.View>(R.id.validate).performClick()
        // The passport tab is switched and the screen left at once, while the scan's work is still
        // pending.
        leaveOnceShown(activity, R.id.passport) { it.performClick() }
    }

    @Test
    fun x22LeavingAsTheSignatureOpensDoesNotCrash() {
        Screen.startServer()
        val activity = scanCard()
        tapShown(R.id.validate)
        tapShown(R.id.form_tuto_understand)
        listOf(R.id.first_switch, R.id.second_switch, R.id.third_switch).forEach { activity.findViewById<android.widget.CompoundButton>(it).isChecked = true }
        // Validating the form and leaving once signature_pad exists tests teardown as the
        // signature step opens.
        activity.findViewById<android.view.View>(R.id.validate).performClick()
        leaveOnceShown(activity, R.id.signature_pad)
    }

    @Test
    fun x22ASecondCodeErrorShowsItsOwnMessage() {
        Screen.startServer()
        openLink("identification")
        tapShown(R.id.tuto_code_sms_layout)
        // The code must differ from the real one: "000000", or "111111" if the server happened to
        // issue "000000".
        fun validateWrongCode() { typeCode("000000".takeIf { it != stubs.server.LegacyRoutes.lastSecretCode() } ?: "111111"); tapShown(R.id.validate) }
        validateWrongCode()
        val app = RuntimeEnvironment.getApplication()
        // The first wrong code shows message M1009.
        assertTrue(Screen.texts().toString(), Screen.texts().contains(app.getString(R.string.M1009)))
        tapShown(R.id.close)
        // With the server stopped, the second check fails as a network error and must show
        // internal_server_error, not the earlier M1009.
        stubs.server.StandInServer.stop() // the network drops
        validateWrongCode()
        assertTrue(Screen.texts().toString(), Screen.texts().contains(app.getString(R.string.internal_server_error)) && !Screen.texts().contains(app.getString(R.string.M1009)))
    }

    @Test
    fun x24ClearTheAppsDataSignsOutToTheTutorial() {
        Screen.startServer()
        openLink("parametres")
        // PARAM_1 is present after sign-in, so its removal below proves the data was cleared.
        assertTrue(prefs().contains("PARAM_1"))
        tapId(R.id.vider_cache)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Voulez-vous vider les données de l'application ?"))
        Screen.tap("Valider")
        // Clearing the data ends the session, and follow lands on the tutorial.
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel)
        assertTrue(!prefs().contains("PARAM_1") && !prefs().contains("PARAM_2"))
    }

    @Test
    fun x24TheTermsOfUseOpenFromSettings() {
        Screen.startServer()
        openLink("parametres")
        tapId(R.id.cgu)
        val page = follow()
        assertTrue(page is ma.inwi.selfcaremobile.activity.GenericWebViewActivity)
        assertTrue(Screen.texts().toString(), Screen.texts().contains("conditions générales d'utilisation"))
        // The WebView must have loaded exactly Config.PARAMETRE_CGU.
        assertEquals(ma.inwi.selfcaremobile.utils.Config.PARAMETRE_CGU, shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun x24SwitchToMySecondLineFromSettings() {
        Screen.startServer(data { it.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("lines").add(it.getAsJsonArray("subscribers")[1].deepCopy().asJsonObject.apply { addProperty("main", false) }) })
        signIn("0612345678", "Legacy#2024")
        tapId(R.id.my_settings)
        // Scrolling to position 1 and settling makes the RecyclerView bind that row, so its holder
        // can be found.
        val lines = follow().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.top_banner_recycler_view).apply { scrollToPosition(1) }
        Screen.settle()
        checkNotNull(lines.findViewHolderForAdapterPosition(1)) { Screen.texts().toString() }.itemView.performClick()
        assertTrue(follow() is ma.inwi.selfcaremobile.activity.AccueilActivity)
        // selectedMdn is static and reset in firstLaunch, so the value read here comes from this
        // switch.
        assertEquals("0677000001", ma.inwi.selfcaremobile.activity.AccueilActivity.selectedMdn)
    }
}
