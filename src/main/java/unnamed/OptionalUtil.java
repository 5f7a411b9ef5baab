package unnamed;

import java.util.Optional;

/** Optional helpers for values that may be null. */
public final class OptionalUtil {
    private OptionalUtil() {
    }

    public static <T> Optional<T> fromNullable(T value) {
        return Optional.ofNullable(value);
    }

    public static <T> T orNull(Optional<T> value) {
        return value.orElse(null);
    }
}
