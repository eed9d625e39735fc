/*
 * Binds a layout with a RelativeLayout root, a button, an icon frame, an icon and two text views,
 * and sets only the button's text, from a fixed key. The constructor maps the views, clears their
 * binding tags and calls invalidateAll, which marks bit 0 dirty and requests a rebind.
 * executeBindings then applies the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ActionButtonBinding extends TicketingResultPopupBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view that has only an ID to its slot in the bindings array. Slots 0 and 1 are not
     * listed here; they hold the root and the button, which are located by their binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor narrows
     * the flags to bit 0.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.icon_frame, 2);
        viewsWithIds.put(ViewIds.icon, 3);
        viewsWithIds.put(ViewIds.title, 4);
        viewsWithIds.put(ViewIds.description, 5);
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are read and cleared together under the lock, so an invalidation that
            // arrives while the text is being set leaves a fresh bit instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 0 is the only flag in use and only invalidateAll sets it, so the text is reapplied
        // only after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setButtonText(button, "app_club_inwi_037");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The array order differs from the parameter order. Slot 1 is the button, 2 the icon
        // frame, 3 the icon, 4 the title and 5 the description, as the ID table above assigns.
        super(bindingComponent, root, 0,
            (AppCompatButton) bindings[1],

            (TextView) bindings[5],
            (ImageView) bindings[3],
            (FrameLayout) bindings[2],
            (TextView) bindings[4]
        );
        // Clears the binding tags left on the button and root layout now that both are mapped.
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every ID is rejected.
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
