/*
 * Concrete binding that maps a root ConstraintLayout plus six child views through mapBindings and
 * passes the children to RelativeItemBinding. On each rebind it sets one text on closeButton via
 * TextBindings, gated by dirty-flag bit 1, which invalidateAll sets. executeBindings reads and
 * clears the flags under the lock, then touches the view outside it. The layout takes no variables
 * and observes nothing, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OnboardingSlideBinding2 extends RelativeItemBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The ids map to slots 2 to 6. Slot 0 is the root, and slot 1 is filled by a view that
     * mapBindings finds through its binding tag rather than an id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.click_container, 2);
        viewsWithIds.put(ViewIds.img_slide, 3);
        viewsWithIds.put(ViewIds.icon, 4);
        viewsWithIds.put(ViewIds.title, 5);
        viewsWithIds.put(ViewIds.description1, 6);
    }

    public OnboardingSlideBinding2(final DataBindingComponent bindingComponent, final View view) {
        // The array size is 7: the root, the tagged view in slot 1 and the five mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock lets a concurrent invalidateAll set new bits that
        // the next pass will see, while the view work runs outside the lock.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both the initial -1L and invalidateAll's 1L include bit 1, so the text is set on the
        // first pass and after every invalidateAll.
        if ((flags & 1L) != 0L) {
            // text is resolved from a translation key
            TextBindings.setTextViewText(closeButton, "app_onb_009");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public OnboardingSlideBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The super call takes slots in the parent's parameter order (2, 1, 6, 4, 3, 5), and slot
        // 3 is passed as a plain View.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (ImageView) bindings[4], (View) bindings[3], (TextView) bindings[5]);
        // Clears the binding tag on closeButton once it has been found, as is done for the root
        // below.
        closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Comes last so the requested rebind runs against a fully set object and can write
        // closeButton's text.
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
