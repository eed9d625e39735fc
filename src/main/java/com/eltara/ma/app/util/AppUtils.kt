/*
 * Gathers app-wide helpers, called through the companion as AppUtils.x: dialogs, snackbars, bottom
 * sheets, PDF display and saving, QR bitmaps, password checks, screen size, version and signature
 * strings, number formatting and MP3 playback. The companion holds no fields, so nothing is kept
 * between calls; settings are read at call time from AppState, TextBindings, PreferencesHolder and
 * OfferManager. The PDF helpers chain together: showConditionsDialog calls loadRemotePdf, whose
 * PdfDownloadCallback.b() passes dir/myFile.pdf to showPdfFile. Separately,
 * downloadPdfInBackground runs saveBase64Pdf on a new thread, and that then calls
 * openPdfWithViewer.
 */
package com.eltara.ma.app.util

import timber.log.Timber
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.EnumMap
import kotlin.concurrent.thread
import app.image.TextUtils
import app.image.appendAll
import app.image.getPackageInfoCompat
import app.localization.LocalizedMessages
import app.session.OfferManager
import session.Base64Encoder

/**
 * Abstract with only a named companion, so callers never create an instance and reach every helper
 * as AppUtils.name or AppUtils.Helper.name.
 */
abstract class AppUtils {

    companion object Helper {

        /** The game site's HTTP password, a setting of the build (string game_http_auth_password); this build sets none. */
        fun getHttpAuthPassword(context: Context): String = context.getString(com.eltara.ma.app.R.string.game_http_auth_password)

        /**
         * Shows a full-screen translucent dialog with terms, and ticks checkBox only when the user
         * confirms. With a cgu, its HTML text in the current language fills a WebView. Without
         * one, a PDF is loaded into a PdfRendererView instead.
         */
        fun showConditionsDialog(
            context: Context?,
            checkBox: AppCompatCheckBox,
            titleKey: String,
            buttonKey: String,
            cgu: CGU? = null
        ) {
            // A null context returns at once, so nothing is shown and checkBox stays as it is.
            if (context == null) return

            val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
            // French picks textFr, and any other language picks textAr; this is null when cgu is
            // null.
            val textCgu = if (TextBindings.isFrench) cgu?.textFr else cgu?.textAr
            // The layout must match the branch below, because both layouts reuse
            // ViewIds.condition_text_view for different view types: WebView in the cgu layout and
            // PdfRendererView in the other.
            val dialogView = LayoutInflater.from(context).inflate(
                if (cgu != null) LayoutIds.condition_generale_layout_info_client
                else LayoutIds.condition_generale_roulette_dialog, null, false
            )

            val confirmBtn = dialogView.findViewById<TextView>(ViewIds.confirm_Btn)
            val titleView = dialogView.findViewById<TextView>(ViewIds.title)
            val close = dialogView.findViewById<ImageView>(ViewIds.img_close)

            if (cgu != null) {
                val conditionText = dialogView.findViewById<WebView>(ViewIds.condition_text_view)
                // A null or empty text leaves the WebView blank instead of loading an empty page.
                if (!textCgu.isNullOrEmpty()) {
                    conditionText.loadDataWithBaseURL(null, textCgu, "text/html", "UTF-8", null)
                }
            } else {
                val textView = dialogView.findViewById<PdfRendererView>(ViewIds.condition_text_view)
                if (TextBindings.isFrench) {
                    // In French the document id is AppState.currentStatus, and otherwise it is
                    // AppState.selectedSimType. A null value becomes an empty id through orEmpty.
                    AppUtils.loadRemotePdf(AppState.currentStatus.orEmpty(), AppUtils.getStoragePath(context), textView)
                } else {
                    AppUtils.loadRemotePdf(AppState.selectedSimType.orEmpty(), AppUtils.getStoragePath(context), textView)
                }
            }

            titleView.text = LocalizedMessages.findMessage(titleKey)
            confirmBtn.text = LocalizedMessages.findMessage(buttonKey)

            // Confirming both closes the dialog and checks the box. The close icon only dismisses,
            // so the box keeps its prior state.
            confirmBtn.setOnClickListener {
                dialog.dismiss()
                checkBox.isChecked = true
            }
            close.setOnClickListener { dialog.dismiss() }

            dialog.setContentView(dialogView)
            dialog.show()
        }

        /**
         * viewColor, bgColor and imgIcon are resource ids resolved through ContextCompat, not raw
         * colors. An imgIcon of 0 means no icon.
         */
        fun showSnackbar(context: Context, view: View, message: String, viewColor: Int, bgColor: Int, imgIcon: Int) {
            val snackbar = Snackbar.make(context, view, message, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(context, viewColor))
                .setBackgroundTint(ContextCompat.getColor(context, bgColor))

            if (imgIcon != 0){
                val snackbarView = snackbar.view
                val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                // The icon is placed at the left of the snackbar text, padded by the margin_8
                // dimension.
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, imgIcon), null, null, null)
                textView.compoundDrawablePadding = context.resources.getDimensionPixelOffset(Dimen.margin_8)
            }

            snackbar.show()
        }

        /**
         * Shows dialog under the tag "ModalBottomSheet" with bundle as its arguments.
         */
        fun showBottomSheet(
            activity: FragmentActivity,
            dialog: DialogFragment,
            bundle: Bundle) {

            // The same instance is removed first so that it can be shown again with fresh
            // arguments. commit is asynchronous, so the removal runs with the pending
            // transactions.
            activity.supportFragmentManager.beginTransaction()
                .remove(dialog).commit()

            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "ModalBottomSheet")
        }

        /**
         * The request is built from documentId, dir and the fixed name myFile.pdf, so each load
         * reuses the same file path in dir.
         */
        private fun loadRemotePdf(documentId: String, dir: String, view: PdfRendererView) {
            val fileName = "myFile.pdf"
            n8.f_2.b(documentId, dir, fileName).a().G(PdfDownloadCallback(dir, fileName, view))
        }

        /**
         * Keeps the target path and view, so that b() can open directory/fileName in the view. a()
         * ignores its argument and does nothing, so the view stays empty in that case.
         */
        private class PdfDownloadCallback(private val directory: String?, private val fileName: String, private val view: PdfRendererView) : n8.b_2 {
            override fun b() {
                val pdfFile = File(directory, fileName)
                showPdfFile(pdfFile, view)
            }

            override fun a(error: n8.a_2) {
            }
        }

        /**
         * Runs the decode and write off the calling thread. Any viewer launch afterwards also
         * starts from that background thread.
         */
        fun downloadPdfInBackground(fileName: String, base64File: String, context: Context?) {
            thread { saveBase64Pdf(fileName, base64File, context) }
        }

        private fun saveBase64Pdf(fileName: String, base64File: String, context: Context?) {
            try {
                // The target is the public Downloads folder as fileName plus ".pdf". For example,
                // "bill" gives Downloads/bill.pdf.
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + fileName + ".pdf"

                val file = File(path)
                val bytes = Base64.decode(base64File, Base64.DEFAULT)
                // append is false, so an existing file with the same name is overwritten.
                FileOutputStream(file, false).use { stream ->
                    stream.write(bytes)
                    stream.flush()
                }

                context?.let { openPdfWithViewer(path, context) }
            } catch (ex: Exception) {
                // Bad Base64 input, write errors and FileProvider errors all end here and are only
                // logged, so the caller is never told.
                Timber.tag("DownloadFile").e(ex)
            }
        }

        /**
         * Returns the message key of the first rule that fails, or null if the password passes.
         * Rules are checked in order: at least 8 characters, then a digit, then an ASCII letter.
         * For example, "1234567" gives format1, "abcdefgh" gives format2, and "12345678" gives
         * format3.
         */
        fun validatePassword(password: String): String? {
            if (password.length < 8) {
                return "password_error_format1"
            } else if (!"^(?=.*\\d).+$".toRegex().containsMatchIn(password)) {
                return "password_error_format2"
            } else if (!"^(?=.*[a-zA-Z]).+$".toRegex().containsMatchIn(password)) {
                return "password_error_format3"
            }
            return null
        }

        /**
         * Returns null for empty content. Otherwise it returns a size by size bitmap with a
         * 1-module quiet zone and UTF-8 text.
         */
        fun generateQrCode(content: String, size: Int, @ColorInt frontColor: Int = Color.BLACK, @ColorInt backColor: Int = Color.WHITE): Bitmap? {
            var bitmap: Bitmap? = null
            if (content.isNotEmpty()) {
                val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                hints[EncodeHintType.MARGIN] = 1
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)

                // Pixels are laid out row by row
                bitmap = Bitmap.createBitmap(IntArray(size * size) {
                    // Index it maps to column it % size and row it / size. For example, with size
                    // 200, index 205 is x 5, y 1.
                    val x = it % size
                    val y = it / size
                    choosePixelColor(matrix, x, y, frontColor, backColor)
                }, size, size, Bitmap.Config.RGB_565)
            }
            return bitmap
        }

        /**
         * Set matrix bits become frontColor, and clear bits become backColor.
         */
        private fun choosePixelColor(matrix: BitMatrix, x: Int, y: Int, frontColor: Int, backColor: Int): Int {
            var pixel: Int? = null
            if (matrix.get(x, y)) {
                pixel = frontColor
            } else {
                pixel = backColor
            }
            return pixel
        }

        fun getStoragePath(context: Context): String {
            // Uses the first app-specific external files folder when external storage is mounted,
            // and the internal filesDir otherwise.
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) ContextCompat.getExternalFilesDirs(context.applicationContext, null)[0].absolutePath
            else context.applicationContext.filesDir.absolutePath
        }

        /**
         * Appends the frames returned by DeviceUtils.collectRootTraces to the exception's own
         * stack trace before recording it, so the report carries both. Any failure here is logged
         * rather than rethrown.
         */
        fun reportCrash(ex: Exception) {
            try {
                val stackTrace = ex.stackTrace.toMutableList()
                stackTrace.addAll(DeviceUtils.collectRootTraces())
                ex.stackTrace = stackTrace.toTypedArray()

                FirebaseCrashlytics.getInstance().recordException(ex)
            } catch (ex: Exception) {
                Timber.tag("FirebaseCrashlytics").e(ex)
            }
        }

        /**
         * Each call writes a new cache file named with the current millisecond time, so earlier
         * files are not overwritten.
         */
        fun PdfRendererView.showPdfBytes(bytes: ByteArray, context: Context) {
            val pdfFile = bytes.writePdfToCache(context)
            initWithFile(pdfFile)
        }

        private fun ByteArray.writePdfToCache(context: Context): File {
            val file = File(context.cacheDir, "file_pdf_" + System.currentTimeMillis() + ".pdf")
            file.writeBytes(this)
            return file
        }

        private fun showPdfFile(file: File, view: PdfRendererView) {
            view.initWithFile(file)
        }

        private fun openPdfWithViewer(path: String, context: Context) {
            val file = File(path)
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared by the app, or getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", file), "application/pdf")
            // Plain assignment replaces any earlier flags, so the read grant has to be added
            // afterwards with addFlags.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val chooser = Intent.createChooser(intent, path)
            try {
                // If no app handles the chooser, the error is logged and nothing is shown.
                context.startActivity(chooser)
            } catch (ex: ActivityNotFoundException) {
                Timber.tag("No Reader Founded").e(ex)
            }
        }

        fun shareApp(context: Context) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, LocalizedMessages.findMessage("app_share_01"))
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID")
            intent.type = "text/plain"
            context.startActivity(Intent.createChooser(intent, null))
        }

        fun getScreenHeight(windowManager: WindowManager): Int {
            // On R and above, the height is the window bounds minus the top and bottom system bar
            // insets, visible or not.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// Api level >= R
                val windowMetrics = windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                windowMetrics.bounds.height() - insets.top - insets.bottom
            } else {// Api level < R
                val display: Display? = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()

                display?.getMetrics(outMetrics)
                // On older versions, the display metrics height is used, and -1 is returned when
                // it is 0, for example when there is no default display.
                outMetrics.heightPixels.takeIf { it > 0 } ?: -1
            }
        }

        fun getScreenWidth(windowManager: WindowManager): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                // Same as getScreenHeight, but subtracts the left and right insets from the width.
                windowMetrics.bounds.width() - insets.left - insets.right
            } else {
                val display: Display? = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()

                display?.getMetrics(outMetrics)
                outMetrics.widthPixels.takeIf { it > 0 } ?: -1
            }
        }

        /**
         * With the default ".", count 1 gives "3". Count 2 joins "3" and "26" with the separator
         * through appendAll. Any other count returns the full "3.26.1".
         */
        fun getVersionPart(count: Int = 2, versionSeparator: String = "."): String {
            val version = "3.26.1".split(versionSeparator)
            return when (count) {
                1 -> version[0]
                2 -> version[0].appendAll(version[1], separator = versionSeparator)
                else -> "3.26.1"
            }

        }

        fun getNoWhitespaceId(): String {
            val whitespaceRegex = "\\s".toRegex()
            // Strips every whitespace character, including line breaks, from the encoded info
            // string.
            return Base64Encoder.encodeInfoBase64().replace(whitespaceRegex, "")
        }

       fun loadWhatsNew(): WhatsNewResponse? {
            // The key depends on the two-part version and the active line's plan type in
            // lowercase, or an empty plan when there is no line. So stored entries apply only to
            // that version and plan.
            val version = getVersionPart()

            val plan = (OfferManager.getActiveLine()?.planType?.lowercase() ?: "")
            val prefKey = "whats-new-".appendAll(version, plan, separator = "-")

            val jsonResponse = PreferencesHolder.getPreferences().getString(prefKey, null)

            // When the key is absent, the string is null, and Gson returns null for null input.
            return GsonBuilder().create().fromJson(jsonResponse, WhatsNewResponse::class.java)
        }

        @Suppress("DEPRECATION")
        fun getAppSignatureHash(pContext: Context, isOmni: Boolean = false): String {
            if (isOmni && listOf("recette", "preprod").contains("prodAppGallery")) {
                return "123"
            }

            try { // Get The App Signature
                // From P onward, the signers come from signingInfo; older versions use the
                // deprecated signatures field.
                val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pContext.packageManager.getPackageInfoCompat(pContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
                } else {
                    pContext.packageManager.getPackageInfoCompat(pContext.packageName, PackageManager.GET_SIGNATURES).signatures
                }

                if (!signatures.isNullOrEmpty()) { // Create Base64 hash of the first signature
                    val signature = signatures[0]
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())

                    val encode: ByteArray = Base64.encode(md.digest(), Base64.DEFAULT)
                    return String(encode)// return the App Signature
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Whole values print without decimals, and others print through toString; null gives "".
         * For example, 3.0 gives "3" and 3.5 gives "3.5".
         */
        fun formatNumber(value: Double?): String {
            return value?.let {
                if (it % 1 == 0.0) {
                    String.format("%.0f", it)
                } else {
                    it.toString()
                }
            } ?: ""
        }

        /**
         * Works the same as formatNumber: 12.0 gives "12", 12.25 gives "12.25", and null gives "".
         */
        fun formatNumberOrEmpty(value: Double?): String {
            return value?.let {
                if (it % 1 == 0.0) {
                    String.format("%.0f", it)
                } else {
                    it.toString()
                }
            } ?: ""
        }
        /**
         * Rounds a numeric string to a whole number, with halves rounding up. For example, "12.6"
         * gives "13". Both "" and unparsable text such as "abc" give "0".
         */
        fun formatPriceString(price: String): String {
            return try {
                if(price == "")
                    return "0"
                else String.format("%.0f", price.toDouble())
            }  catch (e: Exception) {
                "0"
            }
        }
        /**
         * Rounds to a whole number with no decimals, halves up; for example, 2.5f gives "3".
         */
        fun formatWholeFloat(value: Float): String {
            return try {
                String.format("%.0f", value)
            }  catch (e: Exception) {
                "0"
            }
        }

        fun formatWholeDouble(value: Double): String {
            return try {
                String.format("%.0f", value)
            }  catch (e: Exception) {
                "0"
            }
        }
        /**
         * Unlike formatNumber, null gives "0" here, not "".
         */
        fun formatNullableWhole(value: Double?): String{
            return if(value == null) "0"
            else formatWholeDouble(value)
        }
        fun playMp3(mediaPlayer: MediaPlayer, context: Context, byteArray: ByteArray) {
            try {
                val cacheDir: File = context.getCacheDir()
                // The clip is written to a temporary cache file because setDataSource below reads
                // from a file descriptor.
                val tempMp3: File = File.createTempFile("voice_clip", "mp3", cacheDir)
                tempMp3.deleteOnExit()
                FileOutputStream(tempMp3).use { fos ->
                    fos.write(byteArray)
                }
                if(mediaPlayer.isPlaying){
                    mediaPlayer.stop()
                }
                // reset returns the player to its idle state, which setDataSource requires. A
                // player that was playing is stopped first.
                mediaPlayer.reset()
                FileInputStream(tempMp3).use { fis ->
                    mediaPlayer.setDataSource(fis.fd)
                }
                // The stream is already closed and the file is deleted once setDataSource has
                // returned. prepare then reads synchronously on the calling thread before playback
                // starts.
                tempMp3.delete()
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (ex: Exception) {
                ex.printStackTrace()
                Timber.tag("playMp3").e(ex)
            }
        }

        /** Shows the two localized texts in a small popup just below anchorView; a tap outside closes it. */
        fun showInfoTooltip(context: Context, anchorView: View, stringId1: String, stringId2: String) {
            val text = TextView(context).apply {
                // Messages that findMessage returns as null are dropped, so one missing key still
                // leaves the other line shown.
                text = listOfNotNull(LocalizedMessages.findMessage(stringId1), LocalizedMessages.findMessage(stringId2)).joinToString("\n")
                setPadding(24, 16, 24, 16)
                setBackgroundColor(android.graphics.Color.WHITE)
                setTextColor(android.graphics.Color.BLACK)
            }
            // The last argument makes the popup focusable.
            android.widget.PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchorView)
        }
    }
}
