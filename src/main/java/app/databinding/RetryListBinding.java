/*
 * Keeps the views of a list screen in public final fields assigned once by the constructor. The
 * screen has a RecyclerView in a ConstraintLayout inside a ScrollView, a separate RelativeLayout
 * with a title and message, a submit button and a progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class RetryListBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public final MaterialButton submitButton;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final RelativeLayout errorLayout;

    public final ScrollView scrollView;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * The parameter button is stored as submitButton and progressBar as progress. titleText and
     * messageText are adjacent TextViews, so passing them swapped compiles and exchanges the two
     * texts.
     */
    public RetryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialButton button, RelativeLayout errorLayout, TextView titleText,
                               TextView messageText, ConstraintLayout contentLayout, RecyclerView recyclerView,
                               ProgressBar progressBar, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = button;
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progress = progressBar;
        this.scrollView = scrollView;
    }
}
