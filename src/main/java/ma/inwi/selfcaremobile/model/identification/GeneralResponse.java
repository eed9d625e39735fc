package ma.inwi.selfcaremobile.model.identification;

import ma.inwi.selfcaremobile.model.general.WsError;

/**
 * Answer of the identification and prospect steps: a code on top of the error fields.
 */
public class GeneralResponse extends WsError {
    public String code;

    public String getCode() {
        return code;
    }
}
