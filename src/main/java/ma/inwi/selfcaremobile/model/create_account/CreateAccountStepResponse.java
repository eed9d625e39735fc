/*
 * Extends WsError with a code and an rsHash string; the no-argument constructor leaves both null,
 * while the two-argument one sets both.
 */
package ma.inwi.selfcaremobile.model.create_account;

import ma.inwi.selfcaremobile.model.general.WsError;

public class CreateAccountStepResponse extends WsError {
    public String code;
    public String rsHash;

    public CreateAccountStepResponse() {}

    public String getCode() {
        return code;
    }

    public String getRsHash() {
        return rsHash;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRsHash(String rsHash) {
        this.rsHash = rsHash;
    }

    public CreateAccountStepResponse(String code, String rsHash) {
        this.code = code;
        this.rsHash = rsHash;
    }
}
