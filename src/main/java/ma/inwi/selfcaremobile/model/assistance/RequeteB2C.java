/*
 * Holder pairing a produit String with a message String, built through the two-argument
 * constructor or through setters.
 */
package ma.inwi.selfcaremobile.model.assistance;

public class RequeteB2C {
    public String produit;
    public String message;

    /**
     * Argument order is produit then message; both are Strings, so a swap still compiles.
     */
    public RequeteB2C(String produit, String message) {
        this.produit = produit;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getProduit() {
        return produit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProduit(String produit) {
        this.produit = produit;
    }

    public RequeteB2C() {
    }
}
