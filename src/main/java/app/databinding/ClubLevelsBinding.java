/*
 * Holds the views of the club levels layout: a card with title, level and points texts, a status
 * chip, two linear progress indicators and several icons, plus a TabLayout and a ViewPager2. The
 * class only keeps references. It does not link the tabs to the pager or write any value into the
 * views. Both inflate methods reach inflateInternal with no parent and no attaching, and the
 * one-argument form supplies a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class ClubLevelsBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  
  public final Barrier barrier;
  
  public final ImageView logoImage;
  
  public final ImageView badgeIcon;
  
  public final ImageView arrowIcon;
  
  public final ImageView leadingIcon;
  
  public final TextView levelText;
  
  public final TextView titleText;
  
  public final TextView pointsText;
  
  public final ViewPager2 viewPager;
  
  public final LinearProgressIndicator primaryProgress;
  
  public final TabLayout tabLayout;
  
  public final Chip statusChip;
  
  public final View divider;
  
  public final ImageView trophyIcon;
  
  public final LinearProgressIndicator secondaryProgress;
  
  public final ImageView starIcon;
  
  public ClubLevelsBinding(Object paramObject, View paramView, int paramInt, ViewPager2 paramViewPager2, ImageView paramImageView1, ImageView paramImageView2, LinearProgressIndicator paramLinearProgressIndicator1, ImageView paramImageView3, ImageView paramImageView4, LinearProgressIndicator paramLinearProgressIndicator2, ImageView paramImageView5, ImageView paramImageView6, MaterialCardView paramMaterialCardView, TextView paramTextView1, Barrier paramBarrier, Chip paramChip, TextView paramTextView2, TextView paramTextView3, View paramView1, TabLayout paramTabLayout) {
    // Arguments are matched by position within each type. paramImageView1 to 6 become logoImage,
    // leadingIcon, badgeIcon, trophyIcon, starIcon and arrowIcon. paramLinearProgressIndicator1 is
    // primaryProgress and 2 is secondaryProgress. paramTextView1 to 3 become titleText, levelText
    // and pointsText.
    super(paramObject, paramView, paramInt);
    this.viewPager = paramViewPager2;
    this.logoImage = paramImageView1;
    this.leadingIcon = paramImageView2;
    this.primaryProgress = paramLinearProgressIndicator1;
    this.badgeIcon = paramImageView3;
    this.trophyIcon = paramImageView4;
    this.secondaryProgress = paramLinearProgressIndicator2;
    this.starIcon = paramImageView5;
    this.arrowIcon = paramImageView6;
    this.cardView = paramMaterialCardView;
    this.titleText = paramTextView1;
    // barrier is kept even though a Barrier only positions other views and holds no content of its
    // own.
    this.barrier = paramBarrier;
    this.statusChip = paramChip;
    this.levelText = paramTextView2;
    this.pointsText = paramTextView3;
    this.divider = paramView1;
    this.tabLayout = paramTabLayout;
  }
  
  public static ClubLevelsBinding inflate(LayoutInflater paramLayoutInflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component. Use inflate(LayoutInflater, Object) to supply one.
    return inflate(paramLayoutInflater, null);
  }
  
  public static ClubLevelsBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // The layout is inflated without a parent and is not attached, so the caller places the
    // returned root. paramObject becomes the binding component.
    return (ClubLevelsBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.fragment_club_inwi_levels, null, false, paramObject);
  }
}
