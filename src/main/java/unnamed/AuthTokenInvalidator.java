/*
 * Contract for invalidating a cached auth token; initFlag reads BuildFlags.flag and always returns
 * true.
 */
package unnamed;

public interface AuthTokenInvalidator {
    boolean initFlag = initFlag();

    static boolean initFlag() {
        int i = BuildFlags.flag;
        return true;
    }

    void invalidateToken();
}
