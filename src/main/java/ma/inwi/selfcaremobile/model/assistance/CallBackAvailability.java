/*
 * Holder for one availability flag; the accessor pair is named isAvailable and setAvailable while
 * the field is availability.
 */
package ma.inwi.selfcaremobile.model.assistance;

public class CallBackAvailability {
    public boolean availability;

    /**
     * Leaves availability false until set.
     */
    public CallBackAvailability() {
    }

    public boolean isAvailable() {
        return availability;
    }

    public void setAvailable(boolean availability) {
        this.availability = availability;
    }

    public CallBackAvailability(boolean availability) {
        this.availability = availability;
    }

}
