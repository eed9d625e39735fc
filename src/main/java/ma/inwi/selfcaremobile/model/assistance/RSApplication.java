/*
 * Holder for a Long id plus two application Strings, with public fields and accessors and a
 * three-argument or empty constructor.
 */
package ma.inwi.selfcaremobile.model.assistance;

public class RSApplication {
    /**
     * Boxed Long, so an unset id is null; unboxing it into a long throws NullPointerException.
     */
    public Long id;
    public String application;
    /**
     * A String separate from the numeric id; no code here links or checks the two against each
     * other.
     */
    public String idApplication;

    public RSApplication(Long id, String application, String idApplication) {
        this.id = id;
        this.application = application;
        this.idApplication = idApplication;
    }

    public String getApplication() {
        return application;
    }

    public Long getId() {
        return id;
    }

    public String getIdApplication() {
        return idApplication;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdApplication(String idApplication) {
        this.idApplication = idApplication;
    }

    public RSApplication() {
    }
}
