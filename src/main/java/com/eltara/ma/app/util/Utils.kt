/*
 * Static helpers, reached through the companion of an abstract class, for number and price
 * formatting, crash reporting, sharing, terms dialogs, PDF display and download, QR code bitmaps,
 * screen size, password checks and the app signing hash. The PDF paths work in two ways. A terms
 * dialog without localized info passes a remote address to loadRemotePdf, and PdfDownloadCallback
 * later renders the file from the same directory and name. A Base64 download runs on a worker
 * thread, writes to Downloads and can open an external viewer through the file provider. Several
 * helpers catch their own failures and fall back to "0", "", -1 or a log entry.
 */
package com.eltara.ma.app.util

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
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

import com.eltara.ma.app.common.design.TextBindings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.cgu.CGU
import com.rajat.pdfviewer.PdfRendererView
import app.image.getPackageInfoCompat
import app.image.appendAll
import app.localization.LocalizedMessages
import timber.log.Timber

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.EnumMap
import java.util.function.IntUnaryOperator
import java.util.stream.IntStream

import kotlin.concurrent.thread

abstract class Utils {

    companion object {

        /**
         * Null maps to "0", unlike formatDoubleSafe and formatDoubleOrEmpty, which give "".
         */
        fun formatNullableDouble(value: Double?): String {
            return if (value == null) {
                "0"
            } else {
                formatDoubleNoDecimals(value)
            }
        }

        /**
         * Java's formatter rounds half up, so 12.5 gives "13" and 12.4 gives "12". Any formatting
         * exception yields "0".
         */
        fun formatDoubleNoDecimals(value: Double): String {
            return try {
                "%.0f".format(value)
            } catch (e: Exception) {
                "0"
            }
        }


        /**
         * Same rounding for a Float, so 7.6f gives "8".
         */
        fun formatFloat(value : Float) : String{
            return try {
                "%.0f".format(value)
            } catch (e: Exception) {
                "0"
            }
        }



        fun formatPriceString(price : String) : String {
            if(price == ""){
                return "0"
            }
            return try {
                "%.0f".format(price.toDouble())
            } catch (e: Exception) {
                "0"
            }
        }

        /**
         * Mutates the given exception by keeping its own frames first and appending those from
         * DeviceUtils.collectRootTraces, so both appear in the recorded report. Failures here are
         * only logged and never reach the caller.
         */
        fun reportException(ex : Exception) {
            try {
                val lid = DeviceUtils.collectRootTraces()
                val listExtra = ex.stackTrace.toMutableList()
                listExtra.addAll(lid)
                ex.stackTrace = listExtra.toTypedArray()

                FirebaseCrashlytics.getInstance().recordException(ex)
            }catch (e: Exception) {
                Timber.tag("FirebaseCrashlytics").e(e)
            }
        }

        fun shareApp(context: Context) {
            // Plain-text share intent. createChooser with a null title always shows the system
            // picker with its default heading.
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, LocalizedMessages.findMessage("app_share_01"))
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.example.app"
                )
                type = "text/plain"
            }
            context.startActivity(
                Intent.createChooser(shareIntent, null)
            )
        }

        /**
         * A null context returns silently. localizedInfo chooses the mode. With it,
         * condition_text_view is a WebView showing HTML. Without it, the same id is a
         * PdfRendererView filled from a remote PDF. Only the confirm button ticks checkBox; the
         * close icon leaves it unchanged.
         */
        fun showTermsDialog(context: Context?, checkBox: AppCompatCheckBox, titleKey: String, buttonKey: String, localizedInfo: CGU? = null) {
            if (context == null) return
            val termsDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
            // French text when TextBindings.isFrench, Arabic otherwise. It is null, and unused,
            // when localizedInfo is null.
            val dialogText = if (TextBindings.isFrench) localizedInfo?.textFr else localizedInfo?.textAr

            val dialogView = LayoutInflater.from(context).inflate(
                if (localizedInfo == null) R.layout.condition_generale_roulette_dialog else R.layout.condition_generale_layout_info_client,
                null, false
            )
            val confirmBtn: TextView = dialogView.findViewById(R.id.confirm_Btn)
            val titleTextView: TextView = dialogView.findViewById(R.id.title)
            val closeBtn: ImageView = dialogView.findViewById(R.id.img_close)


            if (localizedInfo != null) {
                val texts: WebView = dialogView.findViewById(R.id.condition_text_view)

                val formattedText = dialogText

                // Null or empty text leaves the WebView blank.
                if (!formattedText.isNullOrEmpty()) {
                    texts.loadDataWithBaseURL(null, formattedText, "text/html", "UTF-8", null)
                }
            } else {
                val texts: PdfRendererView = dialogView.findViewById(R.id.condition_text_view)

                // The PDF address comes from AppState.currentStatus in French and from
                // AppState.selectedSimType otherwise, with null passed on as "".
                if(TextBindings.isFrench){
                    loadRemotePdf(AppState.currentStatus.orEmpty(), getStorageDirectory(context), texts)
                }else{
                    loadRemotePdf(AppState.selectedSimType.orEmpty(), getStorageDirectory(context), texts)

                }
            }


            titleTextView.text = LocalizedMessages.findMessage(titleKey)
            confirmBtn.text = LocalizedMessages.findMessage(buttonKey)
            confirmBtn.setOnClickListener {
                termsDialog.dismiss()
                checkBox.isChecked = true
            }
            closeBtn.setOnClickListener {
                termsDialog.dismiss()
            }
            termsDialog.setContentView(dialogView)
            termsDialog.show()
        }

        /**
         * Removes the instance first so the same DialogFragment can be shown again with a new
         * bundle. That bundle replaces earlier arguments, and every sheet uses the tag
         * "ModalBottomSheet".
         */
        fun showBottomSheet(activity: FragmentActivity, dialog: DialogFragment, bundle: Bundle) {
            val supportFragmentManager = activity.supportFragmentManager
            supportFragmentManager.beginTransaction().remove(dialog).commit()
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "ModalBottomSheet")
        }

        /**
         * Reached from PdfDownloadCallback.b with a file built from the directory and name given
         * to loadRemotePdf.
         */
        private fun loadPdf(file: File, view : PdfRendererView) {
            view.initWithFile(file)
        }


        /**
         * Writes the bytes to a new cache file through writeCacheFile and renders that file, so
         * the viewer reads from disk.
         */
        fun PdfRendererView.showPdfBytes(bytes: ByteArray, context: Context) {
            val file = bytes.writeCacheFile(context)
            initWithFile(file)
        }

        /**
         * The authority is the package name plus ".fileprovider" and must match a FileProvider
         * declared for the app, or getUriForFile throws. This method does not catch that. The
         * chooser title is the raw path.
         */
        private fun showPdfChooser(path: String, context: Context) {

            val file = File(path)

            val fichier = Intent(Intent.ACTION_VIEW)
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                file
            )
            fichier.setDataAndType(uri, "application/pdf")
            // Assigning flags replaces all earlier ones, so the read grant has to be added after
            // it. NO_HISTORY keeps the viewer out of the back stack once left.
            fichier.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            fichier.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val intentChooser = Intent.createChooser(fichier, path)
            try {
                context.startActivity(intentChooser)
            } catch (e: ActivityNotFoundException) {
                Timber.tag("No Reader Founded").e(e)
            }
        }



        /**
         * Names the file file_pdf_<millis>.pdf in the app cache, writes the bytes and returns the
         * file for the caller to open.
         */
        fun ByteArray.writeCacheFile(context: Context): File {
            val fd = File(context.cacheDir, "file_pdf_${System.currentTimeMillis()}.pdf")
            fd.writeBytes(this)
            return fd
        }


        /**
         * 1 gives the major part of the app version, 2 the major and minor parts,
         * anything else the full version.
         */
        fun getAppVersion(partCount: Int = 2, versionSeparator: String = "."): String {
            // partCount 1 returns the first part. 2 joins the first two parts with appendAll using
            // the same separator. Any other count, 0 included, returns the whole string. A
            // separator absent from the version leaves one part, so partCount 2 would index past
            // the list.
            val parts = "3.24.9".split(versionSeparator)
            return when (partCount) {
                1 -> parts[0]
                2 -> parts[0].appendAll(parts[1], separator = versionSeparator)
                else -> "3.24.9"
            }
        }

        /**
         * From API 30, the window bounds minus the left and right system bar insets, counted even
         * when the bars are hidden: 1080 wide with a 126-pixel bar on the right gives 954. Before
         * that, the default display metrics are used, and a width of 0 or less, as when there is
         * no display, returns -1.
         */
        fun getScreenWidth(windowManager: WindowManager): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                with(windowManager.currentWindowMetrics) {
                    val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    bounds.width() - insets.left - insets.right
                }
            } else {
                @Suppress("DEPRECATION")
                DisplayMetrics().apply {
                    windowManager.defaultDisplay?.getMetrics(this)
                }.run {
                    widthPixels.takeIf { it > 0 } ?: -1
                }
            }
        }

        /**
         * Same approach for height: 2400 minus a 63-pixel status bar and a 126-pixel navigation
         * bar gives 2211. -1 marks an unknown height before API 30.
         */
        fun getScreenHeight(windowManager: WindowManager): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                with(windowManager.currentWindowMetrics) {
                    val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    bounds.height() - insets.top - insets.bottom
                }
            } else {
                @Suppress("DEPRECATION")
                DisplayMetrics().apply {
                    windowManager.defaultDisplay?.getMetrics(this)
                }.run {
                    heightPixels.takeIf { it > 0 } ?: -1
                }
            }
        }


        /**
         * Whole values drop ".0": 5.0 gives "5", 5.25 gives "5.25", null gives "". 1e20 gives all
         * its digits rather than "1.0E20". NaN and infinities fail % 1 == 0.0, so they come back
         * as "NaN" and "Infinity".
         */
        fun formatDoubleSafe(value: Double?): String = when {
            value == null -> ""
            value % 1 == 0.0 -> "%.0f".format(value)
            else -> value.toString()
        }

        /**
         * Same results as formatDoubleSafe, using let with an elvis fallback.
         */
        fun formatDoubleOrEmpty(value: Double?): String =
            value?.let { if (it % 1 == 0.0) "%.0f".format(it) else it.toString() } ?: ""

        /**
         * Returns the localization key of the first failed rule, in this order: 8 or more
         * characters, a digit, an ASCII letter. null means the password passes. "abc1" gives
         * format1, "abcdefgh" gives format2 and "12345678" gives format3.
         */
        fun validatePassword(password: String): String? {
            return when {
                password.length < 8 -> "password_error_format1"
                !"^(?=.*\\d).+$".toRegex().containsMatchIn(password) -> "password_error_format2"
                !"^(?=.*[a-zA-Z]).+$".toRegex().containsMatchIn(password) -> "password_error_format3"
                else -> null
            }
        }

        fun createQrCode(
            content: String,
            size: Int,
            @ColorInt darkColor: Int = Color.BLACK,
            @ColorInt lightColor: Int = Color.WHITE,
        ): Bitmap? = content.takeIf { it.isNotEmpty() }?.let {
            // Empty content returns null before encoding; encoder exceptions are not caught. UTF-8
            // allows non-ASCII text, and MARGIN 1 gives a one-module quiet zone.
            val codeWriter = QRCodeWriter()
            val hintsMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                this[EncodeHintType.CHARACTER_SET] = "UTF-8"
                this[EncodeHintType.MARGIN] = 1
            }
            val bitMatrix: BitMatrix = codeWriter.encode(it, BarcodeFormat.QR_CODE, size, size, hintsMap)
            // Rows are built top to bottom, each scanning columns 0 until size. The flat array
            // therefore holds size*size colors in the row-major order createBitmap expects.
            // RGB_565 drops any alpha in the two colors.
            Bitmap.createBitmap(
                IntStream.range(0, size)
                    .flatMap { row -> bitRowStream(size, bitMatrix, darkColor, lightColor, row) }
                    .toArray(), size, size, Bitmap.Config.RGB_565
            )
        }

        private fun bitRowStream(
            size: Int,
            bitMatrix: BitMatrix,
            darkColor: Int,
            lightColor: Int,
            row: Int,
        ) = IntStream.range(0, size)
            .map(BitRowMapper(bitMatrix, row, darkColor, lightColor))

        /**
         * BitMatrix.get takes x before y, so column comes first. A set bit maps to darkColor, a
         * clear one to lightColor.
         */
        private class BitRowMapper(
            private val matrix: BitMatrix,
            private val row: Int,
            private val darkColor: Int,
            private val lightColor: Int,
        ) : IntUnaryOperator {

            override fun applyAsInt(column: Int): Int =
                if (matrix.get(column, row)) darkColor else lightColor
        }


        /**
         * Starts a new thread per call and returns at once, with no result. Writes fileName.pdf to
         * the public Downloads folder, replacing any file of that name. Then opens a viewer if a
         * context is given. Bad Base64, storage and provider errors are only logged.
         */
        fun downloadFile(fileName: String, base64File: String, contextToOpenPreview: Context?) {

            thread(start = true) {
                try {
                    val path =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + fileName + ".pdf"
                    val file = File(path)
                    val responseData = Base64.decode(base64File, Base64.DEFAULT)
                    FileOutputStream(file, false).use { stream ->
                        stream.write(responseData)
                        stream.flush()
                    }
                    if (contextToOpenPreview != null) {
                        showPdfChooser(path, contextToOpenPreview)
                    }
                } catch (e: Exception) {
                    Timber.tag("DownloadFile").e(e)
                }
            }
        }


        /**
         * The directory and the fixed name "myFile.pdf" go both to the n8 call chain and to the
         * callback, so the callback opens the path that chain was given. Each call reuses that one
         * name.
         */
        private fun loadRemotePdf(url: String, directoryPath: String, pdfView: PdfRendererView) {
            n8.f_2.b(url, directoryPath, "myFile.pdf").a().G(PdfDownloadCallback(directoryPath, "myFile.pdf" , pdfView))
        }

        /**
         * Implements n8.b_2 and keeps the directory, file name and viewer for rendering.
         */
        private class PdfDownloadCallback(
            private val directoryPath: String,
            private val fileName: String,
            private val pdfView: PdfRendererView,
        ) : n8.b_2 {


            /**
             * Rebuilds the path from directory and name and renders it through loadPdf.
             */
            override fun b() {
                val file = File(directoryPath, fileName)

                loadPdf(file, pdfView)

            }

            override fun a(error: n8.a_2) {
                // Download errors are ignored.
            }
        }


        /**
         * Prefers the primary app-specific external files directory when external storage is
         * mounted, otherwise the internal files directory.
         */
        private fun getStorageDirectory(context: Context) : String{
            return if (android.os.Environment.MEDIA_MOUNTED == android.os.Environment.getExternalStorageState()) {
                ContextCompat.getExternalFilesDirs(context.applicationContext, null)[0].absolutePath
            }else{
                context.applicationContext.filesDir.absolutePath
            }
        }


        /** Base64 of the SHA hash of the first signing certificate, or "" on failure. */
        fun getAppSignature(pContext: Context, isGalleryRelease: Boolean = false): String {

            val isRecetteOrPreprod = listOf("recette", "preprod").contains("prodAppGallery")

            if (isGalleryRelease && isRecetteOrPreprod) return "123"

            // From API 28 certificates come from signingInfo, earlier from the legacy signatures
            // field. The request flag and the field read follow the same version check.
            try {
                val flag = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> PackageManager.GET_SIGNING_CERTIFICATES
                    else -> PackageManager.GET_SIGNATURES
                }

                val info = pContext.packageManager.getPackageInfoCompat(pContext.packageName, flag)

                val signatures = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> info.signingInfo?.apkContentsSigners
                    else -> info.signatures
                }

                // Returns inside the loop, so only the first signer is hashed. "SHA" names SHA-1.
                // Base64.DEFAULT output ends with a newline. A null signingInfo, no signers or any
                // exception falls through to "".
                signatures?.forEach {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(it.toByteArray())

                    return Base64.encode(md.digest(), Base64.DEFAULT).toString(Charsets.UTF_8)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

    }
}
