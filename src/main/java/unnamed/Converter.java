/*
 * Contract for turning one object into another, implemented by LongBooleanParser and TypeCaster.
 */
package unnamed;

public interface Converter {
    Object convert(Object input);
}
