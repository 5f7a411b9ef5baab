package unnamed;

import java.io.InputStream;

/** Parses messages of one generated type: the type is known by its default instance. */
public final class DefaultInstanceParser implements StreamParser {
    private final ProtoMessageParser defaultInstance;

    public DefaultInstanceParser(ProtoMessageParser defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final Object parseFrom(InputStream input, ProtoExtensionRegistry extensionRegistry) {
        return ProtoMessageParser.parseFrom(defaultInstance, input, extensionRegistry);
    }
}
