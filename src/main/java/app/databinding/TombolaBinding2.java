/*
 * Connects a game-screen layout with a scroll area, lists, a countdown and history controls to the
 * fields of HeaderListBinding. The screen includes two other layouts whose bindings become the
 * header and footer fields. Construction maps 37 slots: included layouts in slots 5 and 6, tagged
 * text views in slots 1 to 4 and ID-matched views in slots 7 to 36. It then registers the two
 * included bindings as children and invalidates everything. Each binding pass writes four fixed
 * text keys on this level and then runs the pending bindings of both included layouts, so
 * invalidateAll and hasPendingBindings also cover the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TombolaBinding2 extends HeaderListBinding  {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 37 slots as the bindings array so that every slot index has an entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Declares that the view in slot 0 (the root) contains two included layouts, with their
        // bindings stored in slots 5 and 6 and created from the two layout IDs given, in the same
        // order as the names.
        sIncludes.setIncludes(0, 
            new String[] {"containt_spiner", "containt_gadeaux_failure"},
            new int[] {5, 6},
            new int[] {com.eltara.ma.app.LayoutIds.containt_spiner,
                com.eltara.ma.app.LayoutIds.containt_gadeaux_failure});
        // Slots 7 to 36 are resolved by view ID; the index numbers here must match the indices the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.visitor_hint_container, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_image, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_title, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_arrow, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.backBtn, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_notification, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_profile_container, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_profile, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_view, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.recyclers_container, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.tombola_cl, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.tombola_container, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_service, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.detail_service, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.footer_cl, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view, 23);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view_jeux, 24);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.balance_name_text, 25);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.historic_btn_img, 26);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.time_cl, 27);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress_countdown, 28);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.timer_text, 29);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.club_inwi_list, 30);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.historique_container, 31);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.start_guideline, 32);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.end_guideline, 33);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.screen_background, 34);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.separator, 35);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;
    @NonNull
    public final android.widget.TextView titleText10;
    @NonNull
    public final android.widget.TextView subtitleText;

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public TombolaBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots for indices 0 to 36; the same table and include description are passed to
        // mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public TombolaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each included binding. Slots 5 and
        // 6 hold binding objects rather than views, so they are cast to the two binding classes;
        // the 34 arguments must follow the superclass order exactly.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (app.databinding.LottieAnimationBinding) bindings[6]
            , (app.databinding.RecyclerSectionBinding) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ProgressBar) bindings[36]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[28]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[34]
            , (android.widget.ScrollView) bindings[16]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Registers both included bindings as children of this binding, which ties their rebinds
        // to this one; header and footer must already be set by the superclass constructor, so
        // this comes after the super call.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        // The root plus the title and subtitle views in slots 1 and 4 are declared here rather
        // than in the superclass.
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.titleText10 = (android.widget.TextView) bindings[1];
        this.titleText10.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        // These two inherited text views are the remaining tagged views, so their tags are cleared
        // too.
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        setRootTag(root);
        // Marks this level and both included layouts dirty before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for this layout's own texts, above the two low bits that match
                // the count of 2 given to the superclass.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children here means that a single invalidateAll refreshes the whole
        // screen, including both included layouts.
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this level first, then each included binding; pending work anywhere makes the
        // result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; the children's flags are not touched here because
            // each one manages its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 triggers the four text writes; a pass caused only by child changes skips
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText10, "app_ci_007");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_ci_036");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textFourth, "app_ci_030");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textFifth, "app_ci_027");
        }
        // Runs each included binding's pending work in the same pass, after this level's texts, so
        // the children do not need separate scheduling.
        executeBindingsOn(footer);
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared at this level, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false even for the two observed local fields, so a change in an included binding
        // never marks this level dirty.
        return false;
    }
}
