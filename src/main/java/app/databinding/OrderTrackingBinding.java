/*
 * Stores final references to the views of one large layout. These include date and state text
 * views, line and point Views, ImageViews, several ConstraintLayout cards, two ProgressBars, a
 * Group, a Barrier, two Guidelines and a Button. The constructor is its only behaviour: a subclass
 * passes every view by position and each is assigned to a field once. Several parameters have
 * names that differ from the field they fill, so a field must be traced through the assignment
 * list, not found by its parameter name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

public abstract class OrderTrackingBinding extends androidx.databinding.ViewDataBinding {
    public final TextView containerTitle;

    /**
     * The only ImageButton parameter, so a position mistake involving it fails to compile. It is
     * filled from the btnClose parameter.
     */
    public final ImageButton backButton;

    public final View vLineRed1;

    public final View vLineRed3;

    /**
     * guideEnd is a Barrier, so its position follows the views it references, while the two
     * Guidelines stay at fixed offsets.
     */
    public final Barrier guideEnd;

    public final Guideline guideLinePoint1;

    public final TextView txtDate;

    public final ConstraintLayout contentLayout;

    public final ImageView closePreviewButton;

    public final ImageView rectoDeleteButton;

    public final ImageView versoDeleteButton;

    public final View vLinePoint1;

    public final TextView txtDate1;

    public final TextView txtDate2;

    public final ConstraintLayout documentOptionsCard;

    public final ConstraintLayout documentOptionsLayout;

    public final Guideline topGuideline;

    /**
     * header is a ConstraintLayout Group, so setting its visibility changes every view it
     * references, not just one.
     */
    public final Group header;

    public final ImageView image1;

    public final ImageView image2;

    public final TextView txtEtat1;

    public final TextView txtEtat2;

    public final LinearLayout documentOptionButton;

    public final LinearLayout tipsConfirmButton;

    public final LinearLayout tipsRetryButton;

    public final ConstraintLayout previewLayout;

    public final ImageView previewImage;

    /**
     * stepProgressBar comes from progressBar1 and progressLoader from progressBar2. Swapping the
     * two compiles silently.
     */
    public final ProgressBar stepProgressBar;

    public final ProgressBar progressLoader;

    public final ConstraintLayout rectoScanCard;

    public final ConstraintLayout tipsCard;

    public final ConstraintLayout tipsLayout;

    public final View vLineBlue1;

    public final View vLineBlue2;

    public final ImageView imageV4;

    public final ImageView imageV5;

    public final TextView stepCountText;

    public final ConstraintLayout containerV4;

    public final ConstraintLayout containerV6;

    public final TextView txtDateV2;

    public final TextView txtDateV3;

    public final TextView txtDateV4;

    public final TextView txtDateV5;

    public final TextView txtDateV6;

    public final TextView txtDateV7;

    public final TextView txtDateV8;

    public final ConstraintLayout versoScanCard;

    /**
     * nextButton is the only Button parameter, so its position is checked by type.
     */
    public final android.widget.Button nextButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView changeContactTitleText;

    /**
     * Takes 47 views by position, many of the same type (TextView, ImageView, ConstraintLayout,
     * View). A swapped pair compiles but wires the wrong view. The order does not follow the
     * numeric suffixes, so match it against the fields, not
     * the names.
     */
    public OrderTrackingBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView containerTitle, final ImageButton btnClose, final View vLineRed1, final View vLineRed3, final Barrier guideEnd, final Guideline guideLinePoint1, final TextView txtDate, final ConstraintLayout contentLayout, final ImageView closePreviewButton, final ImageView imageV2, final ImageView imageV3, final View vLinePoint1, final TextView txtDate1, final TextView txtDate2, final ConstraintLayout documentOptionsCard, final ConstraintLayout documentOptionsLayout, final Guideline topGuideline, final Group etat3, final ImageView image1, final ImageView image2, final TextView txtEtat1, final TextView txtEtat2, final LinearLayout documentOptionButton, final LinearLayout tipsConfirmButton, final LinearLayout tipsRetryButton, final ConstraintLayout previewLayout, final ImageView previewImage, final ProgressBar progressBar1, final ProgressBar progressBar2, final ConstraintLayout containerV2, final ConstraintLayout tipsCard, final ConstraintLayout tipsLayout, final View vLineBlue1, final View vLineBlue2, final ImageView imageV4, final ImageView imageV5, final TextView txtV3, final ConstraintLayout containerV4, final ConstraintLayout containerV6, final TextView txtDateV2, final TextView txtDateV3, final TextView txtDateV4, final TextView txtDateV5, final TextView txtDateV6, final TextView txtDateV7, final TextView txtDateV8, final ConstraintLayout containerTrackingText, final android.widget.Button nextButton, final TextView titleText, final TextView subtitleText, final TextView changeContactTitleText) {
        super(bindingComponent, view, localFieldCount);
        this.containerTitle = containerTitle;
        // Renamed on assignment: the btnClose parameter fills backButton.
        this.backButton = btnClose;
        this.vLineRed1 = vLineRed1;
        this.vLineRed3 = vLineRed3;
        this.guideEnd = guideEnd;
        this.guideLinePoint1 = guideLinePoint1;
        this.txtDate = txtDate;
        this.contentLayout = contentLayout;
        this.closePreviewButton = closePreviewButton;
        // imageV2 and imageV3 fill rectoDeleteButton and versoDeleteButton, while imageV4 and
        // imageV5 keep their names.
        this.rectoDeleteButton = imageV2;
        this.versoDeleteButton = imageV3;
        this.vLinePoint1 = vLinePoint1;
        this.txtDate1 = txtDate1;
        this.txtDate2 = txtDate2;
        this.documentOptionsCard = documentOptionsCard;
        this.documentOptionsLayout = documentOptionsLayout;
        this.topGuideline = topGuideline;
        // The etat3 parameter fills header, and nothing in its name points to the Group type.
        this.header = etat3;
        this.image1 = image1;
        this.image2 = image2;
        this.txtEtat1 = txtEtat1;
        this.txtEtat2 = txtEtat2;
        this.documentOptionButton = documentOptionButton;
        this.tipsConfirmButton = tipsConfirmButton;
        this.tipsRetryButton = tipsRetryButton;
        this.previewLayout = previewLayout;
        this.previewImage = previewImage;
        this.stepProgressBar = progressBar1;
        this.progressLoader = progressBar2;
        // containerV2 fills rectoScanCard, whereas containerV4 and containerV6 keep their names.
        this.rectoScanCard = containerV2;
        this.tipsCard = tipsCard;
        this.tipsLayout = tipsLayout;
        this.vLineBlue1 = vLineBlue1;
        this.vLineBlue2 = vLineBlue2;
        this.imageV4 = imageV4;
        this.imageV5 = imageV5;
        // txtV3 fills stepCountText. It is a different TextView from txtDateV3, which is passed
        // just after it.
        this.stepCountText = txtV3;
        this.containerV4 = containerV4;
        this.containerV6 = containerV6;
        this.txtDateV2 = txtDateV2;
        this.txtDateV3 = txtDateV3;
        this.txtDateV4 = txtDateV4;
        this.txtDateV5 = txtDateV5;
        this.txtDateV6 = txtDateV6;
        this.txtDateV7 = txtDateV7;
        this.txtDateV8 = txtDateV8;
        // containerTrackingText is a ConstraintLayout and fills versoScanCard, not a text field.
        this.versoScanCard = containerTrackingText;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.changeContactTitleText = changeContactTitleText;
    }
}
