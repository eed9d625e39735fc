/*
 * Declares the views of an info layout for a concrete binding to supply: two barriers, several
 * cards, a flipper, a shimmer frame, text views and an icon, each kept in a final field. The
 * static inflate methods build the layout through ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class InfoLayoutBinding extends ViewDataBinding {
	public final Barrier topBarrier;

	public final Barrier bottomBarrier;

	public final ConstraintLayout rootLayout;

	public final TextView titleText;

	public final CardView topCard;

	public final CardView middleCard;

	public final ViewFlipper flipper;

	public final ImageView icon;

	public final FrameLayout frameContainer;

	public final CardView header;

	public final ShimmerFrameLayout shimmer;

	public final TextView subtitle;

	public final CardView card;

	public final TextView label;

	public final CardView footerCard;

	/**
	 * Stores each view argument in the field of the same name; a subclass must pass them in this
	 * parameter order.
	 */
	public InfoLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final Barrier topBarrier, final Barrier bottomBarrier, final ConstraintLayout rootLayout,
			final TextView titleText, final CardView topCard, final CardView middleCard, final ViewFlipper flipper,
			final ImageView icon, final FrameLayout frameContainer, final CardView header,
			final ShimmerFrameLayout shimmer, final TextView subtitle, final CardView card, final TextView label,
			final CardView footerCard) {
		// _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.topBarrier = topBarrier;
		this.bottomBarrier = bottomBarrier;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.topCard = topCard;
		this.middleCard = middleCard;
		this.flipper = flipper;
		this.icon = icon;
		this.frameContainer = frameContainer;
		this.header = header;
		this.shimmer = shimmer;
		this.subtitle = subtitle;
		this.card = card;
		this.label = label;
		this.footerCard = footerCard;
	}

	/**
	 * Always uses a null binding component. Call inflate(LayoutInflater, Object) to pass a specific one.
	 */
	public static InfoLayoutBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	public static InfoLayoutBinding inflate(final LayoutInflater inflater, final Object component) {
		// Inflates with no parent and attachToParent false, so the returned root is detached and
		// the caller must add it to a container. The cast throws ClassCastException if the
		// layout's binding is not an InfoLayoutBinding.
		return (InfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.eltara_info_layout, null,
				false, component);
	}
}
