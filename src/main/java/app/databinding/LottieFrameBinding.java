/*
 * Holds a LottieAnimationView and a FrameLayout from one inflated layout, each stored once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class LottieFrameBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final LottieAnimationView animationView;

    /**
     * The animation view comes first and the container second. Their types differ, so passing them
     * swapped fails to compile.
     */
    public LottieFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LottieAnimationView animationView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.container = container;
    }
}
