/*
 * Holder for a single availability flag, read by isAvailable and written by setAvailable or the
 * constructor.
 */
package ma.inwi.selfcaremobile.model.assistance;

public class TchatAvailability {
    public boolean availability;

    /**
     * Leaves availability false until set.
     */
    public TchatAvailability() {
    }

    public boolean isAvailable() {
        return availability;
    }

    public void setAvailable(boolean availability) {
        this.availability = availability;
    }

    public TchatAvailability(boolean availability) {
        this.availability = availability;
    }

}
