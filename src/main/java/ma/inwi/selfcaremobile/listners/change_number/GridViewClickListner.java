package ma.inwi.selfcaremobile.listners.change_number;

/**
 * chooseNumber reports a picked position and number string, and close signals dismissal.
 */
public interface GridViewClickListner {
    void chooseNumber(int position, String number);
    void close();
}
