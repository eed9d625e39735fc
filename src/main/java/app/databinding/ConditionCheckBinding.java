/*
 * Binds a settings-toggle layout made of a switch, a check box and two text views, and writes one
 * fixed string into the subtitle text. The constructor locates the views, clears their lookup tags
 * and calls invalidateAll, which sets dirty bit 1 and schedules a rebind. executeBindings later
 * takes and clears the flags under the object's lock and sets the text only when bit 1 was among
 * them. The layout declares no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ConditionCheckBinding extends SettingsToggleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Gives the bindings-array slot for each view that has an id but no binding expression; slots
     * 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.condition_check_box, 2);
        sViewsWithIds.put(ViewIds.subtitle, 3);
        sViewsWithIds.put(ViewIds.blockmodem, 4);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with 1,
     * the only bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public ConditionCheckBinding(DataBindingComponent bindingComponent, View root) {
        // Builds five slots: the root at 0, text views at 1 and 3, the check box at 2 and the
        // switch at 4, which matches the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ConditionCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[4]
                , (CheckBox) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the binding tags on the two views that carried them; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;

        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        if ((dirtyFlags & 1L) != 0) {
            TextBindings.setTextViewText(this.subtitleText, "app_sub_134");

        }

    }

    @Override
    protected boolean onFieldChange(int index, Object object, int flag) {
        // this layout observes no fields
        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
