package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

/**
 * Binding for a 12-view layout. Every view goes to the InputFormBinding4 constructor, but
 * executeBindings() only writes text into titleText, subtitleText and hintText.
 */
public class PasswordScreenBinding extends InputFormBinding4  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIdsByIndex;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public PasswordScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 must be the highest index read from views (11) plus one, or the cast of
        // views[11] fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsByIndex));

    }

    public PasswordScreenBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (TextView) views[3]
                , (TextView) views[2]
                , (ImageView) views[5]
                , (ConstraintLayout) views[11]
                , (TextView) views[10]
                , (TextInputEditText) views[8]
                , (ConstraintLayout) views[6]
                , (ImageView) views[9]
                , (TextInputLayout) views[7]
                , (TextView) views[1]
                , (View) views[4]
        );

        // Every bit set, so any flag test in executeBindings() passes until the first pass clears
        // them.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Resets dirtyFlags to exactly 1 before calling requestRebind(), so the first
        // executeBindings() still writes the three texts.
        invalidateAll();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        // Indexes 0 to 3 have no id entry here: they are the root and the three text views whose
        // tags the constructor clears.
        ids.put(ViewIds.view, 4);
        ids.put(ViewIds.image, 5);
        ids.put(ViewIds.password_container, 6);
        ids.put(ViewIds.password_layout, 7);
        ids.put(ViewIds.password, 8);
        ids.put(ViewIds.password_error_ic, 9);
        ids.put(ViewIds.message_error_text_view, 10);
        ids.put(ViewIds.loading, 11);
        viewIdsByIndex = ids;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock, so an invalidateAll() during the writes below leaves a
        // fresh flag instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0 is ever set by invalidateAll(). The keys are constants, so they are rewritten
        // only after construction or a later invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_prof_011");
            TextBindings.setTextViewText(this.subtitleText, "app_prof_009");
            TextBindings.setTextViewText(this.hintText, "app_prof_008");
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
