/*
 * Binds the fragment_livraison layout: final view fields filled once by the constructor, plus two
 * static inflate methods. Unlike the single-argument factories in this package, inflate here takes
 * a parent and an attach flag and passes both straight to ViewDataBinding.inflateInternal. As a
 * result, the root can take layout params from its container. The three-argument inflate supplies
 * a null binding component and delegates to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.LayoutIds;

public abstract class DeliveryFragmentBinding extends ViewDataBinding {

    public final TextView adress;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final TextView city;

    public final MaterialButton confirmButton;

    public final ConstraintLayout constraintLayout1;

    public final View view1;

    public final ConstraintLayout actionsLayout;

    public final ImageView imageView;

    public final RelativeLayout footerLayout;

    public final LinearLayout linearLayout;

    public final ConstraintLayout constraintLayout3;

    public final ConstraintLayout constraintLayout4;

    public final ConstraintLayout constraintLayout5;

    public final ProgressBar loadingBar;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * textView1 becomes adress, textView2 city, materialButton confirmButton, relativeLayout
     * footerLayout and progressBar loadingBar. The two CheckBoxes and the several
     * ConstraintLayouts share types, so the argument order must match the layout's view order, or
     * fields are bound to the wrong views without any compile error.
     */
    public DeliveryFragmentBinding(Object obj, View view, int i, TextView textView1, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView textView2, MaterialButton materialButton, ConstraintLayout constraintLayout1, View view1, ConstraintLayout actionsLayout, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ProgressBar progressBar, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.adress = textView1;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.city = textView2;
        this.confirmButton = materialButton;
        this.constraintLayout1 = constraintLayout1;
        this.view1 = view1;
        this.actionsLayout = actionsLayout;
        this.imageView = imageView;
        this.footerLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.loadingBar = progressBar;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public static DeliveryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, isAttachedToParent, null);
    }

    /**
     * With a non-null parent and isAttachedToParent false, the root takes its layout params from
     * parent but is not added to it. With true, the root is added to parent as part of inflation.
     * The cast depends on LayoutIds.fragment_livraison mapping to a binding of this type.
     */
    public static DeliveryFragmentBinding inflate(LayoutInflater layoutInflat, ViewGroup parent, boolean isAttachedToParent, Object obj) {
        return (DeliveryFragmentBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.fragment_livraison, parent, isAttachedToParent, obj);
    }
}
