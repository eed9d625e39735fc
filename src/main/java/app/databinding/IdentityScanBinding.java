/*
 * Holds final references to the views of an identity-scan fragment layout: a custom header, a
 * progress bar, and two image areas, each with a label and a separate success image. Static
 * factories inflate that layout into a binding. Inflation builds the concrete subclass, whose
 * constructor chains here to store each view; callers then use the fields and attach the root view
 * themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class IdentityScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout frameIcon;

  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView rectoSuccess;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout versoContainer;

  @NonNull
  public final ImageView verso;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView versoSuccess;

  /**
   * Several fields take a different name from their parameter: frameLayout1, progressBar1,
   * imageView4, relativeLayout2, imageView5 and imageView6 fill frameIcon, progress, rectoSuccess,
   * versoContainer, verso and versoSuccess, so take care when reordering.
   */
  public IdentityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ImageView imageView1, TextView textView2, FrameLayout frameLayout1,
      EltaRaHeader header, ConstraintLayout constraintLayout1, ImageView imageView2,
      ProgressBar progressBar1, RelativeLayout relativeLayout1, ImageView imageView3,
      TextView textView3, ImageView imageView4, TextView textView4, RelativeLayout relativeLayout2,
      ImageView imageView5, TextView textView5, ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.frameIcon = frameLayout1;
    this.header = header;
    this.constraintLayout1 = constraintLayout1;
    this.imageView2 = imageView2;
    this.progress = progressBar1;
    this.relativeLayout1 = relativeLayout1;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.rectoSuccess = imageView4;
    this.textView4 = textView4;
    this.versoContainer = relativeLayout2;
    this.verso = imageView5;
    this.textView5 = textView5;
    this.versoSuccess = imageView6;
  }

  /**
   * Convenience overload for the common case: it delegates to the two-argument form with a null
   * component.
   */
  @NonNull
  public static IdentityScanBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static IdentityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view is inflated detached; the caller
    // must add getRoot() to a container or return it from onCreateView.
    return ViewDataBinding.<IdentityScanBinding>inflateInternal(inflater, LayoutIds.fragment_eltara_identity_scan, null, false, component);
  }
}
