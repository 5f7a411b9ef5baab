package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of device the bootstrap setup flow knows. SetupStringProvider picks the setup texts by
 * ordinal (11, 14 and 23 have texts of their own; LIGHT is one of them and is the fallback), so the
 * order of the constants is fixed. Kinds no caller names are TYPE_n after their ordinal.
 */
public enum DeviceType {
    UNKNOWN("unknown"),
    CHROMECAST_2016("chromecast_2016"),
    TYPE_2("type_2"),
    TYPE_3("type_3"),
    TYPE_4("type_4"),
    TYPE_5("type_5"),
    TYPE_6("type_6"),
    TYPE_7("type_7"),
    TYPE_8("type_8"),
    TYPE_9("type_9"),
    TYPE_10("type_10"),
    LIGHT("light"),
    TYPE_12("type_12"),
    TYPE_13("type_13"),
    TYPE_14("type_14"),
    TYPE_15("type_15"),
    TYPE_16("type_16"),
    TYPE_17("type_17"),
    TYPE_18("type_18"),
    TYPE_19("type_19"),
    TYPE_20("type_20"),
    TYPE_21("type_21"),
    TYPE_22("type_22"),
    TYPE_23("type_23");

    /** Each kind by its type name. */
    public static final Map LOOKUP;

    static {
        Map lookup = new HashMap();
        for (DeviceType type : values()) {
            lookup.put(type.typeName, type);
        }
        LOOKUP = lookup;
    }

    /** The name deep links and the device use for the kind. */
    public final String typeName;
    /** Whether the device is one with Cast built in rather than a Cast device of its own. */
    public final boolean castBuiltIn;

    DeviceType(String typeName) {
        this.typeName = typeName;
        this.castBuiltIn = false;
    }

    /** The kind with the given type name, or null for an unknown or missing one. */
    public static DeviceType parse(String typeName) {
        return typeName == null ? null : (DeviceType) LOOKUP.get(typeName);
    }

    /** The kind with the given constant name, as written into a Parcel. */
    public static DeviceType fromName(String name) {
        return valueOf(name);
    }

    /** Whether the kind has help pages of its own for switching Wi-Fi. */
    public final boolean usesAltHelp() {
        return false;
    }
}
