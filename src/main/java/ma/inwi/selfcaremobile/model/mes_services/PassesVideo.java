/*
 * Groups a label with a list of PasseVideoItem products. getProducts returns the stored list
 * itself, so it is null until setProducts assigns one.
 */
package ma.inwi.selfcaremobile.model.mes_services;

import java.util.List;

public class PassesVideo {

    public String label;

    public List<PasseVideoItem> products;

    /* Getters & Setters */
    public String getLabel() {
        return label;
    }

    public List<PasseVideoItem> getProducts() {
        return products;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProducts(List<PasseVideoItem> products) {
        this.products = products;
    }
}
