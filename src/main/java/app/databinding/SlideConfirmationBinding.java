/*
 * Binds a slide-to-confirm layout with a RelativeLayout root. Five views are mapped by id into
 * slots 3 to 7, slots 1 and 2 hold two text views, and slot 0 holds the root. The cast views go to
 * CheckableItemBinding3's constructor. executeBindings() writes a fixed text key into each of the
 * two text views whenever invalidateAll() has set the single dirty bit. No variables or observable
 * fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SlideConfirmationBinding extends CheckableItemBinding3 {

    /**
     * No included layouts are declared, so mapBindings receives null.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Read by mapBindings to place the id-matched views into slots 3 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.backBtn, 3);
        viewIds.put(com.eltara.ma.app.ViewIds.click_container, 4);
        viewIds.put(com.eltara.ma.app.ViewIds.img_slide, 5);
        viewIds.put(com.eltara.ma.app.ViewIds.frame_icon, 6);
        // Slot 7 is the highest index, so the first constructor asks for an 8-slot array.
        viewIds.put(com.eltara.ma.app.ViewIds.confirmation_btn, 7);
    }

    /**
     * Assigned from slot 0 in the constructor, not passed to the parent.
     */
    public final RelativeLayout rootLayout;

    /**
     * All bits start set, and the constructor's call to invalidateAll() resets them to the single
     * bit 0x1.
     */
    public long dirtyFlags = -1;

    public SlideConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the views under root into 8 slots (indices 0 to 7) and delegates to the array
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    public SlideConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] are the text views that executeBindings() fills. Each cast
        // fails at runtime if the layout puts a different view type at that index.
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (RelativeLayout) bindings[4],
                (AppCompatCheckBox) bindings[7], (FrameLayout) bindings[6],
                (View) bindings[5],
                (TextView) bindings[1], (TextView) bindings[2]);
        // Slot 0 is the root view; its tag is cleared along with the two text views that get bound
        // values.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // firstText and secondText are inherited and were assigned by super() from slots 1 and 2,
        // so they are non-null here only if the layout supplied those views.
        firstText.setTag(null);
        secondText.setTag(null);
        // Links this binding to the root view so the data binding library can look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flag;
        // Snapshot and clear under the lock, so an invalidateAll() that arrives during the writes
        // below leaves its bit set for another pass.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x1, so both texts are set once. A second call
        // reads 0 and skips until invalidateAll() runs again.
        if ((flag & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(firstText, "app_sav_015");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(secondText, "app_sav_017");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial -1 before invalidateAll()
        // narrows it to 0x1.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the only bit this class uses, then asks the framework for a rebind.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No binding variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observable fields were declared, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
