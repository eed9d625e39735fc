/*
 * Holds a user's profile data as public fields with matching getters and setters: mail, mainMdn,
 * crmId, a list of lines, a numeric status, a retry count, a last auth attempt time and a client
 * flag. No getter substitutes a default, so unset strings and the list read as null, the ints as 0
 * and the boolean as false.
 */
package ma.inwi.selfcaremobile.model.login_sso;

import java.util.List;

public class UserProfile {

    public String mail;

    public String mainMdn;

    public String crmId;

    public List<String> lines;

    public int status;

    public int passwordRetryCount;

    public String lastAuthAttemptTime;

    /**
     * The no-argument constructor leaves this flag false and every other field at its Java default
     * until a setter or the full constructor assigns it.
     */
    public boolean client;/* Getters & Setters */

    public String getCrmId() {
        return crmId;
    }

    public String getLastAuthAttemptTime() {
        return lastAuthAttemptTime;
    }

    public List<String> getLines() {
        return lines;
    }

    public String getMail() {
        return mail;
    }

    public String getMainMdn() {
        return mainMdn;
    }

    public int getPasswordRetryCount() {
        return passwordRetryCount;
    }

    public int getStatus() {
        return status;
    }

    public boolean isClient() {
        return client;
    }

    public void setClient(boolean client) {
        this.client = client;
    }

    public void setCrmId(String crmId) {
        this.crmId = crmId;
    }

    public void setLastAuthAttemptTime(String lastAuthAttemptTime) {
        this.lastAuthAttemptTime = lastAuthAttemptTime;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made to that list
     * show through getLines.
     */
    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMainMdn(String mainMdn) {
        this.mainMdn = mainMdn;
    }

    public void setPasswordRetryCount(int passwordRetryCount) {
        this.passwordRetryCount = passwordRetryCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserProfile() {
    }

    /**
     * Assigns all eight fields in the order listed and keeps the lines list by reference.
     */
    public UserProfile(String mail, String mainMdn, String crmId, List<String> lines, int status, int passwordRetryCount, String lastAuthAttemptTime, boolean client) {
        this.mail = mail;
        this.mainMdn = mainMdn;
        this.crmId = crmId;
        this.lines = lines;
        this.status = status;
        this.passwordRetryCount = passwordRetryCount;
        this.lastAuthAttemptTime = lastAuthAttemptTime;
        this.client = client;
    }
}
