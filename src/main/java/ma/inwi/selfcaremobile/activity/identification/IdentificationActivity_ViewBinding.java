/*
 * Connects an IdentificationActivity to its banner views with ButterKnife. It fills the activity's
 * line list, banner title, banner layout and add-line fields from a root view. It also wires
 * clicks on the add-line view and the back button to add_line and back. unbind clears those fields
 * and listeners, and may be called only once.
 */
package ma.inwi.selfcaremobile.activity.identification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class IdentificationActivity_ViewBinding implements Unbinder {

    public IdentificationActivity target;
    /**
     * These are kept so that unbind can remove the click listeners it set.
     */
    public View addNewLineView;
    public View backBtnView;

    @UiThread
    public IdentificationActivity_ViewBinding(IdentificationActivity target) {
        // The decor view serves as the root, so every id in the activity's window can be looked
        // up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
        this.target = target;

        View view;
        target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
        target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
        target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
        // The add-line view is both a bound field and a click target, so one lookup serves both
        // and the result is then cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
        target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
        addNewLineView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so add_line is not
        // called twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_line();
            }
        });
        // The back button only has a click handler, and no field stores it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentificationActivity target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.linesRecyclerView = null;
        target.bannertitle = null;
        target.topBannerLayout = null;
        target.addNewLine = null;
        // Detaching the listeners releases the anonymous listeners, which hold the activity they
        // captured.
        addNewLineView.setOnClickListener(null);
        addNewLineView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
