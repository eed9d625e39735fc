/*
 * Empty abstract class, usable only as a superclass; declares nothing.
 */
package sdk.viewtypes;

public abstract class ViewTypeRoot
{
}
