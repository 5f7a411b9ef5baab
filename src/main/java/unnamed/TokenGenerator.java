package unnamed;

import java.util.UUID;

/** Makes the opaque per-log token CastLogMetadata records for a device that holds an auth token. */
final class TokenGenerator {
    private TokenGenerator() {}

    /** A fresh random token; the device's own auth token is never copied into it. */
    static String generate() {
        return UUID.randomUUID().toString();
    }
}
