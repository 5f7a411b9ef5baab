package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The key of the language header sent with the app's requests: its ASCII name and the codec of its
 * value.
 */
public final class HeaderKey {
    public final BundleUtils codec;
    public final byte[] name;

    public HeaderKey(BundleUtils codec, Object unused1, Object unused2, Object unused3, Object unused4) {
        this.codec = codec;
        this.name = "accept-language".getBytes(StandardCharsets.US_ASCII);
    }
}
