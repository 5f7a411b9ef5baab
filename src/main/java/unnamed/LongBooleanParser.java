/*
 * Parses flag strings: LONG_PARSER (kind 0) returns a Long and BOOLEAN_PARSER (any other kind)
 * returns a Boolean.
 */
package unnamed;

public final class LongBooleanParser implements Converter {

    public static final LongBooleanParser BOOLEAN_PARSER;
    public static final LongBooleanParser LONG_PARSER;
    private final int kind;

    static {

        BOOLEAN_PARSER = new LongBooleanParser(1);
        LONG_PARSER = new LongBooleanParser(0);

    }

    @Override
    public final Object convert(Object o) {
        switch (kind) {
            case 0:
                // Non-numeric text such as "abc" throws NumberFormatException, which is an
                // IllegalArgumentException.
                return Long.parseLong((String)o);
            default:
                // Never throws: only "true", in any letter case, gives true, so "yes" gives false.
                return Boolean.parseBoolean((String)o);
        }
    }

    private LongBooleanParser(int i) {
        kind = i;
    }

}
