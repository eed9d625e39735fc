/*
 * Describes one option of a service: an int id, a codeOption, a label, a labelAr and a price kept
 * as text. It supports Java serialization. Only getCodeOption turns null into an empty string; the
 * other getters return the fields as stored.
 */
package ma.inwi.selfcaremobile.model.mes_services;

import java.io.Serializable;

public class ServicesPass implements Serializable {

    public int id;
    public String codeOption;

    public String label;

    public String labelAr;

    public String price;

    /* Getters & Setters */

    public String getCodeOption() {
        return codeOption == null ? "" : codeOption;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelAr() {
        return labelAr;
    }

    public String getPrice() {
        return price;
    }

    public void setCodeOption(String codeOption) {
        this.codeOption = codeOption;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ServicesPass() {
    }

    public ServicesPass(int id, String codeOption, String label, String labelAr, String price) {
        this.id = id;
        this.codeOption = codeOption;
        this.label = label;
        this.labelAr = labelAr;
        this.price = price;
    }

    @Override
    public String toString() {
        // Prints codeOption under the key idSoa and wraps the int id in quotes; for example, id 5
        // with codeOption X prints id='5', idSoa='X'. The price is printed without quotes.
        return "ServicesPass{" +
                "id='" + id + '\'' +
                ", idSoa='" + codeOption + '\'' +
                ", label='" + label + '\'' +
                ", labelAr='" + labelAr + '\'' +
                ", price=" + price +
                '}';
    }
}
