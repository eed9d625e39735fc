/*
 * Holds one application entry with its id, label, icon and Android URL. The fields are public and
 * read through getters; only the icon has a setter, so a caller can replace it after the item
 * exists.
 */
package ma.inwi.selfcaremobile.model.MyApplications;

/**
 * An application of the operator offered on the store.
 */
public class ApplicationItem {
    public String id;
    public String label;
    public String icon;
    public String urlAndroid;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }
}
