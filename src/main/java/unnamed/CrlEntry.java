/*
 * Plain value holder for one revocation entry; all five parts are kept as the strings given, with
 * no parsing of the expiry or status.
 */
package unnamed;

/**
 * One entry of the certificate revocation list: the certificate's serial number and its status.
 */
public final class CrlEntry {
    public final String serialNumber;
    public final String status;
    public final String expires;
    public final String reason;
    public final String comment;

    public CrlEntry(String serialNumber, String status, String expires, String reason, String comment) {
        this.serialNumber = serialNumber;
        this.status = status;
        this.expires = expires;
        this.reason = reason;
        this.comment = comment;
    }

    @Override
    public final String toString() {
        // Lists every field by name, printing null for any part that was not given.
        return "CrlEntry(serialNumber=" + serialNumber + ", status=" + status + ", expires=" + expires
                + ", reason=" + reason + ", comment=" + comment + ")";
    }
}
