/*
 * Binds a TicketingItem and a TicketingListener to a ticket card. The setters record dirty bits,
 * and executeBindings turns the item into localized name, description and place texts, a formatted
 * date, two images, and the text key, enabled state and click listener of subtitleView. Clicks go
 * through a ClickHandler built in the constructor into _internalCallbackOnClick, which hands the
 * current item to the listener. Setters, executeBindings and hasPendingBindings share mDirtyFlags
 * under the binding's lock. Bit 0x1 marks a new listener, 0x2 a new item and 0x4 a full refresh,
 * and executeBindings sets higher bits to record which branches apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import util.DateFormatter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.TicketingItem;
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener;

public class TicketingItemBinding2 extends TicketingItemBinding implements ClickHandler.ClickListener {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view IDs to slots 8 to 11. The other slots collected by mapBindings have no entry
   * here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.category_icon, 8);
    sViewsWithIds.put(ViewIds.top_separator, 9);
    sViewsWithIds.put(ViewIds.time_icon, 10);
    sViewsWithIds.put(ViewIds.location_icon, 11);
  }

  public final CardView cardView;

  /**
   * Shadows a superclass field of the same name. This one is slot 2 and receives the category
   * icon, while super.imageView receives the item image.
   */
  public final ImageView imageView;

  /**
   * Created once in the constructor as a ClickHandler with this binding as its ClickListener and
   * source ID 1. It is never replaced, so it is attached to subtitleView only on a full refresh.
   */
  public final View.OnClickListener clickListener;

  public long mDirtyFlags = -1;

  public TicketingItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public TicketingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order: slots 1, 8, 3, 7, 5, 4, 6, 11, 10, then 9.
    // Changing either list assigns views to the wrong fields.
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[1]
        , (MaterialCardView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (MaterialCardView) bindings[11]
        , (MaterialCardView) bindings[10]
        , (View) bindings[9]
        );
    this.ticketCard.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.priceView.setTag(null);
    this.dateView.setTag(null);
    this.statusView.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.imageView = (ImageView) bindings[2];
    this.imageView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    // Runs last, after all views and the click listener exist, so the first binding pass has
    // everything bit 0x4 needs.
    invalidateAll();
  }

  @Override
  public void setListener(@Nullable TicketingListener value) {
    this.listener = value;
    synchronized(this) {
      // A listener change alone causes no view work in executeBindings, because the click callback
      // reads this.listener at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable TicketingItem value) {
    this.ticketingItem = value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TicketingItem ticketingItem = this.ticketingItem;
    // Nonzero when the item changed (0x2) or after invalidateAll (0x4). Every data read and view
    // write below depends on it.
    long itemDirtyFlags = dirtyFlags & 0x6L;
    java.lang.String ticketingItemEventNameFr;
    java.lang.String ticketingItemDate;
    java.lang.String ticketingItemEventPlaceEn;
    java.lang.String ticketingItemEventPlaceFr;
    java.lang.String ticketingItemEventPlaceAr;
    boolean ticketingItemDateIsNull;
    boolean ticketingItemEventPlaceEnIsNull;
    boolean ticketingItemEventPlaceFrIsNull;
    boolean ticketingItemEventPlaceArIsNull;
    boolean hasParticiped;
    boolean hasNotParticiped;
    java.lang.String ticketingItemDescriptionFr;
    java.lang.String ticketingItemEventNameAr;
    java.lang.String ticketingItemCategoryIcon;
    java.lang.String ticketingItemEventNameEn;
    java.lang.String ticketingItemImage;
    java.lang.String ticketingItemDescriptionAr;
    java.lang.String ticketingItemDescriptionEn;

    if (itemDirtyFlags != 0) {
      java.lang.Boolean ticketingItemHasParticiped;
      // A null item sets every value to null, and those nulls still reach the view helpers below.
      if (ticketingItem != null) {
        ticketingItemEventNameFr = ticketingItem.getEventNameFr();
        ticketingItemDate = ticketingItem.getDate();
        ticketingItemDescriptionFr = ticketingItem.getDescriptionFr();
        ticketingItemEventPlaceEn = ticketingItem.getEventPlaceEn();
        ticketingItemHasParticiped = ticketingItem.getHasParticiped();
        ticketingItemEventNameAr = ticketingItem.getEventNameAr();
        ticketingItemEventPlaceFr = ticketingItem.getEventPlaceFr();
        ticketingItemCategoryIcon = ticketingItem.getCategoryIcon();
        ticketingItemEventNameEn = ticketingItem.getEventNameEn();
        ticketingItemImage = ticketingItem.getImage();
        ticketingItemDescriptionAr = ticketingItem.getDescriptionAr();
        ticketingItemEventPlaceAr = ticketingItem.getEventPlaceAr();
        ticketingItemDescriptionEn = ticketingItem.getDescriptionEn();
      }
      else {
        ticketingItemEventNameFr = null;
        ticketingItemDate = null;
        ticketingItemDescriptionFr = null;
        ticketingItemEventPlaceEn = null;
        ticketingItemHasParticiped = null;
        ticketingItemEventNameAr = null;
        ticketingItemEventPlaceFr = null;
        ticketingItemCategoryIcon = null;
        ticketingItemEventNameEn = null;
        ticketingItemImage = null;
        ticketingItemDescriptionAr = null;
        ticketingItemEventPlaceAr = null;
        ticketingItemDescriptionEn = null;
      }
      ticketingItemDateIsNull = ticketingItemDate == null;
      ticketingItemEventPlaceEnIsNull = ticketingItemEventPlaceEn == null;
      // safeUnbox turns a null hasParticiped into false, so an item with no participation flag
      // counts as not yet participated.
      boolean hasParticipedValue = ViewDataBinding.safeUnbox(ticketingItemHasParticiped);
      ticketingItemEventPlaceFrIsNull = ticketingItemEventPlaceFr == null;
      ticketingItemEventPlaceArIsNull = ticketingItemEventPlaceAr == null;
      if (itemDirtyFlags != 0) {
        dirtyFlags |= ticketingItemDateIsNull ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= ticketingItemEventPlaceEnIsNull ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= ticketingItemEventPlaceFrIsNull ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= ticketingItemEventPlaceArIsNull ? 0x10000L : 0x8000L;
      }
      hasParticiped = hasParticipedValue;
      hasNotParticiped = !hasParticipedValue;
      // Participation status sets 0x20000 (not participated) or 0x40000, and 0x10 (not
      // participated) or 0x8. Example: hasParticiped true sets 0x40000 and 0x8, so the mask
      // 0x20010 below is zero and the start date is never read.
      if ((dirtyFlags & 0x6L) != 0) {
        if (hasParticiped) {
          dirtyFlags |= 0x40000L;
        }
        else {
          dirtyFlags |= 0x20000L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (hasNotParticiped) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    else {
      // When the item is not dirty, every value falls back to null or false. None of them reach a
      // view, because each later block is guarded by bits that are then unset.
      ticketingItemEventNameFr = null;
      ticketingItemDate = null;
      ticketingItemEventPlaceEn = null;
      ticketingItemEventPlaceFr = null;
      ticketingItemEventPlaceAr = null;
      ticketingItemDescriptionFr = null;
      ticketingItemEventNameAr = null;
      ticketingItemCategoryIcon = null;
      ticketingItemEventNameEn = null;
      ticketingItemImage = null;
      ticketingItemDescriptionAr = null;
      ticketingItemDescriptionEn = null;
      hasNotParticiped = false;
      hasParticiped = false;
      ticketingItemEventPlaceFrIsNull = false;
      ticketingItemDateIsNull = false;
      ticketingItemEventPlaceEnIsNull = false;
      ticketingItemEventPlaceArIsNull = false;
    }

    // the participation start date is only needed while the item is not yet participated
    long participationDirtyFlags = dirtyFlags & 0x20010L;
    java.lang.String ticketingItemParticipationStartDate;
    boolean ticketingItemParticipationStartDateIsNull;
    if (participationDirtyFlags != 0) {
      if (ticketingItem != null) {
        ticketingItemParticipationStartDate = ticketingItem.getParticipationStartDate();
      }
      else {
        ticketingItemParticipationStartDate = null;
      }
      ticketingItemParticipationStartDateIsNull = ticketingItemParticipationStartDate == null;
      if (participationDirtyFlags != 0) {
        dirtyFlags |= ticketingItemParticipationStartDateIsNull ? 0x4000L : 0x2000L;
      }
    }
    else {
      ticketingItemParticipationStartDate = null;
      ticketingItemParticipationStartDateIsNull = false;
    }

    java.lang.String formattedDate;
    java.lang.String eventPlaceEn;
    java.lang.String eventPlaceFr;
    java.lang.String eventPlaceAr;
    if ((dirtyFlags & 0x6L) != 0) {
      // A missing place or date becomes an empty string before use. Event names and descriptions
      // are passed on as null.
      eventPlaceEn = ticketingItemEventPlaceEnIsNull ? "" : ticketingItemEventPlaceEn;
      eventPlaceFr = ticketingItemEventPlaceFrIsNull ? "" : ticketingItemEventPlaceFr;
      java.lang.String date = ticketingItemDateIsNull ? "" : ticketingItemDate;
      eventPlaceAr = ticketingItemEventPlaceArIsNull ? "" : ticketingItemEventPlaceAr;
      // The date string goes to DateFormatter with the pattern yyyy-MM-dd HH:mm, the pattern dd
      // MMMM yyyy and a string key. The result is later written to priceView.
      formattedDate = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd HH:mm", date, "dd MMMM yyyy", "app_club_inwi_010");
    }
    else {
      formattedDate = null;
      eventPlaceEn = null;
      eventPlaceFr = null;
      eventPlaceAr = null;
    }

    java.lang.String participationTextKey;
    boolean participationEnabled;
    if ((dirtyFlags & 0x20010L) != 0) {
      // A null participation start date becomes an empty string before checkDate, which receives
      // the same yyyy-MM-dd HH:mm pattern as the event date.
      java.lang.String participationStartDate = ticketingItemParticipationStartDateIsNull ? "" : ticketingItemParticipationStartDate;
      boolean dateChecked = DateFormatter.INSTANCE.checkDate(participationStartDate, "yyyy-MM-dd HH:mm");
      if ((dirtyFlags & 0x20000L) != 0) {
        dirtyFlags |= dateChecked ? 0x40L : 0x20L;
      }
      // Example: for an item not yet participated, checkDate true gives key app_club_inwi_082 and
      // a disabled subtitleView. checkDate false gives app_club_inwi_011 and an enabled
      // subtitleView.
      participationTextKey = (dirtyFlags & 0x20000L) != 0 ? (dateChecked ? "app_club_inwi_082" : "app_club_inwi_011") : null;
      if ((dirtyFlags & 0x10L) != 0) {
        participationEnabled = !dateChecked;
      }
      else {
        participationEnabled = false;
      }
    }
    else {
      participationTextKey = null;
      participationEnabled = false;
    }

    long bindDirtyFlags = dirtyFlags & 0x6L;
    boolean buttonEnabled;
    java.lang.String buttonTextKey;
    if (bindDirtyFlags != 0) {
      // For a participated item the key is app_club_inwi_012 and the view stays disabled, whatever
      // the start date.
      buttonEnabled = hasNotParticiped ? participationEnabled : false;
      buttonTextKey = hasParticiped ? "app_club_inwi_012" : participationTextKey;
    }
    else {
      buttonTextKey = null;
      buttonEnabled = false;
    }

    if (bindDirtyFlags != 0) {
      // Every view write here sits under the 0x6 mask, so all of them refresh together on any item
      // change or full invalidate.
      TextBindings.loadImage(super.imageView, ticketingItemImage);
      // The setTextByLanguage helpers take the Arabic, English and French values in that order.
      TextBindings.setTextByLanguage(this.titleView, ticketingItemEventNameAr, ticketingItemEventNameEn, ticketingItemEventNameFr);
      this.subtitleView.setEnabled(buttonEnabled);
      TextBindings.setTextViewText(this.subtitleView, buttonTextKey);
      TextBindingAdapter.setText(this.priceView, formattedDate);
      TextBindings.setTextByLanguage(this.dateView, ticketingItemDescriptionAr, ticketingItemDescriptionEn, ticketingItemDescriptionFr);
      TextBindings.setTextByLanguage(this.statusView, eventPlaceAr, eventPlaceEn, eventPlaceFr);
      TextBindings.loadImage(this.imageView, ticketingItemCategoryIcon);
    }
    // Only a full refresh (bit 0x4) attaches the click listener, and the constructor's
    // invalidateAll makes sure the first pass does so.
    if ((dirtyFlags & 0x4L) != 0) {
      this.subtitleView.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    TicketingItem item = ticketingItem;
    TicketingListener listener = this.listener;

    // With no listener set, the click is dropped. The item is passed even when null, and sourceId
    // and the clicked view are ignored.
    if (listener != null) {
      listener.onItemClick(item);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits rather than ORing them. Bit 0x4 alone already makes
      // executeBindings reread the current item and reattach the click listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // ID 16 sets the listener and ID 26 sets the item, matching the IDs the two setters pass to
    // notifyPropertyChanged. Any other ID returns false.
    if (16 == variableId) {
      setListener((TicketingListener) variable);
    }
    else if (26 == variableId) {
      setItem((TicketingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
