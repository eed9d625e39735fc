/*
 * Holds final references to the views of one layout: a custom header view, a NestedScrollView, a
 * FrameLayout, two ConstraintLayout panels, seven text views, two images and a ProgressBar. As an
 * abstract ViewDataBinding it finds no views itself. A subclass collects them and passes them to
 * the constructor, which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class HeaderFormBinding2 extends androidx.databinding.ViewDataBinding {
    public final TextView actionTxt;

    public final ConstraintLayout containerSubscription;

    public final TextView dateText;

    public final ImageView icon;

    public final TextView statutTxt;

    public final TextView subtitleText;

    public final FrameLayout frame;

    /**
     * The custom header view is stored like any plain widget; this class calls nothing on it.
     */
    public final EltaRaHeader myinwiheader;

    public final ConstraintLayout panel;

    public final TextView pinText;

    public final ImageView image;

    public final TextView puk;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    public final TextView titleText;

    /**
     * The seven TextView parameters are matched by position only, so a swapped pair compiles but
     * puts text into the wrong view.
     */
    public HeaderFormBinding2(final Object bindingComponent, final View view, final int localFieldCount, final TextView actionTxt, final ConstraintLayout containerSubscription, final TextView dateText, final ImageView icon, final TextView statutTxt, final TextView subtitleText, final FrameLayout frame, final EltaRaHeader myinwiheader, final ConstraintLayout panel, final TextView pinText, final ImageView image, final TextView puk, final ProgressBar progress, final NestedScrollView scrollView, final TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.actionTxt = actionTxt;
        this.containerSubscription = containerSubscription;
        this.dateText = dateText;
        this.icon = icon;
        this.statutTxt = statutTxt;
        this.subtitleText = subtitleText;
        this.frame = frame;
        this.myinwiheader = myinwiheader;
        this.panel = panel;
        this.pinText = pinText;
        this.image = image;
        this.puk = puk;
        this.progress = progress;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
