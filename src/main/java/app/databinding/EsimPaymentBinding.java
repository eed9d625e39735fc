/*
 * Binds an eSIM payment layout under a NestedScrollView to the view fields of
 * FelicitationsBinding. When a rebind runs, it writes fixed key strings into twelve views, two of
 * them buttons. The short constructor maps 54 slots. The long one passes fifty-three views to the
 * parent, keeps the root, clears the binding tags of slots 0 to 12 and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. Only bit 0x1 is tested, so every write happens together or none does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class EsimPaymentBinding extends FelicitationsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.container, 13);
        sViewsWithIds.put(ViewIds.space, 14);
        sViewsWithIds.put(ViewIds.delete_image, 15);
        sViewsWithIds.put(ViewIds.delete_text, 16);
        sViewsWithIds.put(ViewIds.description_text, 17);
        sViewsWithIds.put(ViewIds.qr_code_container, 18);
        sViewsWithIds.put(ViewIds.qr_code, 19);
        sViewsWithIds.put(ViewIds.second_container, 20);
        sViewsWithIds.put(ViewIds.first_texts, 21);
        sViewsWithIds.put(ViewIds.title_payment, 22);
        sViewsWithIds.put(ViewIds.sub_title_payment, 23);
        sViewsWithIds.put(ViewIds.fms, 24);
        sViewsWithIds.put(ViewIds.view, 25);
        sViewsWithIds.put(ViewIds.second_texts, 26);
        sViewsWithIds.put(ViewIds.frais_livraison, 27);
        sViewsWithIds.put(ViewIds.view1, 28);
        sViewsWithIds.put(ViewIds.third_texts, 29);
        sViewsWithIds.put(ViewIds.titlefmd, 30);
        sViewsWithIds.put(ViewIds.frais_livraisonfmd, 31);
        sViewsWithIds.put(ViewIds.total_container, 32);
        sViewsWithIds.put(ViewIds.sub_title2, 33);
        sViewsWithIds.put(ViewIds.total_txtv, 34);
        sViewsWithIds.put(ViewIds.esim_container, 35);
        sViewsWithIds.put(ViewIds.numero_container, 36);
        sViewsWithIds.put(ViewIds.numero_value, 37);
        sViewsWithIds.put(ViewIds.view_esim, 38);
        sViewsWithIds.put(ViewIds.code_pin_container, 39);
        sViewsWithIds.put(ViewIds.code_pin, 40);
        sViewsWithIds.put(ViewIds.code_pin_value, 41);
        sViewsWithIds.put(ViewIds.view_esim_2, 42);
        sViewsWithIds.put(ViewIds.code_puk_container, 43);
        sViewsWithIds.put(ViewIds.code_puk, 44);
        sViewsWithIds.put(ViewIds.code_puk_value, 45);
        sViewsWithIds.put(ViewIds.shipping_icon, 46);
        sViewsWithIds.put(ViewIds.animationView, 47);
        sViewsWithIds.put(ViewIds.tutorial_title, 48);
        sViewsWithIds.put(ViewIds.tutorial_description, 49);
        sViewsWithIds.put(ViewIds.recycler_view, 50);
        sViewsWithIds.put(ViewIds.progress_bar, 51);
        sViewsWithIds.put(ViewIds.tutorial_layout, 52);
        sViewsWithIds.put(ViewIds.info_text, 53);
    }

    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public EsimPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the highest slot, 53 for info_text, plus one. Adding an id-mapped view means
        // extending both the table and this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    public EsimPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so slots appear out of sequence. For
        // example, the first argument is slot 47, the view mapped under animationView, cast to
        // LottieAnimationView, and slot 52 arrives as a ConstraintLayout Group. Five plain View
        // arguments come from slots 14, 25, 28, 38 and 42. Each cast must match the parent's
        // declared type at that position.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (android.widget.TextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[31]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[37]
                , (android.widget.ProgressBar) bindings[51]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[50]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[49]
                , (androidx.constraintlayout.widget.Group) bindings[52]
                , (android.widget.TextView) bindings[48]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[42]
                , (android.widget.TextView) bindings[53]
        );
        // Twelve tagged views plus the root have their tags cleared, which covers slots 0 to 12.
        // The id-mapped slots carry no binding tag.
        this.actionButton.setTag(null);
        this.shareButton.setTag(null);
        // The NestedScrollView root is the one view held by this class rather than the parent.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.noteText.setTag(null);
        this.priceText.setTag(null);
        this.listTitle.setTag(null);
        this.emptyText.setTag(null);
        this.toolbarTitle.setTag(null);
        this.badgeText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // invalidateAll comes after all fields are set, so the first rebind can reach every view
        // it writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one step under the lock. The twelve writes then run
        // outside it, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When bit 0x1 is set, all twelve views are written. When it is clear, executeBindings
        // does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The two buttons go through their own TextBindings helpers instead of
            // setTextViewText. actionButton and emptyText are given the same key string.
            TextBindings.setButtonText(this.actionButton, "app_sub_232");
            TextBindings.setMaterialButtonText(this.shareButton, "app_acqu_esim_type_018");
            TextBindings.setTextViewText(this.noteText, "app_acqu_esim_type_017");
            TextBindings.setTextViewText(this.priceText, "app_sub_281");
            TextBindings.setTextViewText(this.listTitle, "app_acqu_esim_type_019");
            TextBindings.setTextViewText(this.emptyText, "app_sub_232");
            TextBindings.setTextViewText(this.toolbarTitle, "app_sub_238");
            TextBindings.setTextViewText(this.badgeText, "app_sub_227");
            TextBindings.setTextViewText(this.dateText, "app_sub_198");
            TextBindings.setTextViewText(this.timeText, "app_sub_229");
            TextBindings.setTextViewText(this.locationText, "app_esim_039");
            TextBindings.setTextViewText(this.phoneText, "app_esim_040");
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always false: the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: nothing observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
