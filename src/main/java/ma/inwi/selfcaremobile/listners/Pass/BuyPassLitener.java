/*
 * Callback to buy a PassItemProduct, with auto-renew and chat-fragment flags and a ligne string.
 */
package ma.inwi.selfcaremobile.listners.Pass;

import ma.inwi.selfcaremobile.model.Pass.PassItemProduct;

public interface BuyPassLitener {
    void buyPass(PassItemProduct selectedPass, boolean autoRenew, boolean isTchatFragment, String ligne);
}
