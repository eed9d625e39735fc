/*
 * Holds typed references to the views of the bottom_sheet_adsl_recap layout and creates itself by
 * inflating that layout. A caller uses one of the two static inflate methods. The one-argument
 * method delegates to the two-argument one, which calls ViewDataBinding.inflateInternal with no
 * parent and without attaching. The constructor receives each view already looked up and stores it
 * in a final field, so the references stay fixed for the binding's lifetime. The class sets no
 * text or state itself; whatever shows the sheet reads these fields and fills them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;

/**
 * Abstract, so it is never built directly; the object that inflate returns is an instance of a
 * concrete subclass of this type.
 */
public abstract class BottomSheetAdslRecapBinding extends ViewDataBinding {

    public final RelativeLayout relativeLayout;

    public final View listSeparator;

    public final TextView subtitleText;

    public final TextView promotionText;

    public final TextView priceText;

    public final TextView headerText;

    public final TextView labelText;

    public final Guideline guideline1;

    public final ConstraintLayout container;

    public final TextView legalText;

    public final TextView nextBtn;

    /**
     * A ViewFlipper shows one child at a time, so code switches what the sheet displays by
     * changing its displayed child rather than toggling each child's visibility.
     */
    public final ViewFlipper viewFlipper;

    public final RecyclerView itemList;

    public final Guideline guideline2;

    public final View promotionSeparator;

    public final TextView textView8;

    public final View view3;

    public final TextView textView9;

    public final Chip promoChip;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding
     * promoGroup hides all the promotion views it lists in one call.
     */
    public final Group promoGroup;

    public final ConstraintLayout previousPriceLayout;

    public final View view4;

    public final ProgressBar progress;

    public final TextView textView10;

    public final LinearLayout linearLayout;

    public final View view5;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final Guideline guideline3;

    public final ConstraintLayout promotionLayout;

    public final TextView textView14;

    public final View view6;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final ConstraintLayout constraintLayout4;

    public final TextView textView18;

    public final TextView textView19;

    /**
     * Arguments are positional and many share a type, so swapping two TextView or View arguments
     * still compiles but binds fields to the wrong views. recyclerView is stored in itemList and
     * progressBar in progress, so those fields differ from their argument names. obj is the
     * binding component and i the count of locally observed fields; both go straight to
     * ViewDataBinding.
     */
    public BottomSheetAdslRecapBinding(Object obj, View view, int i, RelativeLayout relativeLayout, View listSeparator, TextView subtitleText, TextView promotionText, TextView priceText, TextView headerText, TextView labelText, Guideline guideline1, ConstraintLayout container, TextView legalText, TextView nextBtn, ViewFlipper viewFlipper, RecyclerView recyclerView, Guideline guideline2, View promotionSeparator, TextView textView8, View view3, TextView textView9, Chip promoChip, Group promoGroup, ConstraintLayout previousPriceLayout, View view4, ProgressBar progressBar, TextView textView10, LinearLayout linearLayout, View view5, TextView textView11, TextView textView12, TextView textView13, Guideline guideline3, ConstraintLayout promotionLayout, TextView textView14, View view6, TextView textView15, TextView textView16, TextView textView17, ConstraintLayout constraintLayout4, TextView textView18, TextView textView19) {
        super(obj, view, i);
        this.relativeLayout = relativeLayout;
        this.listSeparator = listSeparator;
        this.subtitleText = subtitleText;
        this.promotionText = promotionText;
        this.priceText = priceText;
        this.headerText = headerText;
        this.labelText = labelText;
        this.guideline1 = guideline1;
        this.container = container;
        this.legalText = legalText;
        this.nextBtn = nextBtn;
        this.viewFlipper = viewFlipper;
        this.itemList = recyclerView;
        this.guideline2 = guideline2;
        this.promotionSeparator = promotionSeparator;
        this.textView8 = textView8;
        this.view3 = view3;
        this.textView9 = textView9;
        this.promoChip = promoChip;
        this.promoGroup = promoGroup;
        this.previousPriceLayout = previousPriceLayout;
        this.view4 = view4;
        this.progress = progressBar;
        this.textView10 = textView10;
        this.linearLayout = linearLayout;
        this.view5 = view5;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.guideline3 = guideline3;
        this.promotionLayout = promotionLayout;
        this.textView14 = textView14;
        this.view6 = view6;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.constraintLayout4 = constraintLayout4;
        this.textView18 = textView18;
        this.textView19 = textView19;
    }

    /**
     * Passes a null binding component to the two-argument overload, so no custom component is
     * used.
     */
    public static BottomSheetAdslRecapBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * inflateInternal inflates LayoutIds.bottom_sheet_adsl_recap with a null parent and
     * attachToParent false, so the root gets no layout params from a parent, and the caller must
     * add getRoot() to a container itself. The cast holds only while that layout id maps to a
     * binding of this type.
     */
    public static BottomSheetAdslRecapBinding inflate(LayoutInflater layoutInflat, Object obj) {
        return (BottomSheetAdslRecapBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.bottom_sheet_adsl_recap, null, false, obj);
    }
}
