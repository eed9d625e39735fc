/*
 * Holds final references to a form's views: header and content layouts placed between two
 * guidelines, title and subtitle texts, an icon, a progress bar and an action text. The abstract
 * class just stores what its constructor receives. A subclass passes the views in parameter order
 * and does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final TextView titleView;

    /**
     * Parameter order differs from field order. A subclass must follow it, because the two
     * Guidelines, two ConstraintLayouts and three TextViews could be swapped without any type
     * error.
     */
    public GuidelineFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline topGuideline, TextView titleView, TextView subtitleView
            , ConstraintLayout headerLayout, ConstraintLayout contentLayout
            , Guideline bottomGuideline, ImageView iconView, ProgressBar progressBar
            , TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bottomGuideline = bottomGuideline;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.actionView = actionView;
    }
}
