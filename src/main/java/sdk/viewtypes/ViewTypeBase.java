/*
 * Empty abstract class: declares no members and cannot be instantiated.
 */
package sdk.viewtypes;

public abstract class ViewTypeBase
{
}
