/*
 * Serializable group of roaming passes under one label, holding a list of PassRoamingItem;
 * getLabel and getProducts replace null with "" or a new empty list.
 */
package ma.inwi.selfcaremobile.model.roaming;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PassRoaming implements Serializable {

    public String label;
    public List<PassRoamingItem> products;

    public PassRoaming() {}

    public String getLabel() {
        return label==null?"":label;
    }

    public List<PassRoamingItem> getProducts() {
        return products==null? new ArrayList<>():products;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProducts(List<PassRoamingItem> products) {
        this.products = products;
    }

    /**
     * Prints the raw fields rather than getter values, so an unset group shows label='null',
     * products=null; each listed item prints through its own toString.
     */
    @Override
    public String toString() {
        return "PassRoaming{" +
                "label='" + label + '\'' +
                ", products=" + products +
                '}';
    }

    public PassRoaming(String label, List<PassRoamingItem> products) {
        this.label = label;
        this.products = products;
    }
}
