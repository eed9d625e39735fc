/*
 * Describes one bouquet entry with an id, a label, a labelAr and a list of child entries of the
 * same type, so entries nest into a tree. Only the four-argument constructor is declared, and
 * instances can go through Java serialization.
 */
package ma.inwi.selfcaremobile.model.mes_services;

import java.io.Serializable;
import java.util.List;

// Classe représentant l'objet "BouquetInfo"
public class BouquetInfo implements Serializable {

    public String id;
    public String label;
    public String labelAr;
    /**
     * Holds the child entries. It is null whenever the constructor or setter receives null, and
     * getChilds passes that null through unchanged.
     */
    public List<BouquetInfo> childs;
    public BouquetInfo(String id, String label, String labelAr, List<BouquetInfo> childs) {
        this.id = id;
        this.label = label;
        this.labelAr = labelAr;
        this.childs = childs;
    }

    public List<BouquetInfo> getChilds() {
        return childs;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelAr() {
        return labelAr;
    }

    public void setChilds(List<BouquetInfo> childs) {
        this.childs = childs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    @Override
    public String toString() {
        // Appending childs calls the list's own toString, which calls each child's toString, so
        // nested entries print inside their parent; a null list prints as null.
        return "BouquetInfo{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", labelAr='" + labelAr + '\'' +
                ", childs=" + childs +
                '}';
    }
}
