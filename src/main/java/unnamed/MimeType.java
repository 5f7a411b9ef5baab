package unnamed;

// The enum for the mime types of supported feedback content.
public enum MimeType {
    HTML("text/html"),
    PLAIN("text/plain");

    /**
     * A standard MIME string, for example "text/plain" for PLAIN.
     */
    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

}
