package unnamed;

/**
 * Builder of a generated message. Writers call copyOnWrite() and then set fields on instance
 * directly; build() freezes instance and returns it, so a later write copies it first.
 */
public class ProtoBuilder implements ProtoMessageOrBuilder {
    private final ProtoMessageParser defaultInstance;
    public ProtoMessageParser instance;

    public ProtoBuilder(ProtoMessageParser defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Sets the field number a verifier report (ClientInfo) is about. */
    public final ProtoBuilder setFieldNumber(long fieldNumber) {
        copyOnWrite();
        ((ClientInfo) instance).fieldNumber = fieldNumber;
        return this;
    }

    /** Gives the builder a writable instance of its own before a write. */
    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            instance = instance.mutableCopy();
        }
    }

    public ProtoMessageParser buildPartial() {
        if (!instance.isMutable()) {
            return instance;
        }
        instance.makeImmutable();
        return instance;
    }

    public final ProtoMessageParser build() {
        ProtoMessageParser result = buildPartial();
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }

    public final ProtoBuilder clear() {
        instance = defaultInstance.newMutableInstance();
        return this;
    }

    public ProtoBuilder mergeFrom(ProtoMessageParser message) {
        if (message == defaultInstance) {
            return this;
        }
        copyOnWrite();
        ProtoMessageParser.mergeMessage(instance, message);
        return this;
    }

    /** Reads serialized fields into this builder; the registry is not consulted. */
    public ProtoBuilder mergeFrom(byte[] data, Object extensionRegistry) {
        copyOnWrite();
        ProtoMessageParser.mergeFrom(instance, ProtoCodedInput.newInstance(data));
        return this;
    }

    public ProtoBuilder mergeFrom(byte[] data) {
        return mergeFrom(data, null);
    }

    @Override
    public final ProtoMessageParser getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        return instance.isInitialized();
    }
}
