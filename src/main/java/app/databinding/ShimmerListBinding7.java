/*
 * Abstract holder for a list layout's ten views: a back button, a constraint Barrier, a text named
 * emptyText, a RecyclerView, a header LinearLayout, a status text, a progress bar, a
 * ShimmerFrameLayout, a content container and a footer text. The constructor stores each argument
 * in the field of the same name, and a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * A Barrier draws nothing; it only positions other ConstraintLayout children from the views it
   * references. Holding it here lets code change those references at runtime.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView footerText;

  public ShimmerListBinding7(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton, @NonNull Barrier contentBarrier,
      @NonNull TextView emptyText, @NonNull RecyclerView listView,
      @NonNull LinearLayout headerLayout, @NonNull TextView statusText,
      @NonNull ProgressBar loadingProgress, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull RelativeLayout contentContainer, @NonNull TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentBarrier = contentBarrier;
    this.emptyText = emptyText;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.loadingProgress = loadingProgress;
    this.shimmerContainer = shimmerContainer;
    this.contentContainer = contentContainer;
    this.footerText = footerText;
  }
}
