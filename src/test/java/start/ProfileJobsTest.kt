/*
 * Runs the account-line, profile and settings flows under Robolectric against StandInServer,
 * driving both View and Compose screens. Each test signs in and opens the profile or settings,
 * acts on the screen, and then checks the outcome twice: on screen, and by calling the server's
 * HTTP API with the access token the app saved. Helpers find clickable Compose semantics nodes by
 * content description, route Glide's image requests to the server, and type one-time codes into
 * the known digit field ids. settleUntil polls until a server-side condition holds. Where the app
 * shows localized texts, the tests look them up through LocalizedMessages keys.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.eltara.ma.app.ui.profile.ProfileFragment
import java.io.File
import java.io.InputStream
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.localization.LocalizedMessages
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.AppState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import start.SignIn.destination
import start.SignIn.openProfile
import start.SignIn.signIn
import start.SignIn.tapCompose
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** Jobs K1-K5 and L1-L8 (lines of the account, profile and settings), from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {
    @After fun stopServer() = StandInServer.stop()

    /**
     * commit() writes the cleared preferences synchronously, so the sign-in that follows begins
     * without saved state.
     */
    @Before fun firstLaunch() { PreferencesHolder.getPreferences().edit().clear().commit() }

    /**
     * A key with no message yields an empty string rather than null.
     */
    private fun msg(key: String) = LocalizedMessages.findMessage(key).orEmpty()

    /** Signs in the two-line seed account and opens the profile from the dashboard's account image. */
    private fun profile() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openProfile()
        assertEquals(R.id.profileFragment, destination())
    }

    /** The stand-in's profile of the signed-in account (what the server holds now). */
    private fun serverProfile(): JsonObject {
        // A GET with the bearer token that the app stored when signing in, so it reads what the
        // server holds now. HttpURLConnection throws from inputStream on a status of 400 or above.
        val connection = URL(StandInServer.baseUrl() + "/api/ms-client/v1/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + PreferencesHolder.accessToken)
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Posts the credentials as JSON built by string templating, with no escaping, so neither value
     * may contain quotes or backslashes. Only the status code is returned: 200 where the
     * credentials are accepted, 400 after the account is deleted.
     */
    private fun serverSignIn(username: String, password: String): Int {
        val connection = URL(StandInServer.baseUrl() + "/api/ms-iam/v1/signin").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"username\":\"$username\",\"password\":\"$password\"}".toByteArray()) }
        return connection.responseCode
    }

    /** Taps the n-th clickable Compose icon with this description, counted from the end when negative (the line rows' star and bin icons have no text). */
    private fun tapIcon(description: String, index: Int) {
        // Collects, parent first, every node that has an OnClick action and whose
        // content-description list contains the description. List.contains compares whole
        // elements, so "" matches only a node that carries an empty description.
        fun nodes(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) listOf(n) else emptyList()) +
                n.children.flatMap(::nodes)
        // Finds every Compose host view (ViewRootForTest) inside a window's view tree.
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val found = Screen.windows().flatMap { roots(it) }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        // A negative index counts from the end: with 2 matches, -1 becomes 2 + (-1) = 1, the last
        // one. The OnClick action is invoked directly rather than through touch events, and !!
        // throws if it has no action.
        found[if (index < 0) found.size + index else index].config[SemanticsActions.OnClick].action!!()
        Screen.settle()
    }

    @Test
    fun l1TheProfileShowsTheAccountsNameNumberAndEmail() {
        profile()
        val texts = Screen.texts()
        // containsAll needs exact strings, so each expected text must appear as a whole entry of
        // Screen.texts().
        assertTrue(texts.toString(), texts.containsAll(listOf("Alaoui Amine", "06 12 34 56 78", "amine.alaoui@mail.example")))
    }

    @Test
    fun k1TheLinesOfTheAccountAreListedFromTheProfile() {
        profile()
        assertTrue(tapCompose(msg("app_w_0438")))
        assertEquals(R.id.gestionLineFragment, destination())
        // The two formatted numbers carry a trailing space, because containsAll compares whole
        // strings.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("06 12 34 56 78 ", "Forfait 99", "06 98 76 54 32 ", "Prepaye", msg("app_w_0293"))))
    }

    @Test
    fun k3RemovingASecondLineTakesItOffTheAccount() {
        profile()
        tapCompose(msg("app_w_0438"))
        // Index 1 is the second matching "Delete line" icon; the confirmation must then show the
        // number unformatted.
        tapIcon("Delete line", 1)
        assertTrue(Screen.texts().toString(), Screen.shows("0698765432"))
        assertTrue(tapCompose("Confirmer"))
        assertFalse(Screen.texts().toString(), Screen.texts().contains("06 98 76 54 32 "))
        // The server must now list a single line, so the removal reached the server and not just
        // the screen.
        assertEquals(1, serverProfile().getAsJsonArray("lines").size())
    }

    @Test
    fun k3TheMainLineCannotBeRemoved() {
        profile()
        tapCompose(msg("app_w_0438"))
        tapIcon("Delete line", 0)
        assertTrue(Screen.texts().toString(), Screen.shows(MainActivity.activityInstance.getString(R.string.supprimer_ma_ligne_principale)))
        // The server still lists two lines, so nothing was removed.
        assertEquals(2, serverProfile().getAsJsonArray("lines").size())
    }

    @Test
    fun k4ChoosingAnotherMainLineSignsInAgainWithIt() {
        profile()
        tapCompose(msg("app_w_0438"))
        // With an empty description, the last clickable node whose descriptions include an empty
        // string is tapped.
        tapIcon("", -1)
        assertTrue(Screen.texts().toString(), Screen.texts().any { it.contains("06 98 76 54 32") })
        assertTrue(tapCompose("Confirmer"))
        assertTrue(Screen.texts().toString(), Screen.tap(msg("app_id_428")))
        assertEquals(R.id.loginFragment, destination())
        // After the switch, the server accepts a sign-in with the other number and the same
        // password.
        assertEquals(200, serverSignIn("0698765432", "Secret#2024"))
    }

    @Test
    fun l2ChangingTheNameShowsItOnTheProfile() {
        profile()
        assertTrue(tapCompose(msg("app_prof_035")))
        assertEquals(R.id.editNameComposeFragment, destination())
        assertTrue(Screen.type("Amine", "Karim"))
        assertTrue(tapCompose(msg("app_prof_037")))
        assertEquals(Screen.texts().toString(), R.id.profileFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.shows("Alaoui Karim"))
        // The new first name must also be what the server's profile returns.
        assertEquals("Karim", serverProfile().get("firstName").asString)
    }

    @Test
    fun l3ChangingTheEmailSavesTheNewAddress() {
        profile()
        assertTrue(tapCompose(msg("app_w_0439")))
        assertEquals(R.id.updateEmailComposeFragment, destination())
        assertTrue(Screen.type("amine.alaoui@mail.example", "amine@new.example"))
        assertTrue(tapCompose(msg("app_w_0296")))
        assertTrue(Screen.texts().toString(), Screen.shows(msg("app_w_0473")))
        // The server must already hold the new address before the confirmation is dismissed.
        assertEquals("amine@new.example", serverProfile().get("email").asString)
        assertTrue(tapCompose(msg("app_sub_110")))
        assertTrue(Screen.texts().toString(), Screen.shows("amine@new.example"))
    }

    @Test
    fun l3AnInvalidEmailGetsTheCodesMessage() {
        profile()
        tapCompose(msg("app_w_0439"))
        Screen.type("amine.alaoui@mail.example", "amine@")
        // The expected text is the localized message for that error code, looked up through
        // findErrorMessage.
        assertTrue(Screen.texts().toString(), Screen.shows(LocalizedMessages.findErrorMessage("payment-025").orEmpty()))
    }

    @Test
    fun l4ChangingThePasswordLetsTheNewOneSignIn() {
        profile()
        assertTrue(tapCompose(msg("app_w_0444")))
        assertEquals(R.id.changePasswordComposeFragment, destination())
        // The three password fields are found by their localized labels: current, new, and its
        // repetition.
        Screen.type(msg("app_w_0460"), "Secret#2024")
        Screen.type(msg("app_w_0461"), "Nouveau#2025")
        Screen.type(msg("app_w_0462"), "Nouveau#2025")
        assertTrue(tapCompose(msg("app_prof_069")))
        assertTrue(Screen.texts().toString(), Screen.shows(msg("app_id_432")))
        assertEquals(200, serverSignIn("0612345678", "Nouveau#2025"))
    }

    @Test
    fun l4AWrongCurrentPasswordGetsTheServersMessage() {
        profile()
        tapCompose(msg("app_w_0444"))
        Screen.type(msg("app_w_0460"), "Mauvais#2024")
        Screen.type(msg("app_w_0461"), "Nouveau#2025")
        Screen.type(msg("app_w_0462"), "Nouveau#2025")
        tapCompose(msg("app_prof_069"))
        assertTrue(Screen.texts().toString(), Screen.shows(msg("app_chn_contact_012")))
        // The old password still signs in, which proves the rejected change altered nothing on the
        // server.
        assertEquals(200, serverSignIn("0612345678", "Secret#2024"))
    }

    @Test
    fun l6TheAddressesOfTheAccountAreShown() {
        profile()
        assertTrue(tapCompose(msg("app_w_0446")))
        assertEquals(R.id.address_fragment, destination())
        // The list's items are laid out when the screen is drawn.
        Screen.png("l6-addresses")
        assertTrue(Screen.texts().toString(), Screen.shows("Résidence Al Amal N°12 Aprt4 Rue des Orangers, Maârif, Casablanca"))
    }

    /** Glide fetches the account's photo with its own HTTP stack: its requests go to the stand-in, as the setting sends the app's clients. */
    private fun glideToStandIn() {
        // Replaces Glide's GlideUrl-to-InputStream loader. The new one keeps only the path of each
        // requested URL, puts StandInServer.baseUrl() in front of it, keeps the request headers
        // and hands the result to HttpGlideUrlLoader. A query string is dropped because only path
        // is kept: a URL ending in /api/x?y=1 becomes the base URL plus /api/x. handles is true
        // for every model. It is registered before profile() in each test that uses it.
        Glide.get(RuntimeEnvironment.getApplication()).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factory: MultiModelLoaderFactory) = object : ModelLoader<GlideUrl, InputStream> {
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                    HttpGlideUrlLoader().buildLoadData(GlideUrl(StandInServer.baseUrl() + model.toURL().path, Headers { model.headers }), width, height, options)
                override fun handles(model: GlideUrl) = true
            }
            override fun teardown() {}
        })
    }

    private fun photoOnServer(): Boolean {
        // A 200 status means the server holds a photo; any other status means it holds none.
        val connection = URL(StandInServer.baseUrl() + "/api/ms-client/v1/get-avatar").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + PreferencesHolder.accessToken)
        return connection.responseCode == 200
    }

    /**
     * Polls up to 40 times with a 500 ms settle between polls, about 20 seconds of looper time,
     * and returns as soon as done() holds. It never fails on timeout; the assertion after it does.
     */
    private fun settleUntil(done: () -> Boolean) { repeat(40) { if (done()) return; Screen.settle(500) } }

    @Test
    fun l5APhotoPickedFromTheGalleryIsUploadedThenRemoved() {
        val app = RuntimeEnvironment.getApplication()
        glideToStandIn()
        profile()
        tapIcon("Edit Profile", 0)
        assertTrue(Screen.texts().toString(), Screen.shows(msg("app_w_0455")))
        // The gallery's part: it hands back a small picture that the app's file provider serves.
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(Screen.tapId(R.id.select_photo_cl))
        val activity = shadowOf(MainActivity.activityInstance)
        // nextStartedActivityForResult returns the pending picker request, and receiveResult
        // answers it with RESULT_OK and a content URI that FileProvider builds for the cached
        // file.
        val pick = activity.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, "ma.inwi.selfcaremobile.fileprovider", file)))
        settleUntil { photoOnServer() }
        assertTrue(photoOnServer())
        // The avatar ImageView must have received a drawable, so the upload was also loaded back
        // through Glide.
        assertNotNull(ProfileFragment.instance.binding.avatarImage.drawable)
        // The notifications screen loads the account's photo; from then on the sheet offers to remove it.
        val push = Intent(MainActivity.activityInstance, MainActivity::class.java).putExtra("redirectUrl", "notification").putExtra("topic", "")
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(MainActivity.activityInstance, push)
        // Waits for both the notifications destination and an active login before going back to
        // the profile.
        settleUntil { destination() == R.id.notificationfragment && AppState.loginState }
        assertTrue(AppState.loginState)
        MainActivity.activityInstance.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        assertEquals(R.id.profileFragment, destination())
        tapIcon("Edit Profile", 0)
        assertTrue(Screen.texts().toString(), Screen.tapId(R.id.delete_btn))
        // After the delete tap, waits until the server no longer answers 200 for the avatar.
        settleUntil { !photoOnServer() }
        assertFalse(photoOnServer())
        assertFalse(Screen.shows(msg("app_w_0455")))
    }

    @Test
    fun l5APhotoWhoseStreamGivesNoSizeIsCopiedWhole() {
        val app = RuntimeEnvironment.getApplication()
        glideToStandIn()
        profile()
        tapIcon("Edit Profile", 0)
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery's picture, streamed without knowing its size (available() is 0), as many galleries do. An empty buffer would read 0 bytes forever; here it fails at once.
        val uri = android.net.Uri.parse("content://gallery.example/photos/7")
        // The cursor answers every column with index 0 and the name photo.png, and moveToFirst
        // succeeds, so the file name is read from it.
        shadowOf(app.contentResolver).setCursor(uri, object : org.robolectric.fakes.BaseCursor() {
            override fun getColumnIndex(name: String) = 0
            override fun moveToFirst() = true
            override fun getString(index: Int) = "photo.png"
            override fun close() {}
        })
        // Each open of the URI gets a fresh wrapper over the cached file. Its available() is
        // always 0, and read(ByteArray) throws when given an empty array.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) {
            object : java.io.FilterInputStream(file.inputStream()) {
                override fun available() = 0
                override fun read(b: ByteArray) = if (b.isEmpty()) throw java.io.IOException("empty buffer") else super.read(b)
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(Screen.tapId(R.id.select_photo_cl))
        val activity = shadowOf(MainActivity.activityInstance)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        settleUntil { photoOnServer() }
        // The copy in filesDir, named after the cursor's name, must be exactly as long as the
        // source, which shows the whole stream was copied.
        assertEquals(file.length(), File(app.filesDir, "photo.png").length())
    }

    /**
     * Collects, parent first, the EditTexts whose isShown is true, meaning that they and every
     * ancestor are visible.
     */
    private fun fields(v: View): List<EditText> = (if (v is EditText && v.isShown) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList())

    private fun tapIdNow(id: Int) {
        // Uses the first window, from last to first, where the id resolves to a shown view.
        // firstNotNullOf throws when no window has one.
        Screen.windows().reversed().firstNotNullOf { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()
        Screen.settle(4000)
    }

    /** Types a one-time code into the six digit fields of the code screen, in their order (its countdown ends the code if the screen settles long). */
    private fun typeCode(code: String) {
        // Each digit box is looked up by its id, from the last window to the first. A code with
        // more than six characters throws at index 6.
        val boxes = listOf(R.id.otp_first_number_ET, R.id.otp_second_number_ET, R.id.otp_third_number_ET, R.id.otp_fourth_number_ET, R.id.otp_fifth_number_ET, R.id.otp_sixth_number_ET)
            .map { id -> Screen.windows().reversed().firstNotNullOf { it.findViewById<EditText>(id) } }
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        Screen.settle(4000)
    }

    private fun settings() {
        profile()
        assertTrue(tapCompose(msg("app_w_0448")))
        assertEquals(R.id.settingsFragment, destination())
    }

    @Test
    fun l7AllowingNotificationsAsksForThePermissionAndTheSwitchShowsThem() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are disabled before the settings open, so the switch starts unchecked.
        notifications.setNotificationsEnabled(false)
        settings()
        val switch = MainActivity.activityInstance.findViewById<CompoundButton>(R.id.notification_switch)
        assertFalse(switch.isChecked)
        assertTrue(Screen.tapId(R.id.container_notif))
        val request = shadowOf(MainActivity.activityInstance).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // The user allows them: the system grants the permission and turns the app's notifications on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notifications.setNotificationsEnabled(true)
        // The permission result is delivered by hand, after the grant and the enabling, as if the
        // user had answered the system dialog.
        MainActivity.activityInstance.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screen.tapId(R.id.backBtn)
        // Settings are left and reopened, so the switch is read again from a freshly built screen.
        assertTrue(tapCompose(msg("app_w_0448")))
        assertTrue(MainActivity.activityInstance.findViewById<CompoundButton>(R.id.notification_switch).isChecked)
    }

    @Test
    fun l8TurningFingerprintLoginOnStoresTheCredentialAfterThePassword() {
        val app = RuntimeEnvironment.getApplication()
        // The shadowed BiometricManager reports that authentication is possible, so the
        // fingerprint option goes on to ask for the password.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        settings()
        // The settings screen keeps changing while the fingerprint sheets are up, so each step settles a few seconds only.
        tapIdNow(R.id.face_id_container)
        // The first shown EditText, searching from the last window, is the password field of the
        // sheet.
        val password = Screen.windows().reversed().flatMap { fields(it) }.first()
        password.setText("Faux#2024")
        tapIdNow(R.id.click_container)
        val errorLine = Screen.windows().reversed().firstNotNullOf { it.findViewById<android.widget.TextView>(R.id.message_error_text_view) }
        // A wrong password must leave a non-empty error whose text differs from the app_acm_001
        // message.
        assertTrue(errorLine.text.toString(), errorLine.text.isNotEmpty() && errorLine.text.toString() != msg("app_acm_001"))
        password.setText("Secret#2024")
        tapIdNow(R.id.click_container)
        // Completes the pending biometric prompt as a success; the settle then lets the credential
        // be stored.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Screen.settle(4000)
        assertTrue(MainActivity.activityInstance.findViewById<CompoundButton>(R.id.face_id_switch).isChecked)
        val stored = PreferencesHolder.getPreferences().getString("BIOMETRIC_CREDENTIAL", null).orEmpty()
        // The stored preference string must contain the type, the number and the password.
        assertTrue(stored, stored.contains("FINGERPRINT") && stored.contains("0612345678") && stored.contains("Secret#2024"))
    }

    @Test
    fun k5DeletingTheAccountWithTheSmsCodeEndsOnTheLoginScreen() {
        settings()
        assertTrue(Screen.tapId(R.id.remove_container))
        assertTrue(Screen.texts().toString(), Screen.shows(msg("app_prof_004")))
        assertTrue(Screen.tap(msg("app_prof_006")))
        // Tries the field shown with the masked placeholder first and falls back to the one found
        // by its localized label.
        assertTrue(Screen.texts().toString(), Screen.type("********", "Secret#2024") || Screen.type(msg("app_prof_010"), "Secret#2024"))
        tapIdNow(R.id.confirm_btn)
        assertEquals(Screen.texts().toString(), R.id.enterOtpAddLineFragment, destination())
        typeCode(StandInServer.lastOtp())
        Screen.tap(msg("app_w_0045"))
        assertEquals(Screen.texts().toString(), R.id.loginFragment, destination())
        // After deletion the server rejects the same credentials with 400.
        assertEquals(400, serverSignIn("0612345678", "Secret#2024"))
    }

    /** From the profile's lines, "add a line", then the kind of line (mobile_cl or wifi_cl) and its number. */
    private fun addLine(kind: Int, number: String) {
        profile()
        tapCompose(msg("app_w_0438"))
        assertTrue(tapCompose(msg("app_w_0293")))
        assertEquals(R.id.addLineFragment, destination())
        // kind is the layout id to tap, either mobile_cl or wifi_cl.
        assertTrue(Screen.tapId(kind))
        assertTrue(Screen.type("", number))
        // The code screen that may follow runs its countdown on the looper's clock: reach it with a short settle.
        tapIdNow(R.id.paramTextView6)
    }

    @Test
    fun k2AddingAMobileLineWithTheSmsCodeAttachesItToTheAccount() {
        addLine(R.id.mobile_cl, "0661234567")
        assertEquals(Screen.texts().toString(), R.id.enterOtpAddLineFragment, destination())
        typeCode(StandInServer.lastOtp())
        Screen.tap(msg("app_w_0045"))
        assertEquals(Screen.texts().toString(), R.id.finalAddLineFragment, destination())
        // The server's profile must now list a line whose mdn equals the added number.
        assertTrue(serverProfile().getAsJsonArray("lines").any { it.asJsonObject.get("mdn").asString == "0661234567" })
    }

    @Test
    fun k2AddingAHomeLineWithTheHoldersCinAttachesItToTheAccount() {
        addLine(R.id.wifi_cl, "0522000002")
        // A home line skips the SMS code and goes to the channel choice instead, where the CIN
        // option leads to validation.
        assertEquals(Screen.texts().toString(), R.id.eltaRaHomeChooseCanalFragment, destination())
        assertTrue(Screen.tapId(R.id.cin_layout) && Screen.tapId(R.id.confirm_Btn))
        assertEquals(Screen.texts().toString(), R.id.eltaRaCINValidationFragment, destination())
        assertTrue(Screen.type("", "IJ778899") && Screen.tap(msg("app_w_0045")))
        assertEquals(Screen.texts().toString(), R.id.finalAddLineFragment, destination())
        assertTrue(serverProfile().getAsJsonArray("lines").any { it.asJsonObject.get("mdn").asString == "0522000002" })
    }

    @Test
    fun k2AWrongCinGetsTheCodesMessage() {
        addLine(R.id.wifi_cl, "0522000002")
        Screen.tapId(R.id.cin_layout); Screen.tapId(R.id.confirm_Btn)
        Screen.type("", "AB000000"); Screen.tap(msg("app_w_0045"))
        // A CIN that does not match must show the localized message for the clientcin_0001 error
        // code.
        assertTrue(Screen.texts().toString(), Screen.shows(LocalizedMessages.findErrorMessage("clientcin_0001").orEmpty()))
    }
}
