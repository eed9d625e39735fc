/*
 * Three constants whose ordinals follow declaration order: DATA 0, VOIX 1, OTHER 2.
 */
package ma.inwi.selfcaremobile.model.roaming;

public enum RoamingType {
    DATA,VOIX,OTHER
}
