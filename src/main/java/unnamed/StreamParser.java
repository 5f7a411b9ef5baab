package unnamed;

import java.io.InputStream;

/**
 * Stream-based parser for a specific type.
 */
public interface StreamParser {
    /**
     * Reads one message from input; extensionRegistry supplies the known extensions.
     */
    Object parseFrom(InputStream input, ProtoExtensionRegistry extensionRegistry);
}
