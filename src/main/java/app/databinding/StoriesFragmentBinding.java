/*
 * Binds the fragment_stories layout: a flipper, two images, a Media3 PlayerView, a shimmer
 * placeholder and a ComposeView, stored as final fields. The static inflate methods inflate that
 * layout without a parent. The one-argument method passes a null binding component on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class StoriesFragmentBinding extends ViewDataBinding {

    public final ViewFlipper viewFlipper;

    public final ImageView imageView1;

    public final ImageView imageView2;

    /**
     * PlayerView only renders; it shows nothing until a Player is assigned to it, and it does not
     * release that player itself.
     */
    public final PlayerView playerView;

    public final LinearLayout linearLayout;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A ComposeView shows Jetpack Compose content only after setContent is called on it, so this
     * field stays empty until the holder supplies that content.
     */
    public final ComposeView storyContainer;

    /**
     * shimmerFrameLayout is stored as shimmerLayout and composeView as storyContainer; the two
     * ImageView arguments share a type, so their order decides which field holds which view.
     */
    public StoriesFragmentBinding(Object obj, View view, int i, ViewFlipper viewFlipper, ImageView imageView1, ImageView imageView2, PlayerView playerView, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, ComposeView composeView) {
        super(obj, view, i);
        this.viewFlipper = viewFlipper;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.playerView = playerView;
        this.linearLayout = linearLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.storyContainer = composeView;
    }

    public static StoriesFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The cast depends on LayoutIds.fragment_stories mapping to a binding of this type; with no
     * parent, the caller must attach the returned root.
     */
    public static StoriesFragmentBinding inflate(LayoutInflater layoutInflat, Object obj) {
        return (StoriesFragmentBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.fragment_stories, null, false, obj);
    }
}
