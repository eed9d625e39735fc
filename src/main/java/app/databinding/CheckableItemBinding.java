/*
 * Holds the seven views of a checkable list row as public final fields for subclasses and callers.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and stores each view as passed, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
	public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
	public final android.widget.TextView detailView;
	public final android.view.View dividerView;
	public final android.widget.ImageView iconView;
	public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
	public final android.widget.RelativeLayout containerLayout;
	public final android.widget.TextView titleView;

	/**
	 * Parameter order differs from field declaration order, so a subclass must pass the views in
	 * this constructor's order.
	 */
	public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, android.widget.RelativeLayout containerLayout
			, androidx.appcompat.widget.AppCompatCheckBox checkBox
			, android.widget.ImageView iconView
			, android.view.View dividerView
			, androidx.constraintlayout.widget.ConstraintLayout itemLayout
			, android.widget.TextView titleView
			, android.widget.TextView detailView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
		this.checkBox = checkBox;
		this.iconView = iconView;
		this.dividerView = dividerView;
		this.itemLayout = itemLayout;
		this.titleView = titleView;
		this.detailView = detailView;
	}
}
