package ma.inwi.selfcaremobile.listners.general;

/**
 * Callback for a profile image click, carrying x and y positions.
 */
public interface MainActivityProfileBannerDelegate {
    void onProfileImageClicked(int positionX, int positionY);
}
