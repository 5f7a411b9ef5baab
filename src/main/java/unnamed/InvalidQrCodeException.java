/*
 * Checked exception for a rejected QR code string, with the string in the message and an optional
 * cause.
 */
package unnamed;

public final class InvalidQrCodeException extends Exception {
    public InvalidQrCodeException(String str) {
        this(str, null);
    }

    public InvalidQrCodeException(String str, Exception exc) {
        super("Invalid QR code string: ".concat(String.valueOf(str)), exc);
    }
}
