/*
 * Base for a card binding that keeps three text views, an icon and the root ConstraintLayout in
 * final fields. It binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView valueText;

	public final ImageView icon;

	public final ConstraintLayout rootLayout;

	/**
	 * Subclasses pass the views in this order; the component, root and local field count go
	 * straight to ViewDataBinding.
	 */
	public CardInfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final TextView titleText, final TextView subtitleText, final TextView valueText, final ImageView icon,
			final ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.icon = icon;
		this.rootLayout = rootLayout;
	}
}
