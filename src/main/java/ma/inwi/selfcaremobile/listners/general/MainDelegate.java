package ma.inwi.selfcaremobile.listners.general;

/**
 * Response callback: success carries untyped data, error carries a request function code plus
 * error data, and forbidden has no arguments.
 */
public interface MainDelegate {
    void onSuccessResponse(Object data);
    void onErrorResponse(int requestFunction, Object errorData);
    void forbidden();
}
