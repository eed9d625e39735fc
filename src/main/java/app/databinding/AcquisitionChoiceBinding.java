/*
 * Holds typed references to the views of an acquisition choice screen and inflates that layout
 * into a binding. The three-argument inflate delegates to the four-argument one with a null
 * component, which passes the layout id to ViewDataBinding.inflateInternal and casts the result.
 * All fields are final and set once by the constructor, which a concrete subclass calls with views
 * it has already located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;

public abstract class AcquisitionChoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView choicesList;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final RelativeLayout listContainer;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final CardView choiceCard;
    @NonNull
    public final TextView footerText;

    /**
     * The constructor only forwards the component, root and observable field count to
     * ViewDataBinding and then stores each view; it does no lookup or null check of its own.
     */
    public AcquisitionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , RecyclerView choicesList
        , TextView headingText
        , RelativeLayout listContainer
        , ConstraintLayout bottomPanel
        , ImageButton closeButton
        , ImageView firstIcon
        , ImageView secondIcon
        , CardView choiceCard
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.choicesList = choicesList;
        this.headingText = headingText;
        this.listContainer = listContainer;
        this.bottomPanel = bottomPanel;
        this.closeButton = closeButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.choiceCard = choiceCard;
        this.footerText = footerText;
    }

    @NonNull
    public static AcquisitionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        // Passing null means this inflation runs without any binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AcquisitionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout id yields a binding of another class.
        // With attachToRoot false the inflated view is returned unattached, and root, when given,
        // only supplies the parent for layout parameters.
        return (AcquisitionChoiceBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_acquisition_choice, root, attachToRoot, bindingComponent);
    }
}
