/*
 * Draws a camera's live preview onto this SurfaceView. The constructor registers the view as its
 * own holder callback, so the preview starts once the surface exists and restarts when its format
 * or size changes. The camera is passed in, and this class never opens or releases it.
 */
package ma.inwi.selfcaremobile.activity.identification;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the live picture of the camera in portrait.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees so it appears upright in portrait.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraPreview", "Could not start camera preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to draw on, so the restart is skipped.
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before the display is set again; a failure anywhere in the
            // restart is dropped without logging.
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
