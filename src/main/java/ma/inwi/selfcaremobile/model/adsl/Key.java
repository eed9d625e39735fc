package ma.inwi.selfcaremobile.model.adsl;

/**
 * The wifi key of the box.
 */
public class Key {
    public String key;

    public String getKey() {
        return key;
    }
}
