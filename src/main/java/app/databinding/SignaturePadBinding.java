/*
 * Abstract binding for a signature sheet. It holds a SignaturePad view, title, message, label,
 * hint, status and submit texts, a close button, two guidelines, a Group, several ConstraintLayout
 * containers, a divider and two progress bars. The constructor maps each argument to one field and
 * binds no data. Three fields take an argument with a different name: header, progressLoader and
 * signatureContainer's neighbours in the parameter list are ordered unlike the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.github.gcacace.signaturepad.views.SignaturePad;

public abstract class SignaturePadBinding extends androidx.databinding.ViewDataBinding {

    public final Guideline bottomGuideline;
    public final ConstraintLayout buttonContainer;
    public final ImageButton closeButton;
    public final ConstraintLayout signatureContainer;
    /**
     * Receives the constructor's group argument, a constraint Group.
     */
    public final Group header;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView messageText;
    public final TextView titleText;
    public final View divider;
    public final SignaturePad signaturePad;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView submitText;
    public final ProgressBar progressBar;
    /**
     * Receives secondProgressBar; progressBar and progressLoader are two separate bars.
     */
    public final ProgressBar progressLoader;
    public final Guideline topGuideline;
    public final ConstraintLayout footerContainer;
    public final ConstraintLayout sheetContainer;

    /**
     * The parameter order (titleText first, divider last) differs from the field order, so
     * subclasses must pass views by this signature.
     */
    public SignaturePadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                        ImageButton closeButton, Guideline topGuideline, TextView messageText, ConstraintLayout buttonContainer,
                        ConstraintLayout signatureContainer, ImageView iconImage, TextView labelText, TextView hintText, Guideline bottomGuideline,
                        Group group, TextView statusText, ProgressBar progressBar, ProgressBar secondProgressBar, ConstraintLayout footerContainer,
                        SignaturePad signaturePad, TextView submitText, ConstraintLayout sheetContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.signatureContainer = signatureContainer;
        this.header = group;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.divider = divider;
        this.signaturePad = signaturePad;
        this.statusText = statusText;
        this.hintText = hintText;
        this.submitText = submitText;
        this.progressBar = progressBar;
        this.progressLoader = secondProgressBar;
        this.topGuideline = topGuideline;
        this.footerContainer = footerContainer;
        this.sheetContainer = sheetContainer;
    }
}
