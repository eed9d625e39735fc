/*
 * Holds one video pass offer: a double price, a label and a passId, reachable through the public
 * fields or the getters and setters. With no constructor declared, Java supplies the empty one.
 */
package ma.inwi.selfcaremobile.model.mes_services;

public class PasseVideoItem {

    public double price;

    public String label;

    public String passId;/* Getters & Setters */

    public String getLabel() {
        return label;
    }

    public String getPassId() {
        return passId;
    }

    public double getPrice() {
        return price;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
