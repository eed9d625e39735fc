/*
 * Pairs a type string with an activate flag, with no getters or setters.
 */
package ma.inwi.selfcaremobile.model.roaming;

public class ChangeRoaming {
 public String type;
 public boolean activate;

    public ChangeRoaming(String type, boolean activate) {
        this.type = type;
        this.activate = activate;
    }
}
