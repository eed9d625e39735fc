/*
 * Maps a video screen: a constraint-layout root holding a video view, a back button and four
 * guidelines. No data is bound; construction maps seven views, clears the root's tag, calls
 * setRootTag and calls invalidateAll, and executeBindings only resets the dirty flags. Playback
 * and button handling belong to the code that uses the exposed views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class VideoPlayerBinding extends VideoGuidelinesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * All six child views are id-only, in slots 1 to 6, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.video_player, 1);
        sViewsWithIds.put(ViewIds.back_btn, 2);
        sViewsWithIds.put(ViewIds.top_guideline, 3);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 4);
        sViewsWithIds.put(ViewIds.start_guideline, 5);
        sViewsWithIds.put(ViewIds.end_guideline, 6);
    }

    public long mDirtyFlags = -1L;
    /**
     * The root is kept here because the superclass constructor receives only the six child views.
     */
    public final ConstraintLayout rootLayout;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, match the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: back button at slot 2 first, then the
        // four guidelines, then the video view at slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[6]
                , (Guideline) bindings[5]
                , (Guideline) bindings[3]
                , (VideoView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No view depends on the flags, so resetting them is all a rebind does and
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
