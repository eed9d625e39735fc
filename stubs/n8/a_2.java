// Stand-in for PRDownloader's Error (obfuscated n8.a_2), which no registry serves: carries the failure's cause.
package n8;

public final class a_2 {
    private final Exception cause;

    public a_2(Exception cause) {
        this.cause = cause;
    }

    public Exception getCause() {
        return cause;
    }
}
