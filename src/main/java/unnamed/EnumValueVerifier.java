package unnamed;

/** Tells whether a number is one of a generated enum's values (protobuf's EnumVerifier). */
public interface EnumValueVerifier {
    boolean isInRange(int number);
}
