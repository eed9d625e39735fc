/*
 * Abstract class with an empty body; only subclasses can be instantiated.
 */
package sdk.viewtypes;

public abstract class ViewTypeHolder
{
}
