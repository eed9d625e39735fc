/*
 * Gives typed access to the views of the eltara_home_choose_canal_fragment layout and creates that
 * layout through two static inflate methods. The abstract class binds no data. A subclass supplies
 * the view instances to the constructor, which stores them. ViewDataBinding.inflateInternal builds
 * the concrete binding for LayoutIds.eltara_home_choose_canal_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * View references for the eltara_home_choose_canal_fragment layout. All 25 fields are final and
 * set once in the constructor.
 */
public abstract class EltaraHomeChooseCanalFragmentBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final RelativeLayout headerLayout;

  public final TextView subtitleText;

  public final TextView contactLine;

  public final TextView footerText;

  public final EltaRaHeader header;

  /**
   * A ViewFlipper shows one child at a time. Nothing in this class picks that child, so the code
   * holding the binding decides it.
   */
  public final ViewFlipper flipper;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ProgressBar progressOne;

  public final ProgressBar progressTwo;

  public final TextView labelOne;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout screenContainer;

  public final NestedScrollView scrollView;

  public final RelativeLayout sectionTwo;

  public final TextView labelTwo;

  public final ConstraintLayout stepperHeader;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final LinearLayout actionLayout;

  public EltaraHomeChooseCanalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView titleText, RelativeLayout headerLayout,
      TextView subtitleText, TextView bodyText, TextView footerText, EltaRaHeader header,
      ViewFlipper flipper, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ProgressBar progressOne, ProgressBar progressTwo, TextView labelOne,
      ConstraintLayout contentLayout, RelativeLayout sectionOne, NestedScrollView scrollView,
      RelativeLayout sectionTwo, TextView labelTwo, ConstraintLayout bottomLayout,
      TextView labelThree, TextView labelFour, TextView labelFive, LinearLayout actionLayout) {
    // Three parameters land in fields with other names: bodyText becomes contactLine, sectionOne
    // becomes screenContainer and bottomLayout becomes stepperHeader. Callers must match parameter
    // positions, not field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.contactLine = bodyText;
    this.footerText = footerText;
    this.header = header;
    this.flipper = flipper;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.labelOne = labelOne;
    this.contentLayout = contentLayout;
    this.screenContainer = sectionOne;
    this.scrollView = scrollView;
    this.sectionTwo = sectionTwo;
    this.labelTwo = labelTwo;
    this.stepperHeader = bottomLayout;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.actionLayout = actionLayout;
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  @NonNull
  public static EltaraHomeChooseCanalFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static EltaraHomeChooseCanalFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and attachToParent false, so the returned binding's root is
    // detached. The caller must add it to a hierarchy, for example by returning it from a
    // fragment's onCreateView.
    return ViewDataBinding.<EltaraHomeChooseCanalFragmentBinding>inflateInternal(inflater, LayoutIds.eltara_home_choose_canal_fragment, null, false, component);
  }
}
