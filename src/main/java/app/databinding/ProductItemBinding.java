/*
 * Binds a product item view to a ProductItemStoreItem and an AppUtils.Helper. It turns the item's
 * pricing, promo, name and notice text into price strings, text and visibility on views declared
 * by ForfaitFtthItemBinding. setItem and setProductType, reached directly or through setVariable
 * with ids 24 and 30, store the value, set dirty bit 1 or 2 and request a rebind; invalidateAll
 * sets bit 4, which every mask in executeBindings treats as covering both inputs. executeBindings
 * takes a snapshot of the bits, then adds higher bits that say which derived values are needed, so
 * only those getters run. A promoted item shows its special price and promo text; any other item
 * shows its final price and, only when it is non-empty, its notice text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.store.Pricing;
import com.eltara.ma.app.data.models.store.ProductItemStoreItem;
import com.eltara.ma.app.data.models.store.Promo;
import com.eltara.ma.app.util.AppUtils;

public class ProductItemBinding extends ForfaitFtthItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cross_line, 9);
        sViewsWithIds.put(ViewIds.price_barrier_top, 10);
        sViewsWithIds.put(ViewIds.price_barrier_bottom, 11);
        sViewsWithIds.put(ViewIds.collapse_icon, 12);
        sViewsWithIds.put(ViewIds.generosity_list, 13);
        sViewsWithIds.put(ViewIds.collapsable_layout, 14);
        sViewsWithIds.put(com.eltara.ma.app.R.id.select_button, 15);
        sViewsWithIds.put(ViewIds.promo_layout, 16);
        sViewsWithIds.put(ViewIds.details_button, 17);
    }

    public final MaterialCardView cardView;
    public final TextView nameText;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 4 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public ProductItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ProductItemStoreItem itemStore) {

        this.productItem = itemStore;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 24 is the same id that setVariable routes here.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setProductType(AppUtils.Helper helper) {

        this.productType = helper;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means refresh everything. Both masks tested in executeBindings, 5 and 7,
            // include it, so it acts like bits 1 and 2 together and is also the only bit that
            // enables the two constant texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductItemStoreItem item = this.productItem;
        AppUtils.Helper helper = this.productType;
        boolean showInfo = true;
        Pricing pricing;
        Promo promo;
        boolean hasPromo;
        String regularPriceText;
        String productName;
        boolean noName;
        int badgeVisibility;
        // Mask 7 matches a change to the item (1), a change to the helper (2) or a full refresh
        // (4).
        if ((j & 7) != 0) {
            if (item != null) {
                pricing = item.getPricing();
                promo = item.getPromo();
            } else {
                pricing = null;
                promo = null;
            }
            Double regularPrice = pricing != null ? pricing.getRegularPrice() : null;
            // A null item or a null promo counts as no promotion, so such an item takes the
            // final-price and notice-text path.
            hasPromo = promo != null ? promo.isPromo() : false;
            // Mark the dependent bindings that now have to be evaluated
            if ((j & 5) != 0) {
                if (hasPromo) {
                    j |= 0x10050;
                } else {
                    j |= 0x8028;
                }
            }
            // Bit 0x40000 selects the special price and bit 0x20000 selects the final price.
            // Because this test uses mask 7, a change to the helper alone still recomputes the
            // shown price with the new helper.
            if ((j & 7) != 0) {
                if (hasPromo) {
                    j |= 0x40000;
                } else {
                    j |= 0x20000;
                }
            }
            // Without a helper the price texts stay null instead of being formatted.
            regularPriceText = helper != null ? helper.formatNumberOrEmpty(regularPrice) : null;
            long nameFlags = j & 5;
            // GONE hides the badge group, VISIBLE shows it. When only bit 2 is set the value is unused,
            // because the view update below requires mask 5.
            if (nameFlags != 0 && !hasPromo) {
                badgeVisibility = View.GONE;
            } else {
                badgeVisibility = View.VISIBLE;
            }
            if (nameFlags != 0) {
                productName = item != null ? item.getProductName() : null;
                noName = productName == null;
                if (nameFlags != 0) {
                    j |= noName ? 256 : 128;
                }
            } else {
                productName = null;
                noName = false;
            }
        } else {
            pricing = null;
            promo = null;
            regularPriceText = null;
            productName = null;
            hasPromo = false;
            noName = false;
            badgeVisibility = 0;
        }
        // A missing product name becomes an empty string, so badgeView is set to "" rather than
        // null.
        String shownName = (j & 5) != 0 ? noName ? "" : productName : null;
        Double shownPrice;
        String promoText;
        boolean noPromoText;
        String noticeText;
        boolean hasNoticeText;
        boolean noNoticeText;
        // Mask 0x58008 combines the special-price, promo-text, missing-notice and notice-present
        // bits, so this block reads promo and notice data only when the marking step above asked
        // for one of them.
        if ((j & 0x58008) != 0) {
            if ((j & 0x50000) != 0) {
                if (item != null) {
                    promo = item.getPromo();
                }
                // The special price is read only when bit 0x40000 marked a promotion; otherwise it
                // stays null here.
                shownPrice = (j & 0x40000) != 0 && promo != null ? promo.getSpecialPrice() : null;
                long promoTextFlags = j & 0x10000;
                if (promoTextFlags != 0) {
                    promoText = promo != null ? promo.getPromoText() : null;
                    noPromoText = promoText == null;
                    if (promoTextFlags != 0) {
                        j |= noPromoText ? 4096 : 2048;
                    }
                } else {
                    promoText = null;
                    noPromoText = false;
                }
            } else {
                promoText = null;
                shownPrice = null;
                noPromoText = false;
            }
            // Mask 0x8008 is set only on the no-promotion path, which is the only path where the
            // notice text can be shown.
            if ((j & 0x8008) != 0) {
                noticeText = item != null ? item.getNoticeText() : null;
                long noticeFlags = j & 8;
                if (noticeFlags != 0) {
                    hasNoticeText = noticeText != null;
                    if (noticeFlags != 0) {
                        if (hasNoticeText) {
                            // 0x4000 records a non-null notice, and the emptiness test further
                            // down depends on it.
                            j |= 0x4000;
                        } else {
                            j |= 0x2000;
                        }
                    }
                } else {
                    hasNoticeText = false;
                }
                long missingNoticeFlags = j & 0x8000;
                if (missingNoticeFlags != 0) {
                    noNoticeText = noticeText == null;
                    if (missingNoticeFlags != 0) {
                        j |= noNoticeText ? 1024 : 512;
                    }
                } else {
                    noNoticeText = false;
                }
            } else {
                noticeText = null;
                hasNoticeText = false;
                noNoticeText = false;
            }
        } else {
            noticeText = null;
            promoText = null;
            shownPrice = null;
            noPromoText = false;
            hasNoticeText = false;
            noNoticeText = false;
        }
        // Example: a non-promoted item with a final price of 49.0 carries bit 0x20000, so
        // finalPrice is 49.0 and becomes shownPrice below. For a promoted item this stays null and
        // the special price is kept.
        Double finalPrice = (j & 0x20000) != 0 && pricing != null ? pricing.getFinalPrice() : null;
        String shownPriceText;
        if ((j & 7) != 0) {
            // The special price is shown for promotions, the final price otherwise
            if (!hasPromo) {
                shownPrice = finalPrice;
            }
            if (helper != null) {
                shownPriceText = helper.formatNumberOrEmpty(shownPrice);
            } else {
                shownPriceText = null;
            }
        } else {
            shownPriceText = null;
        }
        // A missing notice is shown as "", which keeps null out of the text view.
        String shownNoticeText = (j & 0x8000) != 0 ? noNoticeText ? "" : noticeText : null;
        if ((j & 0x10000) != 0) {
            if (noPromoText) {
                promoText = "";
            }
        } else {
            promoText = null;
        }
        // Example: a notice of "" sets 0x4000, but isEmpty makes this false, so the container is
        // hidden. A null notice sets 0x2000 instead and also ends false.
        boolean showNoticeText = (j & 0x4000) != 0 ? !(noticeText != null ? noticeText.isEmpty() : false) : false;
        if ((j & 8) == 0 || !hasNoticeText) {
            showNoticeText = false;
        }
        long infoFlags = j & 5;
        // With a promotion the info text is the promo text, or "" when that text is null.
        // Otherwise it is the notice text, or "" when the notice is missing.
        String infoText = infoFlags != 0 ? hasPromo ? promoText : shownNoticeText : null;
        int infoVisibility;
        if (infoFlags != 0) {
            // showInfo stays true for promotions, so the container is visible even when the promo
            // text is empty.
            if (!hasPromo) {
                showInfo = showNoticeText;
            }
            if (infoFlags != 0) {
                j |= showInfo ? 0x100000 : 0x80000;
            }
            infoVisibility = !showInfo ? View.GONE : View.VISIBLE;
        } else {
            infoVisibility = 0;
        }
        // Neither setter sets bit 4, so only a full refresh writes these constant texts.
        if ((j & 4) != 0) {
            TextBindings.setTextViewText(this.titleView, "app_sub_ftth_005");
            TextBindings.setTextViewText(this.oldPriceView, "app_sub_127");
        }
        // Both price texts are rewritten for any change, including a change to the helper alone.
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.priceView, shownPriceText);
            TextViewBindingAdapter.setText(this.chip, regularPriceText);
        }
        // The info text, product name and both visibilities depend only on the item, so a change
        // to the helper alone (bit 2 by itself) skips them.
        if ((j & 5) != 0) {
            TextBindings.setTextOrEmpty(this.nameText, infoText);
            // badgeGroup is GONE for non-promoted items and VISIBLE for promoted ones.
            this.badgeGroup.setVisibility(badgeVisibility);
            this.container.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.badgeView, shownName);
        }
    }

    public ProductItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 9 to 15 come from sViewsWithIds, and the remaining slots are the tagged views.
        // Every cast must agree with its slot.
        super(dataBindingComponent, view, 0, (TextView) objArr[8], (Group) objArr[14], (ImageView) objArr[12], (View) objArr[9], (TextView) objArr[3], (TextView) objArr[4], (RecyclerView) objArr[13], (Chip) objArr[1], (Group) objArr[2], (Barrier) objArr[11], (Barrier) objArr[10], (FrameLayout) objArr[6], (TextView) objArr[5], (View) objArr[15], (View) objArr[16], (com.google.android.material.button.MaterialButton) objArr[17]);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.oldPriceView.setTag(null);
        // Slot 0 is the root card, which this class keeps for itself instead of passing it to the
        // base class.
        this.cardView = (MaterialCardView) objArr[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) objArr[7];
        this.nameText.setTag(null);
        this.chip.setTag(null);
        this.badgeGroup.setTag(null);
        this.container.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            // A value that is not a ProductItemStoreItem makes this cast throw ClassCastException.
            // A null passes through and takes the no-promotion path with empty texts.
            setItem((ProductItemStoreItem) variable);
        }
        else if (30 == variableId) {
            setProductType((AppUtils.Helper) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
