package unnamed;

/**
 * A protocol message that cannot be parsed: its input ended inside the message, or its bytes do
 * not form a valid message. Unchecked, as the tree's parseFrom methods declare no exceptions.
 */
public class InvalidProtoException extends IllegalArgumentException {
    public InvalidProtoException(String message) {
        super(message);
    }

    public static InvalidProtoException truncatedMessage() {
        return new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public static InvalidProtoException malformedMessage() {
        return new InvalidProtoException("Protocol message was malformed.");
    }
}
