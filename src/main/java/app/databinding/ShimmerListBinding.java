package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerSectionBinding lineHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContent;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View spacer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View line;

  @NonNull
  public final View bottomDivider;

  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, TextView subtitleText, FrameLayout container,
      RecyclerSectionBinding lineHeader, RecyclerView recyclerView, View divider,
      Guideline startGuideline, ConstraintLayout contentLayout, ConstraintLayout mainLayout,
      ConstraintLayout topLayout, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, CardView cardView, RecyclerView secondRecyclerView,
      TextView emptyText, ConstraintLayout bottomLayout, ProgressBar progressBar,
      RelativeLayout relativeLayout, View overlay, NestedScrollView scrollView, View separator,
      ShimmerFrameLayout shimmerLoading, ShimmerFrameLayout shimmerContent, TextView priceText,
      View spacer, Guideline endGuideline, TextView label1, TextView label2, TextView label3,
      TextView label4, Guideline middleGuideline, TextView noteText, View line,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.lineHeader = lineHeader;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.startGuideline = startGuideline;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.imageProfile = thirdImage;
    this.cardView = cardView;
    this.secondRecyclerView = secondRecyclerView;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
    this.progress = progressBar;
    this.relativeLayout = relativeLayout;
    this.overlay = overlay;
    this.scrollView = scrollView;
    this.separator = separator;
    this.shimmerLayout = shimmerLoading;
    this.shimmerContent = shimmerContent;
    this.priceText = priceText;
    this.spacer = spacer;
    this.endGuideline = endGuideline;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.middleGuideline = middleGuideline;
    this.noteText = noteText;
    this.line = line;
    this.bottomDivider = bottomDivider;
  }
}
