package unnamed;

/**
 * Outcome of a device authentication: whether it succeeded and the data it returned (the PIN).
 */
public final class AuthResult {
    public final boolean success;
    public final Object data;

    public AuthResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }
}
