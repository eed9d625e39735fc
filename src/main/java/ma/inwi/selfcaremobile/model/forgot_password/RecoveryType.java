/*
 * Wraps a single int, recovertype, which can be read and written through its field, its getter or
 * its setter.
 */
package ma.inwi.selfcaremobile.model.forgot_password;

public class RecoveryType {

    public int recovertype;

    public int getRecovertype() {
        return recovertype;
    }

    public void setRecovertype(int recovertype) {
        this.recovertype = recovertype;
    }

    public RecoveryType(int recovertype) {
        this.recovertype = recovertype;
    }

    /**
     * Leaves recovertype at 0.
     */
    public RecoveryType() {
    }

}
