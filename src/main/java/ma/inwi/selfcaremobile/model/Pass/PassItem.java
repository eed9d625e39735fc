/*
 * Serializable middle level of the Pass tree: a label plus a list of PassItemProduct entries, with
 * public fields mirrored by getters and setters.
 */
package ma.inwi.selfcaremobile.model.Pass;

import java.io.Serializable;
import java.util.List;

public class PassItem implements Serializable {
    public String label ;
    public List<PassItemProduct> products ;

    /**
     * The product list is not created here, so it stays null until set.
     */
    public PassItem() {
    }

    public String getLabel() {
        return label;
    }

    public List<PassItemProduct> getProducts() {
        return products;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProducts(List<PassItemProduct> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "PassItem{" +
                "label='" + label + '\'' +
                ", products=" + products +
                '}';
    }
}
