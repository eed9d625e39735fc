/*
 * Runs a back-camera capture screen for one side of an identity card and hands the cropped image
 * to a scan screen. onCreate checks permissions and either starts the camera or asks for them, and
 * a full grant starts it later. startCamera binds preview and capture once the provider is ready,
 * and takePhoto does nothing until that binding has set imageCapture. A capture is saved to
 * MediaStore, read back, turned upright if landscape, cropped to the overlay's area and stored in
 * static fields of one of three fragments, chosen by intent extras and currentSide. The saved
 * entry is then deleted, whether processing worked or not.
 */
package com.eltara.ma.app.ui.identification

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import com.eltara.ma.app.common.design.basefragments.EltaRaIdentityScanFragment
import com.eltara.ma.app.ui.boutique.StoreIdentityScanFragment
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment
import app.databinding.CameraXActivityBinding
import app.localization.LocalizedMessages
import app.smartlook.setSensitive
import androidx.camera.core.ImageCapture
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraCINActivity : AppCompatActivity() {

    lateinit var binding: CameraXActivityBinding

    /**
     * Null until bindCameraUseCases runs; takePhoto returns early while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Ties the permission request to onRequestPermissionsResult, which ignores results carrying
     * any other code.
     */
    private var requestCode = 101

    /**
     * True only when all three permissions are granted: camera, image read and
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun hasPermissions() : Boolean {
        // Are the camera and storage permissions granted?
        return ContextCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    }
    /**
     * Maps the overlay's rectangle from preview coordinates to bitmap pixels, scaling each axis on
     * its own and multiplying before the integer division. For example, a 1080x1920 bitmap, a
     * 540x960 preview and an overlay at (20,100) of size 500x300 give a crop at (40,200) of size
     * 1000x600. A rectangle outside the bitmap makes createBitmap throw, and onImageSaved catches
     * that.
     */
    private fun cropToJpeg(bitmap: Bitmap, previewView: View, overlay: View): ByteArray {
        val b: Bitmap = Bitmap.createBitmap(bitmap, overlay.left * bitmap.width / previewView.width, overlay.top * bitmap.height / previewView.height, overlay.width * bitmap.width / previewView.width,
                overlay.height * bitmap.height / previewView.height
        )
        val output = ByteArrayOutputStream()
        // Quality 100 gives the least JPEG loss before the bytes are decoded again in
        // onImageSaved.
        b.compress(Bitmap.CompressFormat.JPEG, 100, output)
        return output.toByteArray()
    }

    /**
     * API 33 and above read images through READ_MEDIA_IMAGES, and older levels use
     * READ_EXTERNAL_STORAGE.
     */
    private val storagePermission:String = if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    }else{
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    private var cameraPermission : String = Manifest.permission.CAMERA


    private fun requestCameraPermissions() {
        // From API 30 the request leaves out WRITE_EXTERNAL_STORAGE.
        val permissions: Array<String> = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            arrayOf(cameraPermission, storagePermission)
        } else {
            arrayOf(cameraPermission, storagePermission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        ActivityCompat.requestPermissions(
            this,
           permissions ,
            requestCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == this.requestCode) {
            // An empty result array, as when the request is cancelled, counts as a denial, and any
            // denial closes the screen.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {startCamera() } else finish()
        } else {
            // Ignore all other requests.
        }
        return
    }

    private fun rotateAndFlip(bitmap: Bitmap, deg: Int, flipX: Boolean, flipY: Boolean) : Bitmap {
        val matrix = Matrix()
        // The flip scale is applied after the rotation. createBitmap moves the result back to the
        // origin, so a 90 degree turn swaps the sizes: 4000x3000 becomes 3000x4000.
        matrix.postRotate(deg.toFloat())
        matrix.postScale(
            if (flipX) -1.0f else 1.0f,
            if (flipY) -1.0f else 1.0f)

        val rotatedBitmap: Bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, true
        );
        // createBitmap can return the same instance when nothing changes, so the input is recycled
        // only when a new bitmap was made. Callers must not use the input afterwards.
        if (rotatedBitmap != bitmap) {
            bitmap.recycle()
        }
        return rotatedBitmap
    }


    private fun startCamera(){
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        binding.cameraView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        // The listener runs on the main thread only after the provider future completes, so
        // future.get in bindCameraUseCases does not block.
        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture) },
            ContextCompat.getMainExecutor(this))
    }


    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time stamped name and MediaStore entry.
        val fmt = "yyyy-MM-dd-HH-mm-ss-SSS"
        // Milliseconds keep names distinct for rapid captures, and Locale.US keeps the digits
        // ASCII.
        val name = SimpleDateFormat(fmt, Locale.US)
            .format(System.currentTimeMillis())

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The RELATIVE_PATH column exists from API 29, so older devices save to the default
            // images location.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // A capture failure only shows a toast, and the screen stays open for another try.
                override fun onError(exc: ImageCaptureException) {
                    Toast.makeText(baseContext, "Photo capture failed: ${exc.message}", Toast.LENGTH_SHORT).show()
                }
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    try {
                        val msg = "Photo capture succeeded: ${output.savedUri}"

                        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()

                        val bitmap = MediaStore.Images.Media.getBitmap(
                            this@CameraCINActivity.contentResolver,
                            output.savedUri)

                        // A null bitmap throws here, and the catch below handles it. A landscape
                        // image (width greater than height) is turned 90 degrees clockwise so the
                        // crop works on a portrait frame like the preview.
                        var b : ByteArray = if(bitmap?.width!! > bitmap.height) {
                            val bRotated = rotateAndFlip(bitmap, 90, false, false)
                            cropToJpeg(bRotated, binding.cameraView, binding.cropperIv)
                        } else{
                            cropToJpeg(bitmap, binding.cameraView, binding.cropperIv)
                        }

                        // Decodes the cropped JPEG back into a Bitmap, because every receiving
                        // screen takes a Bitmap.
                        val bmp = BitmapFactory.decodeByteArray(b, 0, b.size)

                        // A missing extra reads as null and counts as false. When both flags are
                        // true, fromNewOCR wins.
                        val fromNewOCR = intent.extras?.getBoolean("fromNewOCR")
                        val fromStoreOCR = intent.extras?.getBoolean("fromStoreOCR")
                        if(fromNewOCR != null && fromNewOCR)
                        {
                            // Any side other than "recto" is treated as verso. Each branch stores
                            // its own side's image and path and clears the other side's path.
                            if(currentSide == "recto") {
                                EltaRaIdentityScanFragment.rectoBitmap = bmp
                                EltaRaIdentityScanFragment.rectoPath = "recto"
                                EltaRaIdentityScanFragment.versoPath = ""
                            }
                            else {
                                EltaRaIdentityScanFragment.versoBitmap = bmp
                                EltaRaIdentityScanFragment.versoPath = "verso"
                                EltaRaIdentityScanFragment.rectoPath = ""
                            }
                        }  else if (fromStoreOCR != null && fromStoreOCR) {
                            if(currentSide == "recto") {
                                StoreIdentityScanFragment.setRectoBitmap(bmp)
                                StoreIdentityScanFragment.setRectoPath("recto")
                                StoreIdentityScanFragment.setVersoPath("")
                            }
                            else
                            {
                                StoreIdentityScanFragment.setVersoBitmap(bmp)
                                StoreIdentityScanFragment.setVersoPath("verso")
                                StoreIdentityScanFragment.setRectoPath("")
                            }

                        }
                        else {
                            if(currentSide == "recto") {
                                VerifyIdentityFragment.setRectoBitmap(bmp)
                                VerifyIdentityFragment.setRectoPath("recto")
                                VerifyIdentityFragment.setVersoPath("")
                            }
                            else{
                                VerifyIdentityFragment.setVersoBitmap(bmp)
                                VerifyIdentityFragment.setVersoPath("verso")
                                VerifyIdentityFragment.setRectoPath("")
                            }
                        }
                        // Reached only after a successful hand-off. On an exception the activity
                        // stays open.
                        finish()

                    }catch (ex : Exception){
                        Toast.makeText(baseContext, "Photo processing failed: ${ex.message}", Toast.LENGTH_SHORT).show()
                    } finally {
                        // Runs after both success and failure, so the capture does not stay in the
                        // shared images collection.
                        output.savedUri?.let { contentResolver.delete(it, null, null) }
                    }

                }
            }
        )
    }

    private fun bindCameraUseCases(future: ListenableFuture<ProcessCameraProvider>) {
        val cameraSelector : CameraSelector
        // Already complete when this runs from the startCamera listener.
        val cameraProvider = future.get()
        // Image capture use case
        imageCapture = ImageCapture.Builder()
            .build()
        val preview = Preview.Builder().build().also {  it.setSurfaceProvider(binding.cameraView.surfaceProvider )}

        // Select back camera as a default
         cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Unbinding first makes a repeated start replace the use cases instead of adding to
            // them.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture
            )
        } catch (exc: Exception) {
            // A bind failure only shows a toast, and the screen stays open.
            Toast.makeText(baseContext, "Camera start failed: ${exc.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  CameraXActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Request camera permissions
        if (hasPermissions()) {
            startCamera()
        } else {
            requestCameraPermissions()
        }
        binding.cameraView.setSensitive(true)
        // Status text for the side being scanned
        if(currentSide == "recto") {
            // Picked once at creation. Any currentSide other than "recto", including the empty
            // default, shows the second message.
            binding.statusText.text = LocalizedMessages.findMessage("app_id_026")
        } else {
            binding.statusText.text = LocalizedMessages.findMessage("app_id_027")
        }

        binding.captureButton.setOnClickListener { takePhoto() }
        binding.closeButton.setOnClickListener { finish() }

        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the executor created in onCreate.
        cameraExecutor.shutdown()
    }

    companion object {
        var pendingSide : String = ""
        /**
         * Shared across instances: it is read in onCreate and again when a photo is saved, so
         * callers set it before launching this screen.
         */
        var currentSide : String = ""
    }
}
