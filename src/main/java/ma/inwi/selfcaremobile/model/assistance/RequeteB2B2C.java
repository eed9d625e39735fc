/*
 * Body of a business customer's message to customer care: last name, first name, company and
 * message text. The fields are public and set only through setters; there are no getters.
 */
package ma.inwi.selfcaremobile.model.assistance;

/**
 * A message of a business customer to customer care.
 */
public class RequeteB2B2C {
    public String nom;
    public String prenom;
    public String entreprise;
    public String message;

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setEntreprise(String entreprise) {
        this.entreprise = entreprise;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
