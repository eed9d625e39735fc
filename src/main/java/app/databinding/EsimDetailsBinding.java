/*
 * Binds an eSIM details layout. The constructor hands forty-one view slots to the parent's fields,
 * keeps slot 0 as rootLayout, and schedules a first full pass. setEsimResponse, setIccid and
 * setMsisdn each store a value, set one dirty bit and request a rebind. executeBindings takes a
 * snapshot of mDirtyFlags under the object lock, clears it, and rewrites only the views whose mask
 * overlaps that snapshot. invalidateAll sets bit 0x8, which every mask contains, so a full pass
 * rewrites the pin and puk texts, both identity texts and the fixed text keys.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.data.models.esim.ESIMResponse;

/**
 * Adds a rootLayout reference and its own dirty bits to the parent's view fields. Bits 0x1, 0x2
 * and 0x4 record calls to setEsimResponse, setIccid and setMsisdn, and bit 0x8 records a full
 * invalidation.
 */
public class EsimDetailsBinding extends EsimQrDisplayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 through 40, which mapBindings fills by id lookup. Slots 1
        // through 10 are the ten text views whose tags the constructor clears, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.flipper, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.qr_code_layout, 15);
        sViewsWithIds.put(R.id.qr_code, 16);
        sViewsWithIds.put(R.id.details_layout, 17);
        sViewsWithIds.put(R.id.icon_esim, 18);
        sViewsWithIds.put(R.id.divider1, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.divider4, 22);
        sViewsWithIds.put(R.id.progress, 23);
        sViewsWithIds.put(R.id.shimmer, 24);
        sViewsWithIds.put(R.id.title_p1_placeholder, 25);
        sViewsWithIds.put(R.id.details_title_placeholder, 26);
        sViewsWithIds.put(R.id.icon_placeholder, 27);
        sViewsWithIds.put(R.id.divider1_placeholder, 28);
        sViewsWithIds.put(R.id.phone_number_hint_placeholder, 29);
        sViewsWithIds.put(R.id.phone_number_placeholder, 30);
        sViewsWithIds.put(R.id.divider2_placeholder, 31);
        sViewsWithIds.put(R.id.offer_hint_placeholder, 32);
        sViewsWithIds.put(R.id.offer_placeholder, 33);
        sViewsWithIds.put(R.id.divider3_placeholder, 34);
        sViewsWithIds.put(R.id.pin_hint_placeholder, 35);
        sViewsWithIds.put(R.id.pin_placeholder, 36);
        sViewsWithIds.put(R.id.divider4_placeholder, 37);
        sViewsWithIds.put(R.id.puk_hint_placeholder, 38);
        sViewsWithIds.put(R.id.puk_placeholder, 39);
        sViewsWithIds.put(R.id.install_button, 40);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;


    public EsimDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 41 covers slot indexes 0 through 40, where 40 is the highest id-mapped
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public EsimDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Slots are matched to parent fields purely
        // by argument position, so reordering an argument puts a view in the wrong field or fails
        // its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[37]
            , (android.widget.ViewFlipper) bindings[12]
            , (EltaRaHeader) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.Button) bindings[40]
            );
        // Clears the marker tags mapBindings used to locate the ten bound text views, so those
        // views keep no binding tag.
        this.titleText.setTag(null);
        this.activationText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.expiryText.setTag(null);
        this.dataText.setTag(null);
        this.voiceText.setTag(null);
        this.roamingText.setTag(null);
        this.smsText.setTag(null);
        this.helpText.setTag(null);
        this.supportText.setTag(null);
        // Ties this binding to the root view, after which invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Plain assignment replaces any bits already pending, which loses nothing because 0x8
        // alone matches every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, means a pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7, 17 or 19 returns false, which tells the caller this binding has no
        // such variable. A value of the wrong type fails its cast with ClassCastException.
        if (7 == variableId) {
            setEsimResponse((ESIMResponse) variable);
        }
        else if (17 == variableId) {
            setIccid((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setMsisdn((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEsimResponse(@Nullable ESIMResponse EsimResponse) {
        this.esimResponse = EsimResponse;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x9. A pass with just this bit refreshes the pin and
            // puk texts, because 0x1 & 0xc, 0x1 & 0xa and 0x1 & 0x8 are all 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings to run later instead of binding at once, so several setter
        // calls in a row can share one pass.
        super.requestRebind();
    }
    @Override
    public void setIccid(@Nullable java.lang.String Iccid) {
        // The iccid is stored in msisdn and shown in dataText under mask 0xa.
        this.msisdn = Iccid;
        synchronized(this) {
            // With 0x2 alone, 0x2 & 0xa is 2, while 0x2 & 0x9, 0x2 & 0xc and 0x2 & 0x8 are all 0,
            // so dataText is the only view rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMsisdn(@Nullable java.lang.String Msisdn) {
        // The msisdn is stored in iccid and shown in statusText under mask 0xc.
        this.iccid = Msisdn;
        synchronized(this) {
            // With 0x4 alone, 0x4 & 0xc is 4 and every other mask gives 0, so statusText is the
            // only view rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so only the three setters and invalidateAll ever
        // trigger a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock. A setter that runs during this pass
        // sets bits in the fresh mDirtyFlags and gets its own later pass, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ESIMResponse esimResponse = this.esimResponse;
        java.lang.String puk = null;
        java.lang.String pin = null;
        // These two locals swap the fields back: local iccid holds the value passed to setIccid,
        // and local msisdn holds the value passed to setMsisdn.
        java.lang.String iccid = msisdn;
        java.lang.String msisdn = this.iccid;

        if ((dirtyFlags & 0x9L) != 0) {


            // When no response has been set, pin and puk stay null and both of their text views
            // are set to empty text below.
            if (esimResponse != null) {
                // read esimResponse.puk
                puk = esimResponse.getPuk();
                // read esimResponse.pin
                pin = esimResponse.getPin();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // read (esimResponse.puk) == null
                boolean pukNull = puk == null;


                if((dirtyFlags & 0x9L) != 0) {
                    if(pukNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // read (esimResponse.pin) == null
                boolean pinNull = pin == null;


                if((dirtyFlags & 0x9L) != 0) {
                    if(pinNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Only invalidateAll sets bit 0x8, so these fixed keys are written on the first pass and
        // after each full invalidation, never on a pass caused only by a setter.
        if ((dirtyFlags & 0x8L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_esim_041");
            TextBindings.setTextViewText(this.activationText, "app_esim_036");
            TextBindings.setTextViewText(this.expiryText, "app_esim_038");
            TextBindings.setTextViewText(this.voiceText, "app_esim_037");
            TextBindings.setTextViewText(this.smsText, "app_esim_039");
            TextBindings.setTextViewText(this.supportText, "app_esim_040");
        }
        // Mask 0xc combines bit 0x4 from setMsisdn with 0x8 from invalidateAll. The value, null
        // included, goes to TextBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.statusText, msisdn);
        }
        // Mask 0xa combines bit 0x2 from setIccid with 0x8, so dataText is refreshed on those
        // passes only.
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapter.setText(this.dataText, iccid);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null pin or puk becomes an empty string here. For example, after invalidateAll
            // with no response set, the flags 0x8 match mask 0x9 and both views are given empty
            // text.
            TextBindingAdapter.setText(this.roamingText, ((pin == null) ? "" : pin));
            TextBindingAdapter.setText(this.helpText, ((puk == null) ? "" : puk));
        }
    }
}
