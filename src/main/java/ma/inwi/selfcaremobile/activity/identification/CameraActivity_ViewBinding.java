/*
 * Connects a CameraActivity to the views of its layout using ButterKnife: it finds each required
 * view by id under a root view, casts it and stores it in a field of the activity. Three views
 * also get click listeners that call the activity's takePicture, autofocus and back methods. The
 * constructor does all the binding, and unbind undoes it. unbind may run only once per binding,
 * and after it the activity's bound fields are null again.
 */
package ma.inwi.selfcaremobile.activity.identification;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.custom_views.RectangleOverlay;

public class CameraActivity_ViewBinding implements Unbinder {

    public CameraActivity target;
    /**
     * Views that carry a listener are kept here so that unbind can detach their listeners later.
     */
    public View buttonCaptureView;
    public View backgroundView;
    public View backBtnView;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // The window's decor view is used as the root, so any id inside the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        // The text is used in the error thrown when the id is missing. The capture button is both
        // a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.button_capture, "field 'captureButton' and method 'takePicture'");
        target.captureButton = Utils.castView(view, R.id.button_capture, "field 'captureButton'", ImageView.class);
        buttonCaptureView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not trigger
        // takePicture twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePicture();
            }
        });
        target.preview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'preview'", FrameLayout.class);
        target.rectangleOverlay = Utils.findRequiredViewAsType(source, R.id.rectangle_overlay, "field 'rectangleOverlay'", RectangleOverlay.class);
        target.firstSecondStepLayout = Utils.findRequiredViewAsType(source, R.id.scan_tuto_first_second_step_layout, "field 'firstSecondStepLayout'", LinearLayout.class);
        target.thirdStepLayout = Utils.findRequiredViewAsType(source, R.id.scan_tuto_third_step_layout, "field 'thirdStepLayout'", RelativeLayout.class);
        target.firstStepDescription = Utils.findRequiredViewAsType(source, R.id.scan_tuto_first_step, "field 'firstStepDescription'", TextView.class);
        target.secondStepDescription = Utils.findRequiredViewAsType(source, R.id.scan_tuto_second_step, "field 'secondStepDescription'", TextView.class);
        target.thirdStepDescription = Utils.findRequiredViewAsType(source, R.id.scan_tuto_third_step, "field 'thirdStepDescription'", TextView.class);
        target.takePictureDescription = Utils.findRequiredViewAsType(source, R.id.take_picture_description, "field 'takePictureDescription'", TextView.class);
        // The background only takes a click that triggers autofocus, and no field of the activity
        // holds it.
        view = Utils.findRequiredView(source, R.id.background, "method 'autofocus'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.autofocus();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A second call to unbind fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so this binding no longer points to the
        // activity even while its fields are being reset.
        this.target = null;
        target.captureButton = null;
        target.preview = null;
        target.rectangleOverlay = null;
        target.firstSecondStepLayout = null;
        target.thirdStepLayout = null;
        target.firstStepDescription = null;
        target.secondStepDescription = null;
        target.thirdStepDescription = null;
        target.takePictureDescription = null;
        // Removing the listeners drops the anonymous listeners, which still hold the activity
        // captured as a final parameter.
        buttonCaptureView.setOnClickListener(null);
        buttonCaptureView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
