/*
 * Wraps a list of Bill objects together with a code and buyer details. The constructor sets only
 * code and bills, so buyerId, email and c stay null until their setters are called.
 */
package ma.inwi.selfcaremobile.model.bills;

import java.util.ArrayList;
import java.util.List;

public class Bills {

    public String code;
    public List<Bill> bills;
    public String c;
    public String buyerId;
    public String email;

    public Bills(String code, List<Bill> bills) {
        this.code = code;
        this.bills = bills;
    }

    public List<Bill> getBills() {
        // A null bills field yields a new empty list on every call that is never stored, so items
        // added to it are lost; attach a list with setBills.
        return bills == null ? new ArrayList<>() : bills;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
