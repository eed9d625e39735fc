/*
 * Maps nine id-tagged views of a header card (an action button, title and subtitle texts, a
 * content frame, an EltaRaHeader, two images, a root layout and a footer text) into a ten-slot
 * array and passes them to CampusSwapResultBinding. The view in slot 0 has its plain tag cleared
 * before the binding attaches itself to root. Only a dirty flag is kept afterwards, and nothing is
 * bound during a pass.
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
import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class HeaderCardBinding extends CampusSwapResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its array slot. For example, R.id.header goes to slot 4 and becomes the
     * fourth view argument, cast to EltaRaHeader.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.backIcon, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.iconView, 7);
        sViewsWithIds.put(R.id.rootLayout, 8);
        sViewsWithIds.put(R.id.footerText, 9);
    }

    private long mDirtyFlags = -1;

    public HeaderCardBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0, which has no id here, and the nine mapped slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeaderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[3],
                (EltaRaHeader) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7],
                (RelativeLayout) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Runs after the tag of the slot 0 view has been cleared, so that only this binding's root
        // tag is set from here on.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does for this layout.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
