package ma.inwi.selfcaremobile.model.adsl;

/**
 * State of the box: reachable, external address, wifi and DHCP on or off.
 */
public class Cpe implements java.io.Serializable {
    public boolean cpe;
    public String address;
    public boolean wifi;
    public boolean dhcp;

    public boolean getCpe() {
        return cpe;
    }

    public String getAddress() {
        return address;
    }

    public boolean getWifi() {
        return wifi;
    }

    public boolean getDhcp() {
        return dhcp;
    }
}
