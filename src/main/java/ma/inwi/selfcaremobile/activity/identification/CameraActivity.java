/*
 * Shows a live camera preview with an on-screen frame and scanning hints for an identity document,
 * takes one picture, crops it to the frame and returns the saved file to the caller. The camera is
 * opened in onCreate or onResume, wrapped in a CameraPreview inside the preview container, and
 * released in onPause. safeToTakePicture gates capture: it is set when a preview is attached,
 * cleared when a shot is scheduled and set again when the picture arrives. The result is RESULT_OK
 * with the file under "data", or RESULT_CANCELED when cropping yields nothing.
 */
package ma.inwi.selfcaremobile.activity.identification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.identification.CustomDim;
import ma.inwi.selfcaremobile.utils.Utils;
import ma.inwi.selfcaremobile.utils.custom_views.RectangleOverlay;

public class CameraActivity extends Activity {
    /**
     * Null when Camera.open failed or after onPause released it; capture and autofocus do nothing
     * while it is null.
     */
    public Camera mCamera;
    public CameraPreview mPreview;
    /**
     * True only while a preview is attached and no capture is pending, so repeated taps cannot
     * start a second takePicture.
     */
    public boolean safeToTakePicture = false;

    public String identityType;

    @BindView(R.id.button_capture)
    public ImageView captureButton;

    @BindView(R.id.take_picture_description)
    public TextView takePictureDescription;

    @BindView(R.id.scan_tuto_first_step)
    public TextView firstStepDescription;

    @BindView(R.id.scan_tuto_second_step)
    public TextView secondStepDescription;

    @BindView(R.id.scan_tuto_third_step)
    public TextView thirdStepDescription;

    @BindView(R.id.scan_tuto_first_second_step_layout)
    public LinearLayout firstSecondStepLayout;

    @BindView(R.id.scan_tuto_third_step_layout)
    public RelativeLayout thirdStepLayout;

    @BindView(R.id.rectangle_overlay)
    public RectangleOverlay rectangleOverlay;

    @BindView(R.id.camera_preview)
    public FrameLayout preview;

    /**
     * Stops the preview and allows capture again before decoding the picture bytes into a full
     * bitmap.
     */
    public Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            getCameraOf(CameraActivity.this).setPreviewCallback(null);
            getCameraOf(CameraActivity.this).stopPreview();

            setSafeToTakePicture(CameraActivity.this, true);

            BitmapFactory.Options options=new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);

            // cropPicture returns null when the display is not in rotation 0 or when the frame
            // reaches past the bitmap; the caller then gets RESULT_CANCELED.
            bitmap = cropPicture(bitmap);
            if (bitmap == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }

            // The File object itself goes into the result extra, which works because File is
            // Serializable.
            File pictureFile = Utils.saveImageWithQuality(getApplicationContext(), bitmap, 100);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("data", pictureFile);
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }
    };


    /**
     * Re-enables the capture button when focusing ends, whether it succeeded or not, undoing the
     * disable in autofocus().
     */
    public Camera.AutoFocusCallback autoFocusCallback=new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            captureButton.setEnabled(true);
        }
    };

    /**
     * Static accessors that the anonymous callbacks use to reach this activity's camera, flag and
     * picture callback.
     */
    public static Camera getCameraOf(CameraActivity cameraActivity)
    {
        return cameraActivity.mCamera;
    }

    public static boolean setSafeToTakePicture(CameraActivity cameraActivity, boolean value)
    {
        return cameraActivity.safeToTakePicture = value;
    }

    public static Camera.PictureCallback getPictureCallbackOf(CameraActivity cameraActivity)
    {
        return cameraActivity.mPicture;
    }

    @OnClick(R.id.button_capture)
    public void takePicture() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("scanner_piece_identite", bundle);

        // The flag is cleared before the 100 ms delay, so taps made during that delay are ignored
        // too.
        if (mCamera != null && safeToTakePicture) {
            safeToTakePicture = false;
            new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Checked again because onPause may have released the camera during the
                        // delay.
                        if(getCameraOf(CameraActivity.this) != null) {
                            getCameraOf(CameraActivity.this).takePicture(null, null, getPictureCallbackOf(CameraActivity.this));
                            setSafeToTakePicture(CameraActivity.this, false);
                        }
                    }
                }, 100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_preview_layout);
        ButterKnife.bind(this);
        getExtras();

        // Créer une instance de camera
        if (mCamera == null) mCamera = getCameraInstance();

        prepareViews();
    }

    /**
     * Does nothing when no camera opened. Otherwise it fills the three hint texts for the document
     * type, attaches the preview, starts it, and after three seconds replaces the take-picture
     * hint with the third-step layout.
     */
    public void prepareViews() {
        // Checking camera availability
        if (mCamera != null) {
            mPreview = new CameraPreview(this, mCamera);

            Utils.setAnimation(this, firstSecondStepLayout, R.anim.slide_down);
            Utils.setAnimation(this, thirdStepLayout, R.anim.slide_down);
            Utils.setAnimation(this, takePictureDescription, R.anim.slide_down);

            thirdStepLayout.setVisibility(View.GONE);
            takePictureDescription.setVisibility(View.VISIBLE);

            // identityType comes from the "identityType" extra; other strings keep the layout's
            // hint texts, and PASSPORT also sets the overlay ratio to 0.75.
            switch (identityType) {
                case "CNI":
                    firstStepDescription.setText(getString(R.string.My_identification_tuto_scan_cni_description_1));
                    secondStepDescription.setText(getString(R.string.My_identification_tuto_scan_cni_description_2));
                    thirdStepDescription.setText(getString(R.string.My_identification_tuto_scan_description_3));
                    break;
                case "PASSPORT":
                    rectangleOverlay.setRatio(0.75f);
                    firstStepDescription.setText(getString(R.string.My_identification_tuto_scan_passport_description_1));
                    secondStepDescription.setText(getString(R.string.My_identification_tuto_scan_description_3));
                    thirdStepDescription.setText(getString(R.string.My_identification_tuto_scan_passport_description_2));
                    break;
                case "STAY_CARD":
                    firstStepDescription.setText(getString(R.string.My_identification_tuto_scan_stay_card_description_1));
                    secondStepDescription.setText(getString(R.string.My_identification_tuto_scan_stay_card_description_2));
                    thirdStepDescription.setText(getString(R.string.My_identification_tuto_scan_description_3));
                    break;
            }

            takePictureDescription.postDelayed(new Runnable() {
                @Override public void run() {
                    takePictureDescription.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thirdStepLayout.getLayoutParams();
                    // params is the layout's own LayoutParams object, changed in place, and
                    // smaller margins (25/80 dp instead of 50/150 dp) apply on 1.5-density screens
                    // under 1000 px tall.
                    if(CameraActivity.this.getResources().getDisplayMetrics().density == 1.5 && CameraActivity.this.getResources().getDisplayMetrics().heightPixels < 1000)
                        params.setMargins(Utils.convertDpToPx(25), 0, 0, Utils.convertDpToPx(80));
                    else
                        params.setMargins(Utils.convertDpToPx(50), 0, 0, Utils.convertDpToPx(150));
                    thirdStepLayout.setVisibility(View.VISIBLE);

                }
            }, 3000);

            preview.addView(mPreview);
            safeToTakePicture = true;
            mCamera.startPreview();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reopens a camera released by onPause; on the first resume after onCreate it is already
        // open, and only the preview view is rebuilt.
        if (mCamera == null) mCamera = getCameraInstance();
        if(mCamera != null)
        {
            mPreview = new CameraPreview(this, mCamera);
            FrameLayout preview = findViewById(R.id.camera_preview);
            // Clears the old preview view so a return from pause does not leave two surfaces in
            // the container.
            preview.removeAllViews();
            preview.addView(mPreview);
            safeToTakePicture = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // détacher le Preview Callback et le Holder Callback,
        // puis libérer l'objet camera
        if (mCamera != null) {
            // Detaches callbacks before release, and nulls mCamera so that onResume opens it
            // again.
            mCamera.setPreviewCallback(null);
            mPreview.getHolder().removeCallback(mPreview);
            mCamera.release();
            mCamera = null;
        }
    }


    /**
     * Camera.open() opens the first back-facing camera; any exception, for example when the camera
     * is in use, yields null instead of a crash.
     */
    public static Camera getCameraInstance(){
        Camera c = null;
        // Attempt to get a Camera instance
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            //Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    @OnClick(R.id.back_btn)
    public void back() {

        super.onBackPressed();
    }

    @OnClick(R.id.btn_retake_picture)
    public void autofocus()
    {
        if (mCamera != null) {
            captureButton.setEnabled(false);
            mCamera.autoFocus(autoFocusCallback);
        }
    }

    public void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null)
            identityType = intent.getExtras().getString("identityType");
    }

    /**
     * Works only at display rotation 0: it rotates the sensor image 90 degrees, maps the overlay
     * rectangle from preview pixels to bitmap pixels, crops, then resizes using
     * Utils.getOptimalDim within the minimum and maximum sizes. Any other rotation returns null.
     */
    public Bitmap cropPicture(Bitmap bitmap) {
        Bitmap bitmap1 = null;
        int rotatedValue = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        if(rotatedValue == 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // A 1080-wide rotated bitmap in a 540-wide preview gives a factor of 2.0, so an
            // overlay left of 100 maps to 200.
            float scaleHeight = (float)bitmap.getWidth() / (float)preview.getWidth();
            float scaleWidth = (float)bitmap.getHeight() / (float)preview.getHeight();

            int rectLeft = (int)rectangleOverlay.getRectLeft();
            // Stretches the frame 50 px above and 50 px below before scaling: top 300 and height
            // 400 become 250 and 500.
            int rectTop = (int)rectangleOverlay.getRectTop() - 50;
            int rectWidth = (int)rectangleOverlay.getRectWidth();
            int rectHeight = (int)rectangleOverlay.getRectHeight() + 100;

            int left = Math.round(rectLeft * scaleHeight);
            int top = Math.round(rectTop * scaleWidth);
            int width = Math.round(rectWidth * scaleHeight);
            int height = Math.round(rectHeight * scaleWidth);

            // Only the right and bottom edges are checked; a crop past either one leaves bitmap1
            // null.
            if((left+width) <= bitmap.getWidth() && (top + height) <= bitmap.getHeight()) {
                bitmap1 = Bitmap.createBitmap(bitmap, left, top, width, height);

                CustomDim originDim = new CustomDim(bitmap1.getWidth(), bitmap1.getHeight());
                CustomDim minDim = new CustomDim(1200, 700);
                CustomDim maxDim = new CustomDim(2000, 1270);

                // For passports the minimum height rises from 700 to 900.
                if(identityType.equalsIgnoreCase("PASSPORT"))
                    minDim.setHeight(900);

                CustomDim scaledDim = Utils.getOptimalDim(originDim, minDim, maxDim);

                bitmap1 = Bitmap.createScaledBitmap(bitmap1, scaledDim.getWidth(), scaledDim.getHeight(), true);

            }
        }

        return bitmap1;
    }
}
