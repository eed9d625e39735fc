/*
 * Binds a detail layout built around a RecyclerView, with header and footer containers, a loading
 * ProgressBar and text, two Guidelines, a Barrier and a Group. The constructor hands the
 * component, root and local field count to ViewDataBinding and then stores twenty-three view
 * arguments in final fields in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Views constrained to this Barrier follow whichever referenced view currently extends furthest.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout componentsHolder;

  @NonNull
  public final TextView contentTexts1;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Guideline sideGuide;

  /**
   * header is a Group filled from the argument group7; its visibility overrides that of each view
   * it references.
   */
  @NonNull
  public final Group header;

  /**
   * Rows appear only once an adapter and a LayoutManager are set; an adapter with zero items draws
   * a blank list, so any empty message has to be toggled on its own.
   */
  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView subtitleTexts1;

  /**
   * loadingBar is filled from loadingTextProgress and logoImage from iconView3; apart from header,
   * every other field keeps its argument name.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  @NonNull
  public final View tabView1;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView labelText;

  public RecyclerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView iconView3, Barrier barrier, Guideline topGuide,
      TextView contentText, ConstraintLayout componentsHolder, TextView contentTexts1,
      TextView loadingText, Guideline sideGuide, Group group7, RecyclerView recyclerView3,
      TextView subtitleText, TextView subtitleTexts1, ProgressBar loadingTextProgress,
      ConstraintLayout footer, TextView titleText, ConstraintLayout layout7,
      ConstraintLayout layout8, View tabView1, TextView emptyText, TextView countText,
      TextView secondText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.logoImage = iconView3;
    this.barrier = barrier;
    this.topGuide = topGuide;
    this.contentText = contentText;
    this.componentsHolder = componentsHolder;
    this.contentTexts1 = contentTexts1;
    this.loadingText = loadingText;
    this.sideGuide = sideGuide;
    this.header = group7;
    this.recyclerView3 = recyclerView3;
    this.subtitleText = subtitleText;
    this.subtitleTexts1 = subtitleTexts1;
    this.loadingBar = loadingTextProgress;
    this.footer = footer;
    this.titleText = titleText;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.tabView1 = tabView1;
    this.emptyText = emptyText;
    this.countText = countText;
    this.secondText = secondText;
    this.labelText = labelText;
  }
}
