/*
 * Holds typed references to a section layout with a dismiss area, a dropdown built from constraint
 * layouts, a manage button, a list, two icons and three texts, for a concrete data binding
 * subclass. MainScreenBinding keeps an instance of it as sectionBinding, so there these views are
 * reached through that field. The constructor forwards the component, root and observable field
 * count to ViewDataBinding and stores the eleven views once in final fields.
 */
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

public abstract class RecyclerSectionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout dismissArea;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ConstraintLayout linesDropdown;
    @NonNull
    public final MaterialButton manageLinesButton;
    @NonNull
    public final ConstraintLayout spinnerChoice;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ImageView spinnerArrow;
    @NonNull
    public final ImageView subscriptionIcon;
    @NonNull
    public final TextView offerNameText;
    @NonNull
    public final TextView linePlaceholder;
    @NonNull
    public final TextView mdnText;

    /**
     * Three ConstraintLayout and three TextView parameters are matched only by position; a
     * subclass passing them in another order would bind the wrong views without a compile error.
     */
    public RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout dismissArea
        , ConstraintLayout topContainer
        , ConstraintLayout linesDropdown
        , MaterialButton manageLinesButton
        , ConstraintLayout spinnerChoice
        , RecyclerView itemsList
        , ImageView spinnerArrow
        , ImageView subscriptionIcon
        , TextView offerNameText
        , TextView linePlaceholder
        , TextView mdnText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissArea = dismissArea;
        this.topContainer = topContainer;
        this.linesDropdown = linesDropdown;
        this.manageLinesButton = manageLinesButton;
        this.spinnerChoice = spinnerChoice;
        this.itemsList = itemsList;
        this.spinnerArrow = spinnerArrow;
        this.subscriptionIcon = subscriptionIcon;
        this.offerNameText = offerNameText;
        this.linePlaceholder = linePlaceholder;
        this.mdnText = mdnText;
    }
}
