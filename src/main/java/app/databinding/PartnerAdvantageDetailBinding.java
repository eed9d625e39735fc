/*
 * Binds a partner advantage detail screen from four inputs: the advantage item, the advantages
 * state, the partners type and a consume response. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings snapshots the bits, records which side of each
 * condition it takes as extra high bits, and writes only the views whose input masks meet the
 * dirty bits. Texts come from the item in French or Arabic depending on TextBindings.isFrench, an
 * expiry date is formatted from either the item or the response, and two containers are shown or
 * hidden from the state, type and response.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageResponse;
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem;
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState;
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType;

import setterAdapter.TextBindingAdapter;
import util.DateFormatter;

public class PartnerAdvantageDetailBinding extends ClubAdvantageVoucherPopupBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions, placed in slots 8 to 14 of the fifteen-slot
     * bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.separator, 8);
        sViewsWithIds.put(ViewIds.offer_description, 9);
        sViewsWithIds.put(ViewIds.separator2, 10);
        sViewsWithIds.put(ViewIds.qr_code, 11);
        sViewsWithIds.put(ViewIds.code_btn, 12);
        sViewsWithIds.put(ViewIds.copy_btn, 13);
        sViewsWithIds.put(ViewIds.progress, 14);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the item, state, type and response setters, and 0x10 marks
     * invalidateAll; higher bits are set only on the local copy inside executeBindings. Starts as
     * all ones until the constructor's invalidateAll sets it to 0x10.
     */
    public long mDirtyFlags = -1L;
    public final androidx.core.widget.NestedScrollView scrollView;

    public PartnerAdvantageDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                         @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the item, marks bit 0x1 and notifies property id 14, the same id setVariable routes
     * here; requestRebind asks for a later executeBindings instead of running it now.
     */
    @Override
    public void setAdvantageItem(PartnerAdvantageItem AdvantageItem) {
        this.mAdvantageItem = AdvantageItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in masks 0x1f and 0x1e, so a type change recomputes the cinema container
     * visibility; property id 20 matches setVariable.
     */
    @Override
    public void setPartnersType(PartnersType PartnersType) {
        this.mPartnersType = PartnersType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Bit 0x2 lies in masks 0x1a, 0x1b and 0x1e, so a state change recomputes the expiry text and
     * both visibilities.
     */
    @Override
    public void setAdvantagesState(AdvantagesState AdvantagesState) {
        this.mAdvantagesState = AdvantagesState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 0x8 lies in masks 0x1a, 0x1b and 0x1e, because whether a response is present affects the
     * expiry text, the content group and the cinema container.
     */
    @Override
    public void setPartnersResponse(ConsumePartnersAdvantageResponse PartnersResponse) {
        this.mPartnersResponse = PartnersResponse;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // A setter that runs after this point sets its bit again, so its value is bound on the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PartnerAdvantageItem advantageItem = mAdvantageItem;
        AdvantagesState advantagesState = mAdvantagesState;
        PartnersType partnersType = mPartnersType;
        ConsumePartnersAdvantageResponse partnersResponse = mPartnersResponse;

        // Mask 0x11 means the item changed or everything was invalidated; only then is the
        // language checked and the icon read.
        long itemDirty = dirtyFlags & 0x11L;
        boolean isFrench;
        String advantageItemIcon;
        if (itemDirty != 0L) {
            isFrench = TextBindings.isFrench();
            if (itemDirty != 0L) {
                // Records the language branch: French sets 0x4000 and 0x400000000, which later
                // select the French header and title, and otherwise 0x2000 and 0x200000000 select
                // the Arabic ones. Only the chosen language's strings are read from the item.
                dirtyFlags |= isFrench ? 0x400004000L : 0x200002000L;
            }
            if (advantageItem != null) {
                advantageItemIcon = advantageItem.getIcon();
            } else {
                advantageItemIcon = null;
            }
        } else {
            isFrench = false;
            advantageItemIcon = null;
        }

        long stateDirty = dirtyFlags & 0x1fL;
        boolean isHistory;
        if (stateDirty != 0L) {
            // 0x40000 marks a HISTORY state and 0x20000 any other state, null included.
            isHistory = advantagesState == AdvantagesState.HISTORY;
            if (stateDirty != 0L) {
                dirtyFlags |= isHistory ? 0x40000L : 0x20000L;
            }
        } else {
            isHistory = false;
        }

        long responseDirty = dirtyFlags & 0x1aL;
        boolean partnersResponseNull;
        if (responseDirty != 0L) {
            // 0x10000000 marks a missing response and 0x8000000 a present one; only the first lets
            // the OFFERS check below run.
            partnersResponseNull = partnersResponse == null;
            if (responseDirty != 0L) {
                dirtyFlags |= partnersResponseNull ? 0x10000000L : 0x8000000L;
            }
        } else {
            partnersResponseNull = false;
        }

        String advantageItemHeaderFr;
        boolean headerFrNull;
        String advantageItemHeaderAr;
        boolean headerArNull;
        String advantageItemTitleFr;
        boolean titleFrNull;
        String advantageItemTitleAr;
        boolean titleArNull;
        // Runs only when a language bit was set above, so only the chosen language's pair of
        // strings is fetched. Each getter result is tested for null and the outcome is recorded as
        // a branch bit, which is used later to turn null into an empty string.
        if ((dirtyFlags & 0x600006000L) != 0L) {
            long headerFrDirty = dirtyFlags & 0x4000L;
            if (headerFrDirty != 0L) {
                if (advantageItem != null) {
                    advantageItemHeaderFr = advantageItem.getHeaderFr();
                } else {
                    advantageItemHeaderFr = null;
                }
                headerFrNull = advantageItemHeaderFr == null;
                if (headerFrDirty != 0L) {
                    dirtyFlags |= headerFrNull ? 0x40L : 0x20L;
                }
            } else {
                advantageItemHeaderFr = null;
                headerFrNull = false;
            }
            long headerArDirty = dirtyFlags & 0x2000L;
            if (headerArDirty != 0L) {
                if (advantageItem != null) {
                    advantageItemHeaderAr = advantageItem.getHeaderAr();
                } else {
                    advantageItemHeaderAr = null;
                }
                headerArNull = advantageItemHeaderAr == null;
                if (headerArDirty != 0L) {
                    dirtyFlags |= headerArNull ? 0x100000L : 0x80000L;
                }
            } else {
                advantageItemHeaderAr = null;
                headerArNull = false;
            }
            long titleFrDirty = dirtyFlags & 0x400000000L;
            if (titleFrDirty != 0L) {
                if (advantageItem != null) {
                    advantageItemTitleFr = advantageItem.getTitleFr();
                } else {
                    advantageItemTitleFr = null;
                }
                titleFrNull = advantageItemTitleFr == null;
                if (titleFrDirty != 0L) {
                    dirtyFlags |= titleFrNull ? 0x1000L : 0x800L;
                }
            } else {
                advantageItemTitleFr = null;
                titleFrNull = false;
            }
            long titleArDirty = dirtyFlags & 0x200000000L;
            if (titleArDirty != 0L) {
                if (advantageItem != null) {
                    advantageItemTitleAr = advantageItem.getTitleAr();
                } else {
                    advantageItemTitleAr = null;
                }
                titleArNull = advantageItemTitleAr == null;
                if (titleArDirty != 0L) {
                    dirtyFlags |= titleArNull ? 0x1000000L : 0x800000L;
                }
            } else {
                advantageItemTitleAr = null;
                titleArNull = false;
            }
        } else {
            advantageItemHeaderFr = null;
            headerFrNull = false;
            advantageItemHeaderAr = null;
            headerArNull = false;
            advantageItemTitleFr = null;
            titleFrNull = false;
            advantageItemTitleAr = null;
            titleArNull = false;
        }

        // true when the state is HISTORY, or otherwise when a consume response is present
        boolean historyOrConsumed;
        if ((dirtyFlags & 0x20000L) != 0L && partnersResponse != null) {
            historyOrConsumed = true;
        } else {
            historyOrConsumed = false;
        }

        boolean isOffers;
        // Evaluated only when the response is missing; its result feeds the content group test, so
        // a null response in OFFERS state hides the group.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            isOffers = advantagesState == AdvantagesState.OFFERS;
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isOffers ? 0x400000L : 0x200000L;
            }
        } else {
            isOffers = false;
        }

        // A HISTORY state forces the flag true, so it ends true for HISTORY or for any other state
        // with a non-null response. Example: OFFERS with a response gives true; OFFERS without one
        // gives false.
        if ((0x1fL & dirtyFlags) != 0L) {
            if (isHistory) {
                historyOrConsumed = true;
            }
            // 0x10000 lets the expiry date be formatted, and 0x40000000 lets the cinema type check
            // run.
            if ((dirtyFlags & 0x1bL) != 0L) {
                dirtyFlags |= historyOrConsumed ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= historyOrConsumed ? 0x40000000L : 0x20000000L;
            }
        } else {
            historyOrConsumed = false;
        }

        long groupDirty = dirtyFlags & 0x1aL;
        int contentGroupVisibility;
        if (groupDirty != 0L) {
            // The group is hidden only when the response is null and the state is OFFERS; a
            // present response leaves it visible. Example: OFFERS with no response gives GONE,
            // HISTORY with no response gives VISIBLE.
            boolean hideGroup = partnersResponseNull ? isOffers : false;
            if (groupDirty != 0L) {
                dirtyFlags |= hideGroup ? 0x100L : 0x80L;
            }
            contentGroupVisibility = hideGroup ? View.GONE : View.VISIBLE;
        } else {
            contentGroupVisibility = 0;
        }

        // Null header and title strings become empty strings, so the text views are cleared
        // instead of being given null; outside their branch they stay null and are not chosen.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (headerFrNull) {
                advantageItemHeaderFr = "";
            }
        } else {
            advantageItemHeaderFr = null;
        }
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (titleFrNull) {
                advantageItemTitleFr = "";
            }
        } else {
            advantageItemTitleFr = null;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (headerArNull) {
                advantageItemHeaderAr = "";
            }
        } else {
            advantageItemHeaderAr = null;
        }

        boolean isCinema;
        // A candidate for the container check; it counts only when the history-or-consumed flag is
        // true and is forced false below otherwise.
        if ((dirtyFlags & 0x40000000L) != 0L && partnersType == PartnersType.CINEMA) {
            isCinema = true;
        } else {
            isCinema = false;
        }

        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (titleArNull) {
                advantageItemTitleAr = "";
            }
        } else {
            advantageItemTitleAr = null;
        }

        // When the expiry text is going to be formatted, picks its source: the response date in
        // OFFERS state (0x400000) and the item date otherwise (0x200000).
        long expiryDirty = dirtyFlags & 0x10000L;
        if (expiryDirty != 0L) {
            isOffers = advantagesState == AdvantagesState.OFFERS;
            if (expiryDirty != 0L) {
                dirtyFlags |= isOffers ? 0x400000L : 0x200000L;
            }
        }

        String headerText;
        String titleValue;
        if ((dirtyFlags & 0x11L) != 0L) {
            // The header feeds both priceText and footerText and the title feeds descriptionText,
            // each in the language chosen above.
            headerText = !isFrench ? advantageItemHeaderAr : advantageItemHeaderFr;
            titleValue = !isFrench ? advantageItemTitleAr : advantageItemTitleFr;
        } else {
            headerText = null;
            titleValue = null;
        }

        long containerDirty = dirtyFlags & 0x1eL;
        int partnersTypeCINEMAViewVISIBLEViewGONE;
        if (containerDirty != 0L) {
            // The cinema container is visible only when the flag is true and the type is CINEMA.
            // Example: HISTORY with CINEMA shows it, and OFFERS without a response hides it.
            if (!historyOrConsumed) {
                isCinema = false;
            }
            if (containerDirty != 0L) {
                dirtyFlags |= isCinema ? 0x400L : 0x200L;
            }
            partnersTypeCINEMAViewVISIBLEViewGONE = isCinema ? View.VISIBLE : View.GONE;
        } else {
            partnersTypeCINEMAViewVISIBLEViewGONE = 0;
        }

        long itemExpiryDirty = dirtyFlags & 0x200000L;
        String advantageItemExpiryDate;
        boolean itemExpiryNull;
        // Each expiry date is read only when its branch was chosen, and a null date becomes an
        // empty string before formatting.
        if (itemExpiryDirty != 0L) {
            if (advantageItem != null) {
                advantageItemExpiryDate = advantageItem.getExpiryDate();
            } else {
                advantageItemExpiryDate = null;
            }
            itemExpiryNull = advantageItemExpiryDate == null;
            if (itemExpiryDirty != 0L) {
                dirtyFlags |= itemExpiryNull ? 0x4000000L : 0x2000000L;
            }
        } else {
            advantageItemExpiryDate = null;
            itemExpiryNull = false;
        }

        long responseExpiryDirty = dirtyFlags & 0x400000L;
        String partnersResponseExpiryDate;
        boolean responseExpiryNull;
        if (responseExpiryDirty != 0L) {
            if (partnersResponse != null) {
                partnersResponseExpiryDate = partnersResponse.getExpiryDate();
            } else {
                partnersResponseExpiryDate = null;
            }
            responseExpiryNull = partnersResponseExpiryDate == null;
            if (responseExpiryDirty != 0L) {
                dirtyFlags |= responseExpiryNull ? 0x100000000L : 0x80000000L;
            }
        } else {
            partnersResponseExpiryDate = null;
            responseExpiryNull = false;
        }

        if ((dirtyFlags & 0x200000L) != 0L) {
            if (itemExpiryNull) {
                advantageItemExpiryDate = "";
            }
        } else {
            advantageItemExpiryDate = null;
        }
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (responseExpiryNull) {
                partnersResponseExpiryDate = "";
            }
        } else {
            partnersResponseExpiryDate = null;
        }

        String expiryText;
        if ((dirtyFlags & 0x10000L) != 0L) {
            String expiryDate = isOffers ? partnersResponseExpiryDate : advantageItemExpiryDate;
            // Parses the chosen date with the pattern yyyy-MM-dd and formats it as dd/MM/yyyy.
            expiryText = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd", expiryDate, "dd/MM/yyyy", "app_club_inwi_054");
        } else {
            expiryText = null;
        }

        long expiryTextDirty = dirtyFlags & 0x1bL;
        if (expiryTextDirty != 0L) {
            // Outside the history-or-consumed case the expiry line is blanked rather than
            // formatted.
            if (!historyOrConsumed) {
                expiryText = "";
            }
        } else {
            expiryText = null;
        }

        if (expiryTextDirty != 0L) {
            // Each write is guarded by its input mask: the expiry text by 0x1b, the icon and item
            // texts by 0x11, the cinema container by 0x1e and the content group by 0x1a, so a
            // setter whose bit is not in a view's mask leaves that view untouched.
            TextBindingAdapter.setText(this.titleText, expiryText);
        }
        if ((0x11L & dirtyFlags) != 0L) {
            TextBindings.loadImage(this.iconImage, advantageItemIcon);
            TextBindingAdapter.setText(this.descriptionText, titleValue);
            TextBindingAdapter.setText(this.priceText, headerText);
            TextBindingAdapter.setText(this.footerText, headerText);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            this.contentContainer.setVisibility(partnersTypeCINEMAViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.contentGroup.setVisibility(contentGroupVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which lies in every mask used by executeBindings, so all views are
            // rewritten; it replaces the pending bits rather than adding to them, because 0x10
            // already covers every output.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public PartnerAdvantageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slot 0 is the scroll view and slots 1 to 7 are the bound views whose tags are cleared
        // below; slots 8 to 14 are the id-mapped views.
        super(bindingComponent, root,
                0, (androidx.appcompat.widget.AppCompatButton) bindings[12],
                (androidx.appcompat.widget.AppCompatButton) bindings[13],
                (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.ProgressBar) bindings[14],
                (android.widget.ImageView) bindings[11], (android.widget.FrameLayout) bindings[6],
                (android.view.View) bindings[8], (android.view.View) bindings[10],
                (android.widget.TextView) bindings[2], (Group) bindings[7]);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.contentContainer.setTag(null);
        this.footerText.setTag(null);
        this.contentGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by the same property ids the setters notify; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false without changing anything.
        if (14 == variableId) {
            setAdvantageItem((PartnerAdvantageItem) variable);
        }
        else if (20 == variableId) {
            setPartnersType((PartnersType) variable);
        }
        else if (28 == variableId) {
            setAdvantagesState((AdvantagesState) variable);
        }
        else if (32 == variableId) {
            setPartnersResponse((ConsumePartnersAdvantageResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no field is observed; new values arrive only
        // through the four setters.
        return false;
    }
}
