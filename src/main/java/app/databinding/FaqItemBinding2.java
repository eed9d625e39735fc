/*
 * Turns one FAQ item into view state through a bit-flag scheme: setFaqItem sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings does its work only when either bit is present.
 * Inside executeBindings the language check adds derived bits that choose which pair of getters to
 * call, so only the text and response for the active language are read. Each null value becomes an
 * empty string, and the chosen response then passes through HtmlUtils.fromHtml. setVariable routes
 * id 14 to setFaqItem; setFaqItem passes the same id to notifyPropertyChanged.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import adapters.TextBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem;
import util.HtmlUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one RenveLinFAQItem into a card. The item's expanded state sets the answer group's
 * visibility, and the current language chooses the French or Arabic text and response.
 */
public class FaqItemBinding2 extends FaqItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-only views use slots 4 to 7. Slots 1 to 3 are the tagged views written in
     * executeBindings, and slot 0 is the card root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.container, 4);
        viewsWithIds.put(ViewIds.icon_drop_down, 5);
        viewsWithIds.put(ViewIds.barrier, 6);
        viewsWithIds.put(ViewIds.separator, 7);
    }
    public final MaterialCardView mboundView0;

    /**
     * Bit 0x1 means the item changed and bit 0x2 a full invalidation. The higher bits are set only
     * on executeBindings' local copy and are never stored back in this field.
     */
    public long dirtyFlags = -1L;

    public FaqItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 slots, one more than the largest (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public FaqItemBinding2(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        super(bindingComponent, _root, 0
            , (Barrier) _bindings[6]
            , (ConstraintLayout) _bindings[4]
            , (Group) _bindings[3]
            , (TextView) _bindings[2]
            , (ImageView) _bindings[5]
            , (View) _bindings[7]
            , (TextView) _bindings[1]
            );
        this.answerGroup.setTag(null);
        this.questionText.setTag(null);
        this.mboundView0 = (MaterialCardView) _bindings[0];
        this.mboundView0.setTag(null);
        this.answerText.setTag(null);
        setRootTag(_root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses 0x2 because bit 0x1 belongs to setFaqItem. executeBindings tests the mask
                // 0x3, so either bit triggers the full pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFaqItem(RenveLinFAQItem FaqItem) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // item.
        this.faqItem = FaqItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 14 is the same id that setVariable accepts, so observers of this binding see the item
        // property change.
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every step below works on the same item.
        RenveLinFAQItem faqItem = this.faqItem;
        boolean langFrench = false;
        boolean faqItemExpanded = false;
        int answerGroupVisibility = 0;
        java.lang.String faqItemTextAr = null;
        boolean faqItemTextArIsNull = false;
        java.lang.String faqItemResponseAr = null;
        boolean faqItemResponseArIsNull = false;
        java.lang.String faqItemTextFr = null;
        boolean faqItemTextFrIsNull = false;
        java.lang.String faqItemResponseFr = null;
        boolean faqItemResponseFrIsNull = false;
        java.lang.String faqItemTextArOrEmpty = null;
        java.lang.String faqItemResponseArOrEmpty = null;
        java.lang.String faqItemTextFrOrEmpty = null;
        java.lang.String faqItemResponseFrOrEmpty = null;
        java.lang.String faqItemTextValue = null;
        Spanned faqItemResponseValue = null;

        // If neither bit 0x1 nor 0x2 is set, every local keeps its default and the view-writing
        // block at the end is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read TextBindings.isFrench()
        langFrench = TextBindings.isFrench();
            // French adds 0x8000 (text_fr) and 0x200 (response_fr); otherwise 0x4000 (text_ar) and
            // 0x100 (response_ar) are added. Example: after setFaqItem with French active, the
            // local flags go from 0x1 to 0x8201.
            if((dirtyFlags & 0x3L) != 0) {
                if(langFrench) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }
            // A null item leaves expanded false, so the answer group gets View.GONE.
            if (faqItem != null) {
                // read faqItem.expanded
                faqItemExpanded = faqItem.isExpanded();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(faqItemExpanded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read faqItem.expanded ? View.VISIBLE : View.GONE
            answerGroupVisibility = ((faqItemExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc300 is the union of the four language bits. Because only one branch above adds them,
        // at most one language's two getters run and the other pair stays null.
        if ((dirtyFlags & 0xc300L) != 0) {

            if ((dirtyFlags & 0x4000L) != 0) {
                // read faqItem.text_ar
                if (faqItem != null) {
                    // With a null item the getter is skipped and the value stays null, so a
                    // missing item and a missing text both end up as an empty string.
                    faqItemTextAr = faqItem.getTextAr();
                }


                // read (faqItem.text_ar) == (null)
                faqItemTextArIsNull = ((faqItemTextAr) == (null));
            if((dirtyFlags & 0x4000L) != 0) {
                if(faqItemTextArIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read faqItem.response_ar
                if (faqItem != null) {
                    faqItemResponseAr = faqItem.getResponseAr();
                }


                // read (faqItem.response_ar) == (null)
                faqItemResponseArIsNull = ((faqItemResponseAr) == (null));
            if((dirtyFlags & 0x100L) != 0) {
                if(faqItemResponseArIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read faqItem.text_fr
                if (faqItem != null) {
                    faqItemTextFr = faqItem.getTextFr();
                }


                // read (faqItem.text_fr) == (null)
                faqItemTextFrIsNull = ((faqItemTextFr) == (null));
            if((dirtyFlags & 0x8000L) != 0) {
                if(faqItemTextFrIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read faqItem.response_fr
                if (faqItem != null) {
                    faqItemResponseFr = faqItem.getResponseFr();
                }


                // read (faqItem.response_fr) == (null)
                faqItemResponseFrIsNull = ((faqItemResponseFr) == (null));
            if((dirtyFlags & 0x200L) != 0) {
                if(faqItemResponseFrIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
        }
            // These four blocks replace null with an empty string for whichever pair was read. The
            // unread pair keeps its null default, and the selection below never picks it, since it
            // tests the same langFrench value.
            if ((dirtyFlags & 0x100L) != 0) {
                    // read (faqItem.response_ar) == (null) ? "" : faqItem.response_ar
                    faqItemResponseArOrEmpty = ((faqItemResponseArIsNull) ? ("") : (faqItemResponseAr));
            }
            if ((dirtyFlags & 0x200L) != 0) {
                    // read (faqItem.response_fr) == (null) ? "" : faqItem.response_fr
                    faqItemResponseFrOrEmpty = ((faqItemResponseFrIsNull) ? ("") : (faqItemResponseFr));
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read (faqItem.text_ar) == (null) ? "" : faqItem.text_ar
                    faqItemTextArOrEmpty = ((faqItemTextArIsNull) ? ("") : (faqItemTextAr));
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    // read (faqItem.text_fr) == (null) ? "" : faqItem.text_fr
                    faqItemTextFrOrEmpty = ((faqItemTextFrIsNull) ? ("") : (faqItemTextFr));
            }


            // Example: French active, text_fr null and response_fr set. The text becomes an empty
            // string, and the response string goes to HtmlUtils.fromHtml.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read isFrench ? (faqItem.text_fr) == (null) ? "" : faqItem.text_fr : (faqItem.text_ar) == (null) ? "" : faqItem.text_ar
                    faqItemTextValue = ((langFrench) ? (faqItemTextFrOrEmpty) : (faqItemTextArOrEmpty));
                    // read the matching response as HTML
                    faqItemResponseValue = HtmlUtils.fromHtml(((langFrench) ? (faqItemResponseFrOrEmpty) : (faqItemResponseArOrEmpty)));
            }

        // Views are written only under the same 0x3 mask, so a pass with no item change and no
        // invalidation leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                this.answerGroup.setVisibility(answerGroupVisibility);
                TextBindingAdapter.setText(this.questionText, faqItemResponseValue);
                TextBindingAdapter.setText(this.answerText, faqItemTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 14. The cast throws ClassCastException if an object of another
        // type is passed with that id.
        boolean variableSet = true;
        if (14 == variableId) {
            setFaqItem((RenveLinFAQItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change to the item's expanded flag shows only
        // after setFaqItem or invalidateAll is called again.
        return false;
    }
}
