/*
 * Holds typed references to an image card with a close button, a guideline, a banner, a shaped
 * avatar, a badge and four texts, for a concrete data binding subclass. The constructor forwards
 * the component, root and observable field count to ViewDataBinding and stores each of the ten
 * views once in final fields; nothing here changes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Guideline middleGuide;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RelativeLayout badgeContainer;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView footerText;

    /**
     * The four TextView parameters are matched only by position, so a subclass must pass them in
     * exactly this order; a ShapeableImageView is also an ImageView, so bannerImage and
     * avatarImage could be swapped without a compile error.
     */
    public ImageCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , Guideline middleGuide
        , ImageView bannerImage
        , ConstraintLayout cardContainer
        , TextView titleText
        , TextView subtitleText
        , ShapeableImageView avatarImage
        , RelativeLayout badgeContainer
        , TextView badgeText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.middleGuide = middleGuide;
        this.bannerImage = bannerImage;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }
}
