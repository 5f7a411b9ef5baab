/*
 * Kinds of scannable code; QR_CODE is the only constant.
 */
package unnamed;

public enum CodeType {
    QR_CODE
}
