/*
 * Ways night mode can switch on automatically, each tied to a string value, plus a map for looking
 * constants up by that value.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import java.util.LinkedHashMap;
import java.util.Map;

public enum AutoNightModeType {
    SUNRISE_SUNSET("sunrise_and_sunset"),

    AMBIENT_LIGHT("ambient_light"),

    NIGHT_MODE_TIME_WINDOW("night_mode_time_window"),

    ;

    // Lookup from string value to constant
    public static final Map BY_VALUE;

    static {
        AutoNightModeType[] values = AutoNightModeType.values();
        // Capacity is at least 16, and the LinkedHashMap keeps declaration order when iterated.
        Map hashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));
        for (AutoNightModeType autoNightModeType : values) {
            hashMap.put(autoNightModeType.value, autoNightModeType);
        }
        BY_VALUE = hashMap;
    }

    private final String value;

    private AutoNightModeType(String str) {
        this.value = str;
    }

    /**
     * Looks up by constant name such as "AMBIENT_LIGHT", not by the string value; an unmatched
     * name throws IllegalArgumentException, so use BY_VALUE for strings like "ambient_light".
     */
    public static AutoNightModeType fromKey(String key) {
        return Enum.valueOf(AutoNightModeType.class, key);
    }
}
