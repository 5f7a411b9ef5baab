/*
 * Static helpers for presenting and identifying devices. They map a DeviceType2 to string and
 * drawable resources and choose a display name. They also strip separators from device ids, pull a
 * setup suffix out of a name and filter out placeholder MAC addresses. The methods do not call one
 * another.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Ascii;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceUtils {
    /**
     * Matches a trailing dot, one to three letters, up to three more letters or digits and an
     * optional comma, capturing the part after the dot; "Living Room.a1b" captures "a1b".
     */
    public static final Pattern domainSuffixPattern = Pattern.compile("\\.([a-z]{1,3}[a-z0-9]{0,3}),?$");
    private static final Logger2 logger = Logger2.create("eah");
    /**
     * MAC strings that count as not real; they are compared ignoring case.
     */
    private static final String[] placeholderMacs = {"FF:FF:FF:FF:FF:FF", "00:00:00:00:00:00"};
    /**
     * Matches at the end an optional dot plus four hex digits, then a dot suffix shaped like
     * domainSuffixPattern's; with find, "Kitchen.1A2B.ab" yields ".1A2B.ab", leading dot included.
     */
    private static final Pattern setupSuffixPattern = Pattern.compile("((?:\\.[a-fA-F0-9]{4})?\\.[a-z]{1,3}[a-z0-9]{0,3},?)$");

    /** Returns the string resource describing the kind of device. */
    public static int getDeviceNameRes(DeviceType2 deviceType2) {
        DeviceType2 deviceType22 = DeviceType2.CHROMECAST_2015_AUDIO;
        // The switch is on the ordinal, so results follow the declaration order of DeviceType2,
        // and reordering its constants changes them. Ordinals 0 to 34 fall into four groups, and
        // any ordinal past 34 throws AssertionError instead of returning a default.
        switch (deviceType2.ordinal()) {
            case 0:
            case 3:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 23:
            case 25:
            case 27:
            case 28:
            case 29:
            case 30:
                return 2131952786;
            case 1:
            case 2:
            case 4:
            case 5:
            case 8:
            case 12:
            case 19:
            case 21:
            case 24:
            case 26:
            case 32:
            case 33:
            case 34:
                return 2131952783;
            case 17:
                return 2131952784;
            case 18:
            case 20:
            case 22:
            case 31:
                return 2131952785;
            default:
                String valueOf = String.valueOf(deviceType2);
                StringBuilder sb = new StringBuilder(valueOf.length() + 29);
                sb.append("Unrecognized device type ");
                sb.append(valueOf);
                throw new AssertionError(sb.toString());
        }
    }

    /** Returns the drawable resource for the device icon. */
    public static int getDeviceIconRes(DeviceType2 deviceType2, boolean z, boolean z2, boolean z3) {
        // Checks run in priority order: a unique icon beats a static icon, and both override the
        // flags. z2 is tested before z, so when both are true the z2 icon wins. z3 matters only
        // when z is true and z2 is false.
        if (deviceType2.hasUniqueIcon()) {
            return 2131231432;
        }
        if (deviceType2.hasStaticIcon()) {
            return 2131231426;
        }
        if (z2) {
            return 2131231417;
        }
        if (z) {
            return z3 ? 2131231424 : 2131231426;
        }
        return 2131231418;
    }

    public static String normalizeDeviceId(String str) {
        if (str != null) {
            // Strips every hyphen and every "__cloud_device__" marker: "ab-cd__cloud_device__"
            // becomes "abcd". A null id is returned as null.
            return str.replace("-", "").replace("__cloud_device__", "");
        }
        return null;
    }

    public static String cleanDeviceId(String str) {
        // Applies the same stripping as normalizeDeviceId but has no null check, so a null
        // argument throws NullPointerException.
        return str.replace("-", "").replace("__cloud_device__", "");
    }

    public static String getDisplayName(DeviceType2 deviceType2, String str, Lookup lookup, Context context) {
        // A non-empty name from the lookup always wins over any type-based name.
        String lookup2 = lookup.lookup(str);
        if (!TextUtils.isEmpty(lookup2)) {
            return lookup2;
        }
        // The generic string is returned for a null type and for ordinals with no case, such as 1,
        // 2, 21, 24, 32 and 34.
        String string = context.getString(2131952042);
        if (deviceType2 != null) {
            switch (deviceType2.ordinal()) {
                case 0:
                    return context.getString(2131952043);
                case 3:
                    return context.getString(2131952053);
                case 4:
                    return context.getString(2131952054);
                case 5:
                    return context.getString(2131952039);
                case 6:
                    return context.getString(2131952051);
                case 7:
                    return context.getString(2131952049);
                case 8:
                    return context.getString(2131952054);
                case 9:
                    return context.getString(2131952050);
                case 10:
                    return context.getString(2131952046);
                case 11:
                    return context.getString(2131952052);
                case 12:
                    return context.getString(2131952044);
                case 13:
                    return context.getString(2131952045);
                case 14:
                    return context.getString(2131952004);
                case 15:
                    // Ordinal 15 gives an empty name rather than a resource string.
                    return "";
                case 16:
                    return context.getString(2131951987);
                case 17:
                    return context.getString(2131952013);
                case 18:
                    return context.getString(2131952017);
                case 19:
                    return context.getString(2131952042);
                case 20:
                case 31:
                    return context.getString(2131952002);
                case 22:
                    return context.getString(2131952001);
                case 23:
                    return context.getString(2131952041);
                case 25:
                    return context.getString(2131952053);
                case 26:
                    return context.getString(2131952054);
                case 27:
                    return context.getString(2131952060);
                case 28:
                    return context.getString(2131952063);
                case 29:
                    return context.getString(2131952062);
                case 30:
                    return context.getString(2131952043);
                case 33:
                    return context.getString(2131952059);
                default:
                    break;
            }
        } else {
            // A null type is reported at LogUtil.FATAL_LEVEL, a level above SEVERE.
            Log2.logAt(LogUtil.FATAL_LEVEL, "Both deviceType and profileModelName cannot be null", '\u049f', logger);
        }
        return string;
    }

    public static String extractSetupId(String str) {
        // First tries the whole string as "setup" plus four uppercase hex digits, then optionally
        // one more hex digit or ".ybd"/".ynk", and returns everything after "setup":
        // "setupAB12.ybd" gives "AB12.ybd". Otherwise it returns the trailing match of
        // setupSuffixPattern, or null if neither pattern fits.
        Matcher matcher = Pattern.compile("setup(([0-9A-F]{4})([0-9A-F]|\\.(ybd|ynk))?)").matcher(str);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        Matcher matcher2 = setupSuffixPattern.matcher(str);
        if (matcher2.find()) {
            return matcher2.group(1);
        }
        return null;
    }

    public static boolean isRealMacAddress(String str) {
        // Null or empty strings and both placeholders count as not real. Any other string counts
        // as real, whether or not it is well-formed.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (String str2 : placeholderMacs) {
            if (Ascii.equalsIgnoreCase(str2, str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isInExcludedList(DeviceType2 deviceType2, String str) {
        if (!TextUtils.isEmpty("")) {
            for (String trim : "".split(",", -1)) {
                String trim2 = trim.trim();
                if (trim2.equals(str) || trim2.equals(deviceType2.typeName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
