/*
 * Binds a list screen inflated from LayoutIds.fragment_club_inwi_lists, with four shimmer loaders,
 * a CardView, two text buttons, a ViewFlipper and a RecyclerView. Either static inflate method
 * returns a cast instance whose final fields the constructor filled. Several constructor
 * parameters have other names than the fields they fill, so argument position, not name, decides
 * which view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class ClubListsBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout advantagesLoader;

  @NonNull
  public final CardView emptyList;

  @NonNull
  public final TextView buyPremium;

  @NonNull
  public final TextView button;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final ShimmerFrameLayout kdoHistoryLoader;

  @NonNull
  public final ShimmerFrameLayout clubShimmer2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout pointsLoader;

  @NonNull
  public static ClubListsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ClubListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back unattached and the layout
    // parameters on its root element are ignored, so the caller must add getRoot() to a container;
    // the cast fails if the layout yields another binding type.
    return (ClubListsBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.fragment_club_inwi_lists, null, false, component);
  }

  public ClubListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout allClubShimmerViewLayout, CardView allSubscriptions, TextView buyPremium,
      TextView button, ViewFlipper clubFlipper, ShimmerFrameLayout clubShimmer1,
      ShimmerFrameLayout clubShimmer2, RecyclerView rvAllClub,
      ShimmerFrameLayout titleShimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Example of the renaming: the fifth view argument, clubFlipper, lands in contentFlipper, and
    // the eighth, rvAllClub, lands in list.
    this.advantagesLoader = allClubShimmerViewLayout;
    this.emptyList = allSubscriptions;
    this.buyPremium = buyPremium;
    this.button = button;
    this.contentFlipper = clubFlipper;
    this.kdoHistoryLoader = clubShimmer1;
    this.clubShimmer2 = clubShimmer2;
    this.list = rvAllClub;
    this.pointsLoader = titleShimmerLayout;
  }
}
