package ma.inwi.selfcaremobile.model.line;

/**
 * A social network included in an offer, with its icon in Base64.
 */
public class SocialMediaItem implements java.io.Serializable {
    public String icon;

    public String getIcon() {
        return icon;
    }
}
