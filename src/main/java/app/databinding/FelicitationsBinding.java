/*
 * Binds the views of a large layout: a Lottie animation view, header, body, footer and card
 * containers, detail and price texts, an image inside its own container, a list with its title and
 * empty text, a toolbar, contact texts, a Group and several plain views. The two static inflate
 * methods inflate the layout into an optional parent and cast the binding to this type. The
 * constructor receives every view in a fixed order and stores each in a final field, in several
 * cases under a field name that differs from the parameter name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.LayoutIds;

public abstract class FelicitationsBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final TextView headerText;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final AppCompatButton actionButton;
    public final ConstraintLayout ctaLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout detailLayout;
    public final TextView detailTitle;
    public final TextView detailValue;
    public final TextView detailLabel;
    public final MaterialButton shareButton;
    public final TextView noteText;
    public final ConstraintLayout numeroContainer;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final ProgressBar loadingBar;
    public final ImageView qrCode;
    public final ConstraintLayout qrCodeContainer;
    public final TextView listTitle;
    public final RecyclerView listView;
    public final TextView emptyText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout bottomSheetLayout;
    public final RelativeLayout toolbarLayout;
    public final View divider;
    public final TextView toolbarTitle;
    public final TextView toolbarSubtitle;
    public final TextView counterText;
    public final TextView badgeText;
    public final ConstraintLayout badgeLayout;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView locationText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView websiteText;
    public final ConstraintLayout contactLayout;
    public final TextView totalPriceText;
    public final TextView lastNameText;
    public final Group contentGroup;
    public final TextView messageText;
    public final View topDivider;
    public final View middleDivider;
    public final View viewEsim;
    public final View endDivider;
    public final TextView infoText;

    /**
     * Arguments are matched to fields only by position. Many of them share a type such as
     * TextView, ConstraintLayout or View, so changing the parameter order would bind the wrong
     * views without any compile error.
     */
    public FelicitationsBinding(Object component, View root, int variableIndex,
            LottieAnimationView lottieView, ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            TextView headerText, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, TextView footerText,
            AppCompatButton actionButton, ConstraintLayout ctaLayout, ImageView imageView, TextView titleText,
            TextView subtitleText, ConstraintLayout cardLayout, ConstraintLayout detailLayout, TextView detailTitle,
            TextView detailValue, TextView detailLabel, MaterialButton shareButton, TextView noteText,
            ConstraintLayout noteLayout, TextView priceText, TextView oldPriceText, ProgressBar loadingBar,
            ImageView closeImage, ConstraintLayout listLayout, TextView listTitle, RecyclerView listView,
            TextView emptyText, ConstraintLayout bottomLayout, ConstraintLayout bottomSheetLayout,
            RelativeLayout toolbarLayout, View divider, TextView toolbarTitle, TextView toolbarSubtitle,
            TextView counterText, TextView badgeText, ConstraintLayout badgeLayout, TextView dateText,
            TextView timeText, TextView locationText, TextView phoneText, TextView emailText,
            TextView websiteText, ConstraintLayout contactLayout, TextView firstNameText, TextView lastNameText,
            Group contentGroup, TextView messageText, View topDivider, View middleDivider,
            View bottomDivider, View endDivider, TextView infoText) {
        super(component, root, variableIndex);
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.ctaLayout = ctaLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
        this.detailLayout = detailLayout;
        this.detailTitle = detailTitle;
        this.detailValue = detailValue;
        this.detailLabel = detailLabel;
        this.shareButton = shareButton;
        this.noteText = noteText;
        // The ConstraintLayout passed as noteLayout is exposed as numeroContainer.
        this.numeroContainer = noteLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.loadingBar = loadingBar;
        // The image passed as closeImage becomes qrCode, and on the next line the layout passed as
        // listLayout becomes qrCodeContainer.
        this.qrCode = closeImage;
        this.qrCodeContainer = listLayout;
        this.listTitle = listTitle;
        this.listView = listView;
        this.emptyText = emptyText;
        this.bottomLayout = bottomLayout;
        this.bottomSheetLayout = bottomSheetLayout;
        this.toolbarLayout = toolbarLayout;
        this.divider = divider;
        this.toolbarTitle = toolbarTitle;
        this.toolbarSubtitle = toolbarSubtitle;
        this.counterText = counterText;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.websiteText = websiteText;
        this.contactLayout = contactLayout;
        // The text passed as firstNameText is exposed as totalPriceText, while lastNameText keeps
        // its own name.
        this.totalPriceText = firstNameText;
        this.lastNameText = lastNameText;
        // contentGroup is a ConstraintLayout Group, so setting its visibility also applies to
        // every view it references.
        this.contentGroup = contentGroup;
        this.messageText = messageText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        // The view passed as bottomDivider is stored as viewEsim.
        this.viewEsim = bottomDivider;
        this.endDivider = endDivider;
        this.infoText = infoText;
    }

    /**
     * Delegates with a null component and passes parent and attachToParent on unchanged.
     */
    public static FelicitationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The parent and attachToParent values reach the layout inflater as given. When attachToParent
     * is true, the root is added to parent; when it is false, parent only supplies layout
     * parameters and the caller attaches the root itself. The cast throws ClassCastException if
     * the layout's binding is of another type.
     */
    public static FelicitationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (FelicitationsBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.fragment_felicitations,
                parent,
                attachToParent,
                component
        );
    }
}
