package unnamed;

/**
 * Value equality of the Cast client state, null-safe.
 */
public final class CastValues {
    private CastValues() {
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
