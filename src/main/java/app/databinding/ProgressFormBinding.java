/*
 * Abstract binding holding eleven views, each passed by a subclass and stored in a final field.
 * They are seven TextViews, a back ImageButton, two Guidelines and a ProgressBar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressFormBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final ImageButton backButton;
    public final Guideline startGuideline;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final Guideline endGuideline;
    public final TextView fourthLabel;
    public final ProgressBar progressBar;
    public final TextView footerText;

    /**
     * Seven of the arguments are TextViews spread among the other views. The compiler checks only
     * the positions of the ImageButton, Guidelines and ProgressBar, so a shifted TextView argument
     * binds the wrong label.
     */
    public ProgressFormBinding(Object component, View root, int localFieldCount,
            TextView firstText, TextView secondText,
            ImageButton backButton, Guideline startGuideline,
            TextView firstLabel, TextView secondLabel,
            TextView thirdLabel, Guideline endGuideline,
            TextView fourthLabel, ProgressBar progressBar,
            TextView footerText) {
        // ViewDataBinding keeps component, root and field count; the views are held only in these
        // fields.
        super(component, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.backButton = backButton;
        this.startGuideline = startGuideline;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.endGuideline = endGuideline;
        this.fourthLabel = fourthLabel;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }


}
