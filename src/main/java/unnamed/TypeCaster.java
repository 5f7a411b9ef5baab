/*
 * Converter that casts the input with the stored Class, returning a Long for kind 0 and a Boolean
 * otherwise; a mismatch throws ClassCastException.
 */
package unnamed;

public final class TypeCaster implements Converter {

    private final int kind;
    public final Class type;

    @Override
    public final Object convert(Object o) {
        switch (kind) {
            case 0:
                return (Long) type.cast(o);
            default:
                return (Boolean) type.cast(o);
        }
    }

    public TypeCaster(Class cls, int i2) {
        kind = i2;
        type = cls;
    }

}
