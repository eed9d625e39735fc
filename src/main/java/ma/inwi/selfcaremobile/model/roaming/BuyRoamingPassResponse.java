package ma.inwi.selfcaremobile.model.roaming;

/**
 * Answer of a roaming pass purchase.
 */
public class BuyRoamingPassResponse {
}
