/*
 * Binds an onboarding screen with a top back button, a language spinner area, and mobile and wifi
 * choice containers placed by five guidelines. It sets six fixed text keys on tagged text views.
 * The constructor resolves 22 slots with mapBindings, forwards them to the parent class in its own
 * parameter order, clears the lookup tags and calls invalidateAll. The only state is the single
 * dirty bit 0x1, which executeBindings reads and clears under the object's lock before setting the
 * keys. Variables and field changes are rejected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class OnboardingChoiceBinding extends HeaderGuidelinesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 7 to 21 are found by id. Slots 1 to 6 are the tagged TextViews set in
        // executeBindings, and slot 0 is the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.back_btn_top, 7);
        viewsWithIds.put(ViewIds.spinner_lang, 8);
        viewsWithIds.put(ViewIds.lang_tv, 9);
        viewsWithIds.put(ViewIds.title, 10);
        viewsWithIds.put(ViewIds.mobile_cl, 11);
        viewsWithIds.put(ViewIds.under_mobile_cl, 12);
        viewsWithIds.put(ViewIds.img_mobile, 13);
        viewsWithIds.put(ViewIds.wifi_cl, 14);
        viewsWithIds.put(ViewIds.under_wifi_cl, 15);
        viewsWithIds.put(ViewIds.img_wifi, 16);
        viewsWithIds.put(ViewIds.guideline_top, 17);
        viewsWithIds.put(ViewIds.bottom_guideLine, 18);
        viewsWithIds.put(ViewIds.start_guideline, 19);
        viewsWithIds.put(ViewIds.end_guideline, 20);
        viewsWithIds.put(ViewIds.begin_container_guideline, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public OnboardingChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root, six tagged text views and fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    public OnboardingChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four guidelines and a fifth later in the list share the type Guideline, so swapping two
        // slot numbers here would compile and run but attach the wrong guideline to the parent's
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.secondText.setTag(null);
        this.subtitleText.setTag(null);
        this.thirdText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // Without this call mDirtyFlags would stay at -1. hasPendingBindings would report work,
        // but the keys would be applied only when something else triggered a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The six keys depend on no data, so they are set together whenever bit 0x1 is present.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.captionText, "app_w_0016");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondText, "app_w_0015");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_w_0014");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdText, "app_w_0047");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.firstLabel, "app_w_0311");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondLabel, "app_w_0310");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }
}
