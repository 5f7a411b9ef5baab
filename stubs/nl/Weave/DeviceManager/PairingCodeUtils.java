// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

import java.util.Locale;

/**
 * Device pairing codes: characters of a 32-symbol alphabet without I, O, Q and Z. The stand-in
 * checks the form only; the native library's check character is not verified here.
 */
public final class PairingCodeUtils {
    private static final String ALPHABET = "0123456789ABCDEFGHJKLMNPRSTUVWXY";

    private PairingCodeUtils() {
    }

    /** Upper-cases the code, drops dashes and spaces, and maps look-alike letters to digits. */
    public static String normalizePairingCode(String code) {
        StringBuilder normalized = new StringBuilder(code.length());
        for (char c : code.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c == '-' || c == ' ') {
                continue;
            }
            if (c == 'I') {
                c = '1';
            } else if (c == 'O' || c == 'Q') {
                c = '0';
            } else if (c == 'Z') {
                c = '2';
            }
            normalized.append(c);
        }
        return normalized.toString();
    }

    public static boolean isValidPairingCode(String code) {
        String normalized = normalizePairingCode(code);
        if (normalized.length() < 2) {
            return false;
        }
        for (int i = 0; i < normalized.length(); i++) {
            if (ALPHABET.indexOf(normalized.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }
}
