// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** A value that may be absent (the process's local flag overrides). */
public final class OptionalValue {
    private static final OptionalValue ABSENT = new OptionalValue(null);
    private final Object value;

    private OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue absent() {
        return ABSENT;
    }

    public static OptionalValue of(Object value) {
        return new OptionalValue(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new IllegalStateException("absent");
        }
        return value;
    }
}
