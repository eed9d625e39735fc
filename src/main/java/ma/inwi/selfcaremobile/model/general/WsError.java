package ma.inwi.selfcaremobile.model.general;

/**
 * The exception and error fields of an error answer of the web services.
 */
public class WsError {
    public String exception;
    public String error;

    public WsError() { }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
