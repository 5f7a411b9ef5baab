// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/**
 * A flag type's two converters: of a value Phenotype stored, and of a local override's text.
 * overrides holds the local overrides, loaded once per process.
 */
public final class CombinedFlagParser implements FlagParser {
    public static volatile OptionalValue overrides;

    /** A boolean flag: a stored Boolean, or an override "true"/"false". */
    public static final CombinedFlagParser BOOLEAN = new CombinedFlagParser(value -> (Boolean) value, text -> {
        if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return Boolean.valueOf(text);
        }
        throw new IllegalArgumentException("Not a boolean: " + text);
    });

    public final Converter storedValueConverter;
    public final StringConverter stringConverter;

    public CombinedFlagParser(Converter storedValueConverter, StringConverter stringConverter) {
        this.storedValueConverter = storedValueConverter;
        this.stringConverter = stringConverter;
    }

    public interface Converter {
        Object convert(Object value);
    }

    public interface StringConverter {
        Object convert(String text);
    }
}
