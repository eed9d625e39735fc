/*
 * Serializable Wi-Fi settings holder whose getters never return null. Each getter substitutes a
 * default when its field is unset, while setters, the constructor and the public fields store raw
 * values, null included.
 */
package ma.inwi.selfcaremobile.model.adsl;

import java.io.Serializable;

public class WifiState implements Serializable {


    /**
     * Boolean wrappers rather than primitives, so an unset flag stays null until a getter maps it
     * to false.
     */
    public Boolean broadcast;
    public Boolean enabled;
    public String key;
    public String keyEncryption;
    public String channel;
    public String ssid;

    public WifiState() {
    }

    public Boolean getBroadcast() {
        // Null reads as false, so through the getter an unset flag looks the same as an explicit
        // false; read the field to tell them apart.
        return broadcast != null ? broadcast : false;
    }

    public String getChannel() {
        // An unset channel reads as the String 0, not null.
        return channel != null ? channel : "0";
    }

    public Boolean getEnabled() {
        return enabled != null ? enabled : false;
    }

    public String getKey() {
        // Missing key, keyEncryption and ssid values read as empty strings, so callers can use
        // String methods on them without a null check.
        return key !=null ? key : "";
    }

    public String getKeyEncryption() {
        return keyEncryption != null ? keyEncryption : "";
    }

    public String getSsid() {
        return ssid != null ?ssid : "";
    }

    public void setBroadcast(Boolean broadcast) {
        this.broadcast = broadcast;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyEncryption(String keyEncryption) {
        this.keyEncryption = keyEncryption;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Stores arguments as given, nulls included; the defaults apply only on read through the
     * getters.
     */
    public WifiState(Boolean broadcast, Boolean enabled, String key, String keyEncryption, String channel, String ssid) {
        this.broadcast = broadcast;
        this.enabled = enabled;
        this.key = key;
        this.keyEncryption = keyEncryption;
        this.channel = channel;
        this.ssid = ssid;
    }

}
