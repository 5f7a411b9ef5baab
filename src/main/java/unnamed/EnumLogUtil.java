package unnamed;

import com.google.common.base.Strings;

/**
 * A set of helper methods for logging enumerations.
 */
public final class EnumLogUtil {
    /**
     * A null enumValue throws NullPointerException on either path. The prefix check only picks
     * which path reads the name.
     */
    public static void appendEnumName(String prefix, Enum<?> enumValue) {
        if (!Strings.isNullOrEmpty(prefix)) {
            String name = String.valueOf(enumValue.name());
            if (name.length() != 0) {
                // The combined text is not used.
                prefix.concat(name);
            }
            return;
        }
        enumValue.name();
    }

    /**
     * throw null raises NullPointerException, so instances cannot be compared, hashed or printed.
     */
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
