package unnamed;

/** What a message and its builder both answer. */
public interface ProtoMessageOrBuilder {
    ProtoMessageParser getDefaultInstanceForType();

    boolean isInitialized();
}
