/*
 * Decides whether a device's country code matches a requested country. An exact match always
 * counts. For SD_ASSISTANT devices a country can also match through a fixed map to a region code:
 * "SG" maps to "AU", so an SD_ASSISTANT device with code "AU" matches "SG".
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public final class CountryUtils {
    private static final ImmutableMap COUNTRY_MAP;

    public static boolean isCountryMatch(DeviceInfo deviceInfo, String str) {
        // A country missing from the map makes get return null, and TextUtils.equals treats null
        // as equal to a null device code.
        return TextUtils.equals(deviceInfo.countryCode, str) || (deviceInfo.getDeviceType() == DeviceType2.SD_ASSISTANT && TextUtils.equals((CharSequence) COUNTRY_MAP.get(str), deviceInfo.countryCode));
    }

    static {
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.put("MX", "US");
        builder.put("AU", "AU");
        builder.put("SG", "AU");
        builder.put("KR", "AU");
        builder.put("NZ", "AU");
        builder.put("IT", "GB");
        builder.put("DK", "GB");
        builder.put("NL", "GB");
        builder.put("NO", "GB");
        builder.put("ES", "GB");
        builder.put("SE", "GB");
        builder.put("FR", "GB");
        builder.put("DE", "GB");
        COUNTRY_MAP = builder.build();
        ImmutableSet.copyOf(NightModeSettings.parseList("US,AU,NZ,CA,SG,IN,HK,AE,PH,TW"));
        ImmutableSet.copyOf(NightModeSettings.parseList("UK,IE,JP,DE,AT,BE,FR,CH,NL,NO,SE,DK,IT,ES,FI"));
    }
}
