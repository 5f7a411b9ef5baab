package unnamed;

/** Finds the constant of a generated enum by its number (protobuf's EnumLiteMap); null if none. */
public interface EnumResolverFactory {
    NumberEnum fromNumber(int number);
}
