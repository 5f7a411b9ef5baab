// Stand-in for the Play services Vision Barcode (closed host code): only the members the app uses.
package com.google.android.gms.vision.barcode;

/** One code found in a frame: its format and its text. */
public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;

    public Barcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }
}
