/*
 * Connects RechargeActivity's annotated fields to views found under a root view. It routes clicks
 * on the add-line and back views to add_line and back through debounced listeners. The clicked
 * views are kept so that unbind can detach their listeners and null the activity's view fields.
 * unbind may run only once per binding.
 */
package ma.inwi.selfcaremobile.activity.recharge;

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

public class RechargeActivity_ViewBinding implements Unbinder {
    public RechargeActivity target;

    public View addNewLineClickView;
    public View backClickView;



    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity activity, View source) {
        this.target = activity;

        View view;

        activity.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
        activity.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
        activity.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
        // One lookup serves both the addNewLine field and its click handler, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
        activity.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
        addNewLineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.add_line();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannertitle = null;
        target.topBannerLayout = null;
        target.linesRecyclerView = null;
        target.addNewLine = null;

        // Listeners are removed so the views no longer reference the activity through these
        // callbacks.
        addNewLineClickView.setOnClickListener(null);
        addNewLineClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
