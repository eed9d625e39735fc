/*
 * Gathers Android view identifiers from the generated R.id class into public static int constants
 * on one final class.
 */
package ma.inwi.selfcaremobile;

public final class ViewIds {
    /**
     * Each field takes the value of the R.id entry with the same name. Removing or renaming that
     * ID in the layout resources stops this class from compiling until the matching field is
     * changed too.
     */
    public static final int historyDescription = R.id.historyDescription;
    public static final int historyIcon = R.id.historyIcon;
    public static final int historyTitle = R.id.historyTitle;
    public static final int home_top_recycler_view_row_image = R.id.home_top_recycler_view_row_image;
    public static final int home_top_recycler_view_row_numero = R.id.home_top_recycler_view_row_numero;
    public static final int leftDays = R.id.leftDays;
    public static final int leftDaysLayoutOffer = R.id.leftDaysLayoutOffer;
    public static final int line_indicateur = R.id.line_indicateur;
    public static final int month = R.id.month;
    public static final int offerDescription = R.id.offerDescription;
    public static final int offerIcon = R.id.offerIcon;
    public static final int offerTitle = R.id.offerTitle;
    public static final int profiteBtn = R.id.profiteBtn;
    public static final int restDays = R.id.restDays;
}
