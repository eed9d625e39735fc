/*
 * Binds a 16-slot layout whose views include a custom EltaRaHeader, a scroll view, image icons and
 * a progress bar. The constructor maps the tree, forwards slots 1–15 to the superclass in its
 * parameter order, keeps the root in its own field, clears binding tags and calls invalidateAll().
 * State is one dirty bit under the instance lock; executeBindings() snapshots it and, when it is
 * set, writes one fixed key into dateText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Binds 16 slots. The root is at 0, one tagged text view is at 1, and slots 2–15 are located by
 * the ids below. Only slot 1 receives text in executeBindings().
 */
public class OtpReceiveBinding extends IdentityConfirmTypeBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table for slots 2–15; slot 1 is absent because that view is found by its tag
     * instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Begins at -1, all bits set; only bit 0 is ever tested, and invalidateAll() narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(ViewIds.header, 2);
        viewsWithIds.put(ViewIds.title, 3);
        viewsWithIds.put(ViewIds.description, 4);
        viewsWithIds.put(ViewIds.scroll_view, 5);
        viewsWithIds.put(ViewIds.receive_otp_layout, 6);
        viewsWithIds.put(ViewIds.receive_code, 7);
        viewsWithIds.put(ViewIds.contact_line, 8);
        viewsWithIds.put(ViewIds.icon_otp, 9);
        viewsWithIds.put(ViewIds.separator_layout, 10);
        viewsWithIds.put(ViewIds.imageView2, 11);
        viewsWithIds.put(ViewIds.cin_layout, 12);
        viewsWithIds.put(ViewIds.cin, 13);
        viewsWithIds.put(ViewIds.icon_cin, 14);
        viewsWithIds.put(ViewIds.progress, 15);
    }

    public OtpReceiveBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: the root, one tagged view and fourteen id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    public OtpReceiveBinding(DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
        // Slot 2 is cast to EltaRaHeader; the header view in the layout must be that class, or
        // this throws ClassCastException.
        super(bindingComponent, view, 0,
                (TextView) bindings[13],
                (RelativeLayout) bindings[12],
                (TextView) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (EltaRaHeader) bindings[2],
                (ImageView) bindings[14],
                (ImageView) bindings[9],
                (ImageView) bindings[11],
                (ProgressBar) bindings[15],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[6],
                (NestedScrollView) bindings[5],
                (RelativeLayout) bindings[10],
                (TextView) bindings[3]);
        // dateText must be non-null here, meaning mapBindings must have found its slot.
        this.dateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last so the fields are ready before the scheduled rebind writes to dateText.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock. An invalidateAll() during binding sets the bit again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Worked case: flags of 1 from the constructor give 1 & 0x1 = 1, so the text is set;
        // afterwards the stored flags are 0 and later passes skip it.
        if ((dirtyFlags & 0x1L) != 0) {

            // Bind All Text
            TextBindings.setTextViewText(this.dateText, "app_chn_contact_009");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
