package unnamed;

/** String joining for built URIs and keys. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
