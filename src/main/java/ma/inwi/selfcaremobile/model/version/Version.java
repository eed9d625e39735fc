package ma.inwi.selfcaremobile.model.version;

/**
 * <p>
 * Represents the version model containing version numbers for various platforms and the force update flag.
 * </p><br>
 * <p>
 * This class contains getter and setter methods for the platform-specific version and force update information.
 * Some getters provide fallback values for null strings.
 * </p>
 */
public class Version {

    // --------------------- Fields ---------------------

    /**
     * Android version information.
     */
    public String android;

    /**
     * iOS version information.
     */
    public String ios;

    /**
     * Flag to indicate if the Android version should be forced (update required).
     */
    public String force_android;

    /**
     * Flag to indicate if the iOS version should be forced (update required).
     */
    public String force_ios;

    /**
     * Huawei version information.
     */
    public String huawei;

    /**
     * Flag to indicate if the Huawei version should be forced (update required).
     */
    public String force_huawei;

    // --------------------- Constructors ---------------------

    /**
     * Empty constructor.
     */
    public Version() {}

    /**
     * Constructor to initialize the Version object with the provided values.
     *
     * @param android Android version information.
     * @param ios iOS version information.
     * @param force_android Flag to force update for Android.
     * @param force_ios Flag to force update for iOS.
     * @param huawei Huawei version information.
     * @param force_huawei Flag to force update for Huawei.
     */
    public Version(String android, String ios, String force_android, String force_ios, String huawei, String force_huawei) {
        // All values are kept as raw strings, with no parsing or validation of version numbers or
        // flags.
        this.android = android;
        this.ios = ios;
        this.force_android = force_android;
        this.force_ios = force_ios;
        this.huawei = huawei;
        this.force_huawei = force_huawei;
    }

    // --------------------- Getters and Setters ---------------------

    /**
     * Gets the Android version information.
     *
     * @return The Android version, or an empty string if not set.
     */
    public String getAndroid() {
        // The Android and Huawei versions fall back to "", but getIos returns the raw field and
        // may give null.
        return android != null ? android : "";
    }

    /**
     * Sets the Android version information.
     *
     * @param android The Android version to set.
     */
    public void setAndroid(String android) {
        this.android = android;
    }

    /**
     * Gets the iOS version information.
     *
     * @return The iOS version, or null if not set.
     */
    public String getIos() {
        // Not null-guarded, so this can return null, unlike getAndroid and getHuawei.
        return ios;
    }

    /**
     * Sets the iOS version information.
     *
     * @param ios The iOS version to set.
     */
    public void setIos(String ios) {
        this.ios = ios;
    }

    /**
     * Gets the force update flag for Android.
     *
     * @return The force_android flag, or "0" if not set.
     */
    public String getForce_android() {
        // An absent Android force flag reads as "0". The iOS flag has no such fallback.
        return force_android != null ? force_android : "0";
    }

    /**
     * Sets the force update flag for Android.
     *
     * @param force_android The force flag for Android.
     */
    public void setForce_android(String force_android) {
        this.force_android = force_android;
    }

    /**
     * Gets the force update flag for iOS.
     *
     * @return The force_ios flag, or null if not set.
     */
    public String getForce_ios() {
        // Returns null when unset, unlike the "0" fallback used for the Android and Huawei flags.
        return force_ios;
    }

    /**
     * Sets the force update flag for iOS.
     *
     * @param force_ios The force flag for iOS.
     */
    public void setForce_ios(String force_ios) {
        this.force_ios = force_ios;
    }

    /**
     * Gets the Huawei version information.
     *
     * @return The Huawei version, or an empty string if not set.
     */
    public String getHuawei() {
        return huawei != null ? huawei : "";
    }

    /**
     * Sets the Huawei version information.
     *
     * @param huawei The Huawei version to set.
     */
    public void setHuawei(String huawei) {
        this.huawei = huawei;
    }

    /**
     * Gets the force update flag for Huawei.
     *
     * @return The force_huawei flag, or "0" if not set.
     */
    public String getForce_huawei() {
        // Same "0" fallback as the Android flag.
        return force_huawei != null ? force_huawei : "0";
    }

    /**
     * Sets the force update flag for Huawei.
     *
     * @param force_huawei The force flag for Huawei.
     */
    public void setForce_huawei(String force_huawei) {
        this.force_huawei = force_huawei;
    }
}
