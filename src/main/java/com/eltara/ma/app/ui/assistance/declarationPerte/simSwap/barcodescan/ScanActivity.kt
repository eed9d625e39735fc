/*
 * Shows a full-screen camera preview, asking for camera permission first when needed, and feeds
 * frames to a ZXing reader on one background thread. The first decoded frame hops to the main
 * thread, fills the field targetField returns and finishes the activity. Denying permission
 * finishes it with nothing written, and a subclass can override targetField to send the text to
 * another field.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap.barcodescan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.eltara.ma.app.ui.assistance.declarationPerte.simSwap.IccAndNewNumberFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans a barcode with the back camera (CameraX + ZXing core) and writes its text into the ICC field
 * of IccAndNewNumberFragment, then closes.
 */
open class ScanActivity : AppCompatActivity() {

    private lateinit var previewView: PreviewView
    /**
     * One thread runs every analysis, so the shared reader is never used by two frames at once.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val reader = MultiFormatReader()

    /**
     * A null field drops the decoded text, but the activity still finishes.
     */
    open fun targetField(): EditText? = IccAndNewNumberFragment.iccEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewView = PreviewView(this)
        setContentView(previewView)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            // Request code 1 is not checked on return; the first grant result alone decides.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array gives null here, which finishes the activity like a denial.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera() else finish()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // Only the latest frame is kept, so frames that arrive while one is being decoded are
            // dropped instead of queued.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor) { image -> decode(image) }
            // Binding to this activity's lifecycle lets CameraX start and stop the camera along
            // with it.
            future.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun decode(image: ImageProxy) {
        val plane = image.planes[0]
        // Only the first plane is read; in a YUV frame it holds the luminance, which is all the
        // ZXing source needs.
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        // rowStride is the data width because rows may carry padding past image.width, and the
        // crop keeps just the visible width; for example, a 640 px frame with a 704 byte stride is
        // cropped back to 640.
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            // The reader is reset and the frame closed on every path, since CameraX delivers no
            // new frame until the current one is closed.
            reader.reset()
            image.close()
        }
        // Frames already queued may also decode before finish takes effect, so setText and finish
        // can run more than once.
        if (text != null) runOnUiThread {
            targetField()?.setText(text)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The analysis thread takes no new work once the activity is destroyed.
        executor.shutdown()
    }
}
