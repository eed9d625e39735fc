/*
 * Abstract binding that holds ten views of one layout, all passed in by a subclass and kept in
 * final fields. They are an icon, four ConstraintLayout panels, a Guideline and four TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ConstraintLayout firstPanel;
    public final ConstraintLayout secondPanel;
    public final ConstraintLayout thirdPanel;
    public final TextView titleText;
    public final ConstraintLayout footerPanel;
    public final Guideline guideline;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * Arguments are positional. The four panels share a type, as do the four TextViews, so the
     * compiler does not check their order against the subclass call.
     */
    public GuidelineBinding(Object component, View root, int localFieldCount,
            ImageView icon, ConstraintLayout firstPanel,
            ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
            TextView titleText, ConstraintLayout footerPanel,
            Guideline guideline, TextView primaryText,
            TextView secondaryText, TextView tertiaryText) {
        // Only component, root and localFieldCount reach ViewDataBinding.
        super(component, root, localFieldCount);
        this.icon = icon;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.titleText = titleText;
        this.footerPanel = footerPanel;
        this.guideline = guideline;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }


}
