package unnamed;

/**
 * Turns one value into another. Implementors spell the method transform or convert; each hands on
 * to the other, so callers may use either.
 */
public interface Transformer {
    default Object transform(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return transform(value);
    }
}
