/*
 * Abstract binding for a screen built around a custom header. The screen has two view flippers,
 * two switches, two recycler lists and three guidelines, along with many labels, images and
 * containers. Its only code is the constructor, which copies each argument into a public final
 * field. Two of these fields hold bindings of included switch-settings layouts rather than views,
 * so the views inside them are reached through those bindings. It sets no text and observes no
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class HeaderScreenBinding2 extends ViewDataBinding {
    public final TextView captionText;

    public final RelativeLayout bottomFrame;

    public final SwitchCompat mainSwitch;

    public final ConstraintLayout contentLayout;

    public final FrameLayout bannerFrame;

    /**
     * Holds the ConstraintLayout passed as innerLayout.
     */
    public final ConstraintLayout countriesLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final LinearLayout actionRow;

    public final TextView labelThree;

    /**
     * One of three Guideline references, with middleGuideline and bottomGuideline. Guidelines only
     * position other views inside a ConstraintLayout and draw nothing.
     */
    public final Guideline topGuideline;

    public final LinearLayout frameContainer;

    public final ImageView arrowImage;

    /**
     * Holds the ViewFlipper passed as bannerFlipper; mainFlipper is a separate flipper.
     */
    public final ViewFlipper flipper;

    public final ImageView avatarImage;

    public final EltaRaHeader headerView;

    public final ConstraintLayout headerLayout;

    public final ImageView badgeImage;

    public final ImageView closeImage;

    public final ImageView cartButton;

    public final ImageView editImage;

    /**
     * Holds the ImageView passed as iconImage.
     */
    public final ImageView imageProfile;

    /**
     * Holds the CardView passed as cardLayout.
     */
    public final CardView profileButton;

    public final ImageView logoImage;

    public final SwitchCompat secondSwitch;

    public final ViewFlipper mainFlipper;

    public final TextView labelFour;

    /**
     * Holds the ProgressBar passed as progressBar.
     */
    public final ProgressBar progress;

    /**
     * Holds the RelativeLayout passed as listContainer.
     */
    public final RelativeLayout resultContainer;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    /**
     * A nested binding for an included layout, not a view. Its views are reached through the
     * fields of this binding.
     */
    public final SwitchSettingsBinding2 switchSettings;

    /**
     * A second nested binding, of the variant type, for another included layout.
     */
    public final SwitchSettingsVariantBinding switchSettingsVariant;

    public final RelativeLayout overlayLayout;

    public final FrameLayout stackFrame;

    public final TextView subtitleText;

    public final View dividerView;

    public final Guideline middleGuideline;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final TextView titleText;

    public final TextView counterText;

    public final TextView footnoteText;

    public final TextView hintText;

    public final Guideline bottomGuideline;

    /**
     * Holds the TextView passed as descriptionText.
     */
    public final TextView totalText;

    public final ImageView shareImage;

    public final ImageView thumbImage;

    public final FrameLayout listFrame;

    /**
     * Holds the ConstraintLayout passed as footerLayout.
     */
    public final ConstraintLayout volteLayout;

    public final TextView valueText;

    /**
     * Arguments are matched by position only. Many of them share a type, such as the text views,
     * images, switches and guidelines, so passing two of the same type in swapped order still
     * compiles but wires the wrong view into a field. The int is the observable-field count handed
     * to ViewDataBinding.
     */
    public HeaderScreenBinding2(Object obj, View view, int i, TextView captionText, RelativeLayout bottomFrame, SwitchCompat mainSwitch, ConstraintLayout contentLayout, FrameLayout bannerFrame, ConstraintLayout innerLayout, TextView labelOne, TextView labelTwo, LinearLayout actionRow, TextView labelThree, Guideline topGuideline, LinearLayout frameContainer, ImageView arrowImage, ViewFlipper bannerFlipper, ImageView avatarImage, EltaRaHeader headerView, ConstraintLayout headerLayout, ImageView badgeImage, ImageView closeImage, ImageView cartButton, ImageView editImage, ImageView iconImage, CardView cardLayout, ImageView logoImage, SwitchCompat secondSwitch, ViewFlipper mainFlipper, TextView labelFour, ProgressBar progressBar, RelativeLayout listContainer, RecyclerView primaryList, RecyclerView secondaryList, SwitchSettingsBinding2 switchSettings, SwitchSettingsVariantBinding switchSettingsVariant, RelativeLayout overlayLayout, FrameLayout stackFrame, TextView subtitleText, View dividerView, Guideline middleGuideline, LinearLayout leftColumn, LinearLayout rightColumn, TextView titleText, TextView counterText, TextView footnoteText, TextView hintText, Guideline bottomGuideline, TextView descriptionText, ImageView shareImage, ImageView thumbImage, FrameLayout listFrame, ConstraintLayout footerLayout, TextView valueText) {
        super(obj, view, i);
        this.captionText = captionText;
        this.bottomFrame = bottomFrame;
        this.mainSwitch = mainSwitch;
        this.contentLayout = contentLayout;
        this.bannerFrame = bannerFrame;
        this.countriesLayout = innerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.actionRow = actionRow;
        this.labelThree = labelThree;
        this.topGuideline = topGuideline;
        this.frameContainer = frameContainer;
        this.arrowImage = arrowImage;
        this.flipper = bannerFlipper;
        this.avatarImage = avatarImage;
        this.headerView = headerView;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.closeImage = closeImage;
        this.cartButton = cartButton;
        this.editImage = editImage;
        this.imageProfile = iconImage;
        this.profileButton = cardLayout;
        this.logoImage = logoImage;
        this.secondSwitch = secondSwitch;
        this.mainFlipper = mainFlipper;
        this.labelFour = labelFour;
        this.progress = progressBar;
        this.resultContainer = listContainer;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.switchSettings = switchSettings;
        this.switchSettingsVariant = switchSettingsVariant;
        this.overlayLayout = overlayLayout;
        this.stackFrame = stackFrame;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.middleGuideline = middleGuideline;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.titleText = titleText;
        this.counterText = counterText;
        this.footnoteText = footnoteText;
        this.hintText = hintText;
        this.bottomGuideline = bottomGuideline;
        this.totalText = descriptionText;
        this.shareImage = shareImage;
        this.thumbImage = thumbImage;
        this.listFrame = listFrame;
        this.volteLayout = footerLayout;
        this.valueText = valueText;
    }
}
