package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.base.Utf8;
import com.google.common.collect.ImmutableList;

import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Optional;

/**
 * Static helpers of the app under one name: the night-mode request values, argument checks,
 * parcel and text helpers, package versions, tinted icons and the navigation pieces.
 */
public final class NightModeSettings {
    public NightModeSettings() {
    }

    /** The night-mode request values; an empty Optional leaves that key out. */
    public static NightModeParams of(Optional volume, Optional brightness, Optional nightModeEnabled, Optional doNotDisturb, Optional windows) {
        return new NightModeParams(volume, brightness, nightModeEnabled, doNotDisturb, windows);
    }

    public static NightModeParams create(Optional volume, Optional brightness, Optional nightModeEnabled, Optional doNotDisturb, Optional windows) {
        return of(volume, brightness, nightModeEnabled, doNotDisturb, windows);
    }

    public static NightModeParams buildParams(Optional volume, Optional brightness, Optional nightModeEnabled, Optional doNotDisturb, Optional windows) {
        return of(volume, brightness, nightModeEnabled, doNotDisturb, windows);
    }

    /** Writes the value of the Optional, or null when it is empty (read back with readValue). */
    public static void writeOptional(Optional value, Parcel parcel) {
        parcel.writeValue(value.orElse(null));
    }

    /** The installed version name of the package, or null when it is not installed. */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void checkArgument(boolean condition, String message, Object... args) {
        Preconditions.checkArgument(condition, message, args);
    }

    public static void check(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }

    public static void checkCondition(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    public static int lengthOf(CharSequence text) {
        return text.length();
    }

    /** The length of the text in UTF-8 bytes. */
    public static int byteLength(CharSequence text) {
        return Utf8.encodedLength(text);
    }

    /** Whether the tag is one of the comma-separated tags. */
    public static boolean matchesAny(String tags, String tag) {
        return Splitter.on(',').trimResults().splitToList(tags).contains(tag);
    }

    /** The comma-separated values as a list. */
    public static List parseList(String values) {
        return ImmutableList.copyOf(Splitter.on(',').trimResults().omitEmptyStrings().split(values));
    }

    /** The drawable tinted with the given colour resource. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** The last element: of the devices set up (SetupViewModel.queue), the one just set up. */
    public static Object getElement(Iterable elements) {
        return com.google.common.collect.Iterables.getLast(elements);
    }

    public static NavViewModel createViewModel() {
        return new NavViewModel();
    }

    public static NavigationController createNavigationController(FragmentManager fragmentManager, NavigationHost host) {
        return new NavigationController(fragmentManager, host);
    }

    /**
     * Checks that the device holds the key of its validated certificate: the device's sign
     * (certificate, nonce, signed_data) carries signed_data, its signature of the nonce (as sent,
     * UTF-8) under that key (SHA256 with RSA, or ECDSA for an EC key). The PIN is made from the
     * signature: the first two bytes of its SHA-256 digest as four upper-case hex digits, the code
     * the device shows. The PIN comes back whether the signature holds or not.
     */
    public static AuthResult authenticate(DeviceInfo deviceInfo, X509Certificate certificate) {
        BinaryPayload sign = deviceInfo.signedData;
        String pin = null;
        boolean valid = false;
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(sign.data);
            pin = String.format("%02X%02X", digest[0], digest[1]);
            java.security.PublicKey key = certificate.getPublicKey();
            java.security.Signature verifier = java.security.Signature.getInstance("EC".equals(key.getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(sign.mimeType.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            valid = verifier.verify(sign.data);
        } catch (java.security.GeneralSecurityException e) {
            // A signature that does not parse does not hold.
        }
        return new AuthResult(valid, pin);
    }
}
