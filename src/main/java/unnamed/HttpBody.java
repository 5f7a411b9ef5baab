package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The body of a request to a device or of its answer: the bytes, their content type and length.
 * A body made from a length alone (a streamed download) holds no bytes, only the count.
 */
public final class HttpBody {
    private static final String JSON = "application/json";

    public final String contentType;
    public final long contentLength;
    private final byte[] content;

    public HttpBody(long contentLength) {
        this.contentType = null;
        this.contentLength = contentLength;
        this.content = null;
    }

    public HttpBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
        this.contentLength = content == null ? 0 : content.length;
    }

    /** True for the JSON media type, with or without parameters such as a charset. */
    public static boolean isJson(String contentType) {
        return contentType != null
                && (contentType.equals(JSON) || contentType.startsWith(JSON + ";"));
    }

    public static HttpBody fromJson(JSONObject json) {
        return new HttpBody(JSON, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static HttpBody ofJson(JSONObject json) {
        return fromJson(json);
    }

    /**
     * The body for a device that takes its settings over the encrypted channel: the same JSON
     * document; the channel (https with the local authorization token) does the encrypting.
     */
    public static HttpBody fromJsonEncrypted(JSONObject json) {
        return fromJson(json);
    }

    public byte[] getContent() {
        return this.content;
    }

    /** The body as UTF-8 text, or null when there is none. */
    public String readText() {
        return this.content == null ? null : new String(this.content, StandardCharsets.UTF_8);
    }

    public String asString() {
        return readText();
    }
}
