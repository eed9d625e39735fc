/*
 * Holds a user profile: code, name, mail, main mdn, contact number, a list of line strings and a
 * list of Address entries. Getters turn a null String into "" and a null list into a new empty
 * ArrayList.
 */
package ma.inwi.selfcaremobile.model.profile;

import java.util.ArrayList;
import java.util.List;

public class Utilisateur {


    public List<Address> addresses = null;
    public String code;
    public String contactNumber;
    public List<String> lines;
    public String mail;
    public String mainMdn;
    public String name;

    /**
     * When addresses is null a new list is returned on each call, so adding to it does not change
     * this object; only after setAddresses does the getter return a shared list whose changes
     * persist.
     */
    public List<Address> getAddresses() {
        return addresses == null?new ArrayList<>():addresses;
    }

    public String getCode() {
        return code == null?"":code;
    }

    public String getContactNumber() {
        return contactNumber==null?"":contactNumber;
    }

    /**
     * Same rule as getAddresses: a null lines field yields a fresh, detached empty list each time.
     */
    public List<String> getLines() {
        return lines == null?new ArrayList<>():lines;
    }

    public String getMail() {
        return mail == null?"":mail;
    }

    public String getMainMdn() {
        return mainMdn == null?"":mainMdn;
    }

    public String getName() {
        return name == null?"":name;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMainMdn(String mainMdn) {
        this.mainMdn = mainMdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Utilisateur() {
    }
}
