/*
 * Extends WsError with a code string; the constructor also fills the two inherited fields,
 * exception and error.
 */
package ma.inwi.selfcaremobile.model.general;

public class GenericError extends WsError {
    public String code;

    public GenericError() { }

    /**
     * Returns "" in place of a null code, but toString prints the raw field, so a null code shows
     * there as null.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "GenericError{" +
                "exception='" + exception + '\'' +
                ", code='" + code + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    public GenericError(String exception, String code, String error) {
        this.code = code;
        this.error = error;
        this.exception = exception;
    }
}
