/*
 * Binds three fixed texts onto a layout built around a ViewFlipper, a progress bar and a
 * TouchWebView. The constructor hands nine slots to the superclass, keeps the root RelativeLayout,
 * and clears the binding tags on the root and three text views. invalidateAll sets bit 0x1 of
 * dirtyFlags under the instance lock and requests a rebind. That bit makes executeBindings write a
 * key string to titleText, subtitleText and errorText through TextBindings.setTextViewText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class WebViewBinding4 extends ClubCguBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slots 0 to 3 come from binding tags. These ids fill 4 to 8, so mapBindings is sized 9.
        sparseViewIds.put(ViewIds.flipper, 4);
        sparseViewIds.put(ViewIds.progress, 5);
        sparseViewIds.put(ViewIds.web_view_container, 6);
        sparseViewIds.put(ViewIds.web_view, 7);
        // This id is taken from the app's R class rather than ViewIds. It only has to match the
        // back button's id in the inflated layout for slot 8 to be filled.
        sparseViewIds.put(com.eltara.ma.app.R.id.back_button, 8);
    }

    public WebViewBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sparseViewIds));
    }

    public WebViewBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ViewFlipper) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (com.eltara.ma.app.common.design.customViews.TouchWebView) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[8]
        );


        // Slots 1 to 3 are the three tagged text views and slot 0 is the root, so these four
        // setTag(null) calls clear every tag mapBindings matched.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Unlike the other roots in this package, this one is cast to RelativeLayout. The cast
        // must match the layout's top element or construction throws ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // By now dirtyFlags holds its initializer value of -1. invalidateAll replaces it with 0x1
        // so the first pass writes the three texts.
        invalidateAll();
    }

    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    /**
     * Internal implementation
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen under one lock, so an invalidation from another thread
            // is never lost between reading and clearing the flags.
            this.dirtyFlags = 0;
        }
        // The three texts share this one bit, so they are rewritten together and only after an
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_club_inwi_040");
            TextBindings.setTextViewText(this.subtitleText, "app_club_inwi_039");
            TextBindings.setTextViewText(this.errorText, "app_club_inwi_038");

        }
    }


    /**
     * Flag to detect if data has been changed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Notify that data has been changed and update the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids exist for this layout, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
