package unnamed;

/** Null-safe equality and message joining for the data classes (Kotlin's Intrinsics shape). */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean c(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /** The text followed by the value's string form. */
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String formatMessage(String text, Object value) {
        return concat(text, value);
    }
}
