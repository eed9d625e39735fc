/*
 * Stores the views of a service detail screen. These are header, body, detail and footer
 * ConstraintLayouts, title, subtitle and five label texts, primary and secondary buttons, a chip
 * group, an item list, an icon, a chevron and three dividers. It is abstract, has no variables or
 * inflate method, and writes nothing into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class ServiceDetailBinding2 extends ViewDataBinding {
  public final MaterialButton secondaryButton;
  
  public final ConstraintLayout detailLayout;
  
  public final ImageView chevronIcon;
  
  public final TextView label2Text;
  
  public final TextView label5Text;
  
  public final ConstraintLayout footerLayout;
  
  public final ConstraintLayout bodyLayout;
  
  public final TextView label3Text;
  
  public final View firstDivider;
  
  public final View secondDivider;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final MaterialButton primaryButton;
  
  public final View thirdDivider;
  
  public final RecyclerView itemList;
  
  public final ChipGroup chipGroup;
  
  public final TextView label1Text;
  
  public final TextView label4Text;
  
  public final ImageView iconView;
  
  public final ConstraintLayout headerLayout;
  
  public ServiceDetailBinding2(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView1, MaterialButton paramMaterialButton1, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, MaterialButton paramMaterialButton2, TextView paramTextView2, View paramView1, View paramView2, ConstraintLayout paramConstraintLayout4, View paramView3, RecyclerView paramRecyclerView, ImageView paramImageView2, ChipGroup paramChipGroup, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7) {
    super(paramObject, paramView, paramInt);
    // Same-typed arguments go by number: paramTextView1 is titleText, 2 is subtitleText, and 3 to
    // 7 become label1Text to label5Text.
    this.titleText = paramTextView1;
    this.iconView = paramImageView1;
    this.primaryButton = paramMaterialButton1;
    // paramConstraintLayout1 to 4 become headerLayout, bodyLayout, footerLayout and detailLayout.
    // paramMaterialButton1 is primaryButton and 2 is secondaryButton.
    this.headerLayout = paramConstraintLayout1;
    this.bodyLayout = paramConstraintLayout2;
    this.footerLayout = paramConstraintLayout3;
    this.secondaryButton = paramMaterialButton2;
    this.subtitleText = paramTextView2;
    // paramView1 to 3 become firstDivider, secondDivider and thirdDivider, none of them the root
    // paramView. paramImageView1 is iconView and 2 is chevronIcon.
    this.firstDivider = paramView1;
    this.secondDivider = paramView2;
    this.detailLayout = paramConstraintLayout4;
    this.thirdDivider = paramView3;
    this.itemList = paramRecyclerView;
    this.chevronIcon = paramImageView2;
    this.chipGroup = paramChipGroup;
    this.label1Text = paramTextView3;
    this.label2Text = paramTextView4;
    this.label3Text = paramTextView5;
    this.label4Text = paramTextView6;
    this.label5Text = paramTextView7;
  }
}
