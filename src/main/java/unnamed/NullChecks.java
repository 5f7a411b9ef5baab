package unnamed;

import java.util.Objects;

/** Fails fast on a missing value. */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
