/*
 * Provides helpers for sharing files: a compact local-time timestamp, opening a PDF in a viewer
 * the user picks through FileProvider, and writing an HTTP response body to disk.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import okio.BufferedSink
import okio.buffer
import okio.sink

import java.io.File
import java.io.IOException
import java.util.Calendar

import okhttp3.ResponseBody

object FileShareHelper {

    fun createTimestamp(): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val date = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        // Fields are joined without padding, and MONTH is zero-based, so day 5 with month index 2
        // starts the string with "52".
        return "" + date + month + year + "_" + hour + minute + second
    }

    fun openPdf(requireContext: Context, filename: String) {
        val f = File(filename)
        val intent = Intent(Intent.ACTION_VIEW)
        // getUriForFile needs a FileProvider registered under this package-name authority that
        // covers the file's path. The read grant lets the chosen viewer open the URI.
        val uri = FileProvider.getUriForFile(requireContext, requireContext.applicationContext.packageName + ".fileprovider", f)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intentChooser = Intent.createChooser(intent, filename)

        try {
            requireContext.startActivity(intentChooser)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun saveBodyToFile(body: ResponseBody?, pathWhereYouWantToSaveFile: String): Boolean {
        try {
            val file = File(pathWhereYouWantToSaveFile)
            // Append is false, so an existing file is truncated. A null body leaves the file empty
            // and still returns true.
            val sink: BufferedSink = file.sink(false).buffer()
            try {
                body?.let { sink.write(it.bytes()) }
                sink.flush()
            } finally {
                sink.close()
            }
            file.deleteOnExit()
            return true
        } catch (e: IOException) {
            return false
        }
    }
}
