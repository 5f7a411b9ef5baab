package unnamed;

/** The syntax of a .proto file. */
public enum ProtoSyntax {
    /**
     * Exactly two syntaxes exist, so a switch over this enum needs only these cases.
     */
    PROTO2,
    PROTO3
}
