/*
 * Single-method callback that receives an error as a message string.
 */
package app.callbacks;

public interface ErrorListener {
    void onError(String errorMessage);
}
