/*
 * Single-method callback that hands a String value to the implementer's redirect handler.
 */
package ma.inwi.selfcaremobile.listners.message;

public interface MessageListner {
    public void redirect(String value);
}
