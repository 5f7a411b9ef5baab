/*
 * Holds request info and an encrypted password string as a successful result, with equality,
 * hashing and text all built from both fields.
 */
package unnamed;

import com.google.android.gms.cast.firstparty.WifiRequestInfo;

import java.util.Objects;

public final class SuccessResult extends WifiRequestResult {
    private final WifiRequestInfo wifiRequestInfo;
    public final String encryptedPassword;

    public SuccessResult(WifiRequestInfo wifiRequestInfo, String encryptedPassword) {
        this.wifiRequestInfo = wifiRequestInfo;
        this.encryptedPassword = encryptedPassword;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult result = (SuccessResult) other;
        // Both fields are compared with Objects.equals, which accepts nulls.
        if (!Objects.equals(wifiRequestInfo, result.wifiRequestInfo)) {
            return false;
        }
        if (!Objects.equals(encryptedPassword, result.encryptedPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: field hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (wifiRequestInfo.hashCode() * 31) + encryptedPassword.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(wifiRequestInfo=" + wifiRequestInfo + ", encryptedPassword=" + encryptedPassword + ")";
    }
}
