package unnamed;

/** String helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    /** The text without leading and trailing white space; null stays null. */
    public static String trim(String text) {
        return text == null ? null : text.trim();
    }
}
