/*
 * Binds the main navigation layout to typed views without binding any data. mapBindings collects
 * 28 slots, and every one, the root included, is passed to MainNavigationBinding, so this class
 * keeps no view fields of its own. After construction, the rebind cycle only sets dirtyFlags to 1
 * in invalidateAll and back to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eltara.ma.app.ViewIds;

public class MainBinding extends MainNavigationBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.image_logo, 1);
        viewsIdMap.put(ViewIds.flipper, 2);
        viewsIdMap.put(ViewIds.container, 3);
        viewsIdMap.put(ViewIds.hello_text, 4);
        viewsIdMap.put(ViewIds.profile_name, 5);
        viewsIdMap.put(ViewIds.shimmer, 6);
        viewsIdMap.put(ViewIds.hello_text_placeholder, 7);
        viewsIdMap.put(ViewIds.profile_name_placeholder, 8);
        viewsIdMap.put(ViewIds.page_name, 9);
        viewsIdMap.put(ViewIds.image_notification, 10);
        viewsIdMap.put(ViewIds.text_notification_, 11);
        viewsIdMap.put(ViewIds.chat_bot_icon, 12);
        viewsIdMap.put(ViewIds.image_favoris, 13);
        viewsIdMap.put(ViewIds.image_profile_container, 14);
        viewsIdMap.put(ViewIds.image_profile, 15);
        viewsIdMap.put(ViewIds.top_view_dim, 16);
        viewsIdMap.put(ViewIds.frag_content, 17);
        viewsIdMap.put(ViewIds.navigation, 18);
        viewsIdMap.put(ViewIds.underline, 19);
        viewsIdMap.put(ViewIds.bottom_view_dim, 20);
        viewsIdMap.put(ViewIds.bottom_panier, 21);
        viewsIdMap.put(ViewIds.slide, 22);
        viewsIdMap.put(ViewIds.open_panier, 23);
        viewsIdMap.put(ViewIds.progress, 24);
        // Slots 25 to 27 use R.id keys and the rest use ViewIds. Slot 0 has no entry because it
        // holds the root.
        viewsIdMap.put(com.eltara.ma.app.R.id.header_anchor, 25);
        viewsIdMap.put(com.eltara.ma.app.R.id.expanded_header, 26);
        viewsIdMap.put(com.eltara.ma.app.R.id.expanded_header_background, 27);
    }

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: the root at 0 plus the 27 id-mapped views at 1 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsIdMap));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the fifth argument, a ConstraintLayout, rather than kept
        // here. Arguments follow the super constructor's order, with slot 21 first and slot 27
        // last. A view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[21], (View) bindings[20], (ImageButton) bindings[12], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (ViewFlipper) bindings[2], (FrameLayout) bindings[17], (TextView) bindings[4], (CardView) bindings[7], (ImageButton) bindings[13], (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[15], (CardView) bindings[14], (BottomNavigationView) bindings[18], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[5], (CardView) bindings[8], (ProgressBar) bindings[24], (ShimmerFrameLayout) bindings[6], (View) bindings[22], (TextView) bindings[11], (View) bindings[16], (View) bindings[19], (View) bindings[25], (View) bindings[26], (View) bindings[27]);
        // mainLayout is inherited. The super constructor must have assigned it, or this throws
        // NullPointerException.
        this.mainLayout.setTag(null);
        // Registers this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind. Since nothing is bound, that pass only
        // clears the flag.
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
            // Only dirtyFlags is checked: it is 1 after invalidateAll and 0 after executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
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
        // No observable is watched, so no field change ever triggers a rebind, and the result is
        // always false.
        return false;
    }
}
