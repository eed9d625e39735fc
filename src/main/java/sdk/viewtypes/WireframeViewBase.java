/*
 * Declares an empty abstract base type with no members.
 */
package sdk.viewtypes;

public abstract class WireframeViewBase {
}
