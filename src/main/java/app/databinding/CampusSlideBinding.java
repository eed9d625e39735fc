/*
 * Binds a fixed confirmation layout: the constructor finds nine views, passes them to the parent's
 * fields and calls invalidateAll. The next executeBindings pass then writes four localized
 * strings, looked up by key, into two buttons and two text views. The layout has no variables, so
 * only invalidateAll marks it dirty, and the texts are written again only after another
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class CampusSlideBinding extends ConfirmCampusSwapBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, placed in slots 5 to 8 of the bindings array;
     * slots 0 to 4 hold the root and the four tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.slide, 5);
        sViewsWithIds.put(ViewIds.ic_back, 6);
        sViewsWithIds.put(ViewIds.frame_icon, 7);
        sViewsWithIds.put(ViewIds.icon, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces this with the single bit 0x1.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout root;

    public CampusSlideBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives while
        // the texts are being written sets a bit that is kept for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setButtonText(this.button, "app_campus_008");
            TextBindings.setButtonText(this.cancelButton, "app_campus_007");
            TextBindings.setTextViewText(this.titleText, "app_campus_006");
            TextBindings.setTextViewText(this.messageText, "app_campus_005");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CampusSlideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot 1 is the message text, slot 2 the title text, slot 3 the cancel button and slot 4
        // the main button; slots 5 to 8 are the id-mapped views and slot 0 is the root layout.
        super(bindingComponent, root,
                0, (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[7],
                (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[8],
                (android.view.View) bindings[5], (android.widget.TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to find these views.
        this.button.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first executeBindings writes the texts.
        invalidateAll();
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
