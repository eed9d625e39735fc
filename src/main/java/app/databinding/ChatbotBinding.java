/*
 * Binds a chatbot screen layout from three slots. Slot 1 (a ComposeView) and slot 2 (a
 * ProgressBar) go to ChatbotBindingBase, and slot 0, the ConstraintLayout root, becomes
 * rootLayout. No values are bound, so the rebind cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ChatbotBinding extends ChatbotBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.chatbot, 1);
        viewsIdMap.put(ViewIds.progress, 2);
    }

    public final ConstraintLayout rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public ChatbotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIdMap));
    }

    public ChatbotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at ViewIds.chatbot is not a ComposeView, or the view at ViewIds.progress is
        // not a ProgressBar, the cast throws ClassCastException.
        super(bindingComponent, root, 0, (ComposeView) bindings[1], (ProgressBar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind. After this, hasPendingBindings returns false until
        // invalidateAll sets the flag to 1 again.
        synchronized (this) {
            this.dirtyFlags = 0;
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
