/*
 * Plain holder of four String values: cpe, address, wifi and dhcp. They can be set through the
 * four-argument constructor, through setters, or directly on the public fields. Unlike Canal and
 * WifiState it does not implement Serializable.
 */
package ma.inwi.selfcaremobile.model.adsl;

public class CPUState {

    public String cpe;
    public String address;
    public String wifi;
    public String dhcp;

    public CPUState() {
    }

    public String getAddress() {
        return address;
    }

    public String getCpe() {
        return cpe;
    }

    public String getDhcp() {
        return dhcp;
    }

    public String getWifi() {
        return wifi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCpe(String cpe) {
        this.cpe = cpe;
    }

    public void setDhcp(String dhcp) {
        this.dhcp = dhcp;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    /**
     * Argument order is cpe, address, wifi, dhcp; because all four are Strings, swapping two still
     * compiles but stores values in the wrong fields.
     */
    public CPUState(String cpe, String address, String wifi, String dhcp) {
        this.cpe = cpe;
        this.address = address;
        this.wifi = wifi;
        this.dhcp = dhcp;
    }
}
