/*
 * Binds a profile page layout directly on ViewDataBinding and exposes its title, badge, footer
 * texts, banner image and cancel button as final fields. The constructor fills the fields from the
 * 6-slot array that mapBindings builds using the ids below, then tags the root and requests a
 * bind. No values are bound, so the dirty flag is set by invalidateAll and cleared by
 * executeBindings with nothing else happening.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class ProfilePageBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps snake_case view ids to slots 1 through 5; the field assignments in the constructor
        // read these same slots.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.badge_text, 2);
        sViewsWithIds.put(R.id.banner_image, 3);
        sViewsWithIds.put(R.id.footer_text, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    /**
     * Each field is assigned once in the constructor from its slot and holds null if mapBindings
     * found no view for that id.
     */
    public final TextView titleText;
    public final TextView badgeText;
    public final ImageView bannerImage;
    public final TextView footerText;
    public final Button cancelButton;

    private long mDirtyFlags = -1;

    public ProfilePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfilePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound; the fields are set after super so
        // the superclass constructor never sees them.
        super(bindingComponent, root, 0);
        // The casts must match the layout's view types; slot 5 must be a Button, for example, or
        // construction throws ClassCastException.
        this.titleText = (TextView) bindings[1];
        this.badgeText = (TextView) bindings[2];
        this.bannerImage = (ImageView) bindings[3];
        this.footerText = (TextView) bindings[4];
        this.cancelButton = (Button) bindings[5];
        setRootTag(root);
        // Runs after every field is set and the root is tagged, so the scheduled bind sees a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
}
