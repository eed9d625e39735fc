package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a section with a list. A subclass supplies the views and the binding.
 */
public abstract class RecyclerSectionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView subheadingText;
    @NonNull
    public final TextView captionText;

    /**
     * Positional parameters with repeated types: three ConstraintLayouts, three TextViews and two
     * ImageViews. A swap compiles but binds the wrong view.
     */
    public RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , ConstraintLayout topContainer
        , ConstraintLayout contentContainer
        , MaterialButton actionButton
        , ConstraintLayout bottomContainer
        , RecyclerView itemsList
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView headingText
        , TextView subheadingText
        , TextView captionText
    ) {
        // Fields are unset during the super call and are assigned only afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.topContainer = topContainer;
        this.contentContainer = contentContainer;
        this.actionButton = actionButton;
        this.bottomContainer = bottomContainer;
        this.itemsList = itemsList;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.captionText = captionText;
    }
}
