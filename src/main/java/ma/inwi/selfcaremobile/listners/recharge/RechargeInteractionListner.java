/*
 * Callback contract letting a caller pass an id and a name onward, or ask for the keyboard to be
 * hidden.
 */
package ma.inwi.selfcaremobile.listners.recharge;

public interface RechargeInteractionListner {
    public void goToStep2(int id, String name);
    public void hideKeyboard();
}
