/*
 * Single callback with no argument and no result, run by the implementer when invoked.
 */
package ma.inwi.selfcaremobile.listners.parametres;

public interface ListnerParametres {
    public void doSomething();
}
