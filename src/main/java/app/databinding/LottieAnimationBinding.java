/*
 * Keeps final references to a Lottie animation view, two ConstraintLayout containers, an icon and
 * two TextViews of one layout, all set once by the constructor over ViewDataBinding. This class
 * neither loads, starts nor stops the animation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public final ConstraintLayout contentContainer;

    public final TextView titleText;

    public final ConstraintLayout footerContainer;

    public final ImageView iconImage;

    public final TextView subtitleText;

    /**
     * Arguments bind by position, and the two ConstraintLayouts and two TextViews are interleaved,
     * so a swap compiles but binds the wrong view.
     */
    public LottieAnimationBinding(Object root, View rootView, int intValue, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView2) {
        super(root, rootView, intValue);
        this.animationView = lottieAnimationView;
        this.contentContainer = constraintLayout;
        this.titleText = textView;
        this.footerContainer = constraintLayout2;
        this.iconImage = imageView;
        this.subtitleText = textView2;
    }
}
