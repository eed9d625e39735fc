/*
 * Declares an abstract ViewDataBinding base that exposes ten views of a screen as public final
 * fields: a back button, three images, two text views, a container and four guidelines. Subclasses
 * pass the views and the local field count to the constructor, which forwards the binding
 * component, the root and the count to ViewDataBinding and then stores each view. The fields are
 * assigned once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView mainImage;

  protected GuidelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      Guideline guidelineTop,
      Guideline guidelineBottom,
      TextView label,
      ImageView secondaryImage,
      TextView subtitle,
      RelativeLayout container,
      Guideline guidelineStart,
      Guideline guidelineEnd,
      ImageView mainImage) {
    // The base class must be initialised first. Only the binding component, root and field count
    // go up; the views stay in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.label = label;
    this.secondaryImage = secondaryImage;
    this.subtitle = subtitle;
    this.container = container;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.mainImage = mainImage;
  }
}
