/*
 * Exposes the views of one card layout as final fields: text views such as titleTxt, counterText,
 * nom, prix, quantite and total, several ImageViews, a CardView, two ConstraintLayout containers,
 * a nested RecyclerView and a ProgressBar. The abstract class only stores what a subclass
 * constructor passes in. It inflates nothing and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView arrow;

    public final CardView itemCard;

    public final TextView counterText;

    public final TextView titleTxt;

    public final ConstraintLayout detailPartOne;

    public final ImageView icon;

    public final ImageView image;

    public final TextView nom;

    /**
     * This RecyclerView needs its own adapter and layout manager from the caller before it shows
     * any rows.
     */
    public final RecyclerView notifCardList;

    public final ProgressBar progressBarCommand;

    public final ImageView arrow3;

    public final TextView prix;

    public final TextView quantite;

    public final ConstraintLayout totalMontant;

    public final TextView total;

    /**
     * Parameters are matched by position only, and many of them share the TextView or ImageView
     * type. A swapped pair compiles but wires the wrong view, so keep this order in step with the
     * subclass call.
     */
    public CardListBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView arrow, final CardView itemCard, final TextView counterText, final TextView titleTxt, final ConstraintLayout detailPartOne, final ImageView icon, final ImageView image, final TextView nom, final RecyclerView notifCardList, final ProgressBar progressBarCommand, final ImageView arrow3, final TextView prix, final TextView quantite, final ConstraintLayout totalMontant, final TextView total) {
        super(bindingComponent, view, localFieldCount);
        this.arrow = arrow;
        this.itemCard = itemCard;
        this.counterText = counterText;
        this.titleTxt = titleTxt;
        this.detailPartOne = detailPartOne;
        this.icon = icon;
        this.image = image;
        this.nom = nom;
        this.notifCardList = notifCardList;
        this.progressBarCommand = progressBarCommand;
        this.arrow3 = arrow3;
        this.prix = prix;
        this.quantite = quantite;
        this.totalMontant = totalMontant;
        this.total = total;
    }
}
