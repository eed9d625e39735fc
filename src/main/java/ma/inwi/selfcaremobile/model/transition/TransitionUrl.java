package ma.inwi.selfcaremobile.model.transition;

import java.io.Serializable;

/**
 * <p>
 * Represents a transition URL model.
 * </p>
 */
public class TransitionUrl implements Serializable {

    /** The transition URL string */
    public String url;

    /**
     * Constructor to initialize the transition URL.
     *
     * @param url The transition URL
     */
    public TransitionUrl(String url) {
        // Null is accepted here. getUrl turns it into "", so an unset URL and an empty one look
        // the same to callers.
        this.url = url;
    }

    /**
     * @return The transition URL or an empty string if null
     */
    public String getUrl() {
        return url != null ? url : "";
    }

    /**
     * @param url The transition URL to set
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
