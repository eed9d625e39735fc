/*
 * Binds an offer detail layout. The static inflate methods create it from
 * LayoutIds.fragment_convertin, and the constructor keeps each view in a final public field: the
 * back icon, a Group and a Barrier, texts, a RecyclerView of offers, a card, a
 * DisabledOfferInfoLayout, a progress bar and a NestedScrollView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.DisabledOfferInfoLayout;

public abstract class OfferDetailsBinding extends ViewDataBinding {


  public final ImageView backButton;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references, not of a single view.
   */
  public final Group balanceLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Barrier barrier;

  public final TextView priceText;

  public final TextView dateText;

  public final RecyclerView offersList;

  public final CardView card;

  public final TextView statusText;

  public final TextView convertinType;

  public final DisabledOfferInfoLayout disabledOfferInfo;

  public final TextView noteText;

  public final ImageView arrowIcon;

  public final ProgressBar progress;

  public final NestedScrollView scrollView;

  public final TextView emptyText;

  public OfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Group group, TextView titleText, TextView subtitleText, Barrier barrier,
      TextView priceText, TextView dateText, RecyclerView offersList, CardView card,
      TextView statusText, TextView amountText, DisabledOfferInfoLayout disabledOfferInfo,
      TextView noteText, ImageView arrowIcon, ProgressBar progressBar,
      NestedScrollView scrollView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Several fields take parameters of a different name: icon is stored as backButton, group as
    // balanceLayout, amountText as convertinType and progressBar as progress.
    this.backButton = icon;
    this.balanceLayout = group;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
    this.priceText = priceText;
    this.dateText = dateText;
    this.offersList = offersList;
    this.card = card;
    this.statusText = statusText;
    this.convertinType = amountText;
    this.disabledOfferInfo = disabledOfferInfo;
    this.noteText = noteText;
    this.arrowIcon = arrowIcon;
    this.progress = progressBar;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
  }

  /**
   * Delegates with a null component, so no DataBindingComponent is supplied to the inflated
   * binding.
   */
  public static OfferDetailsBinding inflate(LayoutInflater inflater) {
    // The default component is fetched but a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static OfferDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached from any parent (null parent, attachToParent false). The caller must place
    // the returned root in the view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_convertin, null, false, component);
  }
}
