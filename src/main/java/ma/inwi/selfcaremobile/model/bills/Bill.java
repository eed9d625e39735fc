/*
 * Holds one bill's number, amounts, dates, status and token as public fields with matching getters
 * and setters. It implements Serializable, so a Bill can pass through Java serialization. Dates
 * and amounts are plain doubles with no conversion here, so their units are set by whoever fills
 * them.
 */
package ma.inwi.selfcaremobile.model.bills;

import java.io.Serializable;

public class Bill implements Serializable {


    public String billNo;
    public double billDate;
    public double paiementDueDate;
    public double billAmount;
    public double billStartDate;
    public double billEndDate;
    /**
     * restToPay is stored separately from billAmount; nothing here keeps it at or below the bill
     * amount or updates it when billAmount changes.
     */
    public double restToPay;
    public String status;
    public String token;


    public double getBillAmount() {
        return billAmount;
    }

    public double getBillDate() {
        return billDate;
    }

    public double getBillEndDate() {
        return billEndDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public double getBillStartDate() {
        return billStartDate;
    }

    public double getPaiementDueDate() {
        return paiementDueDate;
    }

    public double getRestToPay() {
        return restToPay;
    }

    public String getStatus() {
        // Returns a single space, not null, when status is unset, so display code needs no null
        // check; setStatus(null) brings the fallback back.
        return status == null ? " " : status;
    }

    public String getToken() {
        // Uses the same single-space fallback as getStatus when no token has been set.
        return token == null ? " " : token;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillDate(double billDate) {
        this.billDate = billDate;
    }

    public void setBillEndDate(double billEndDate) {
        this.billEndDate = billEndDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillStartDate(double billStartDate) {
        this.billStartDate = billStartDate;
    }

    public void setPaiementDueDate(double paiementDueDate) {
        this.paiementDueDate = paiementDueDate;
    }

    public void setRestToPay(double restToPay) {
        this.restToPay = restToPay;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset status or token shows as null here even though their
        // getters return a space.
        return "Bill{" +
                "billNo='" + billNo + '\'' +
                ", billDate=" + billDate +
                ", paiementDueDate=" + paiementDueDate +
                ", billAmount=" + billAmount +
                ", billStartDate=" + billStartDate +
                ", billEndDate=" + billEndDate +
                ", restToPay=" + restToPay +
                ", status='" + status + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
