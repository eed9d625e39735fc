/*
 * Base for a binding that keeps an image view, four constraint guidelines and a VideoView in final
 * fields; it binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class VideoGuidelinesBinding extends ViewDataBinding {
	public final ImageView backButton;

	public final Guideline startGuideline;

	public final Guideline topGuideline;

	public final Guideline endGuideline;

	public final Guideline bottomGuideline;

	public final VideoView videoView;

	/**
	 * The first view parameter is named thumbnail but is stored as backButton; subclasses pass the
	 * views in this order.
	 */
	public VideoGuidelinesBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final ImageView thumbnail, final Guideline startGuideline, final Guideline topGuideline,
			final Guideline endGuideline, final Guideline bottomGuideline, final VideoView videoView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = thumbnail;
		this.startGuideline = startGuideline;
		this.topGuideline = topGuideline;
		this.endGuideline = endGuideline;
		this.bottomGuideline = bottomGuideline;
		this.videoView = videoView;
	}
}
