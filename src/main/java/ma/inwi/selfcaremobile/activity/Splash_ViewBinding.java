/*
 * Fills Splash.splashImage with the required splash_image view and sets the field back to null on
 * unbind.
 */
package ma.inwi.selfcaremobile.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class Splash_ViewBinding implements Unbinder {
    public Splash target;

    @UiThread
    public Splash_ViewBinding(Splash target) {
        // Uses the window decor view as the source, so the layout must already be set, as onCreate
        // does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Splash_ViewBinding(Splash target, View source) {
        this.target = target;

        target.splashImage = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Splash target = this.target;
        // The target is set to null at the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.splashImage = null;
    }
}
