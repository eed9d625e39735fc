/*
 * Callback that receives a canal string and its position.
 */
package ma.inwi.selfcaremobile.listners.adsl;

public interface CanalListener {
    void getChannel(String canal, int position);
}
