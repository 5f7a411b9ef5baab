/*
 * Enum of display themes, each with a lowercase serialized value; byValue indexes the themes by
 * that value in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public enum DisplayTheme {
    LIGHT("light"),
    DARK("dark"),
    AUTO("auto");

    public static final Map byValue;
    private final String value;

    // Index the themes by their serialized value.
    static {
        int i = 0;
        DisplayTheme[] themes = values();
        int length = themes.length;
        // The capacity is never below 16, and three themes fall under that floor.
        Map map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(length), 16));
        while (i < length) {
            DisplayTheme theme = themes[i];
            i++;
            map.put(theme.value, theme);
        }
        byValue = map;
    }

    /**
     * This matches the constant name, such as LIGHT, not the serialized value; an unknown name
     * throws IllegalArgumentException.
     */
    public static DisplayTheme fromName(String name) {
        return valueOf(name);
    }

    private DisplayTheme(String value) {
        this.value = value;
    }
}
