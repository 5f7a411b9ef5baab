package unnamed;

/**
 * The kinds of device the app sets up. DeviceUtils maps each kind to its name, label and icon by
 * ordinal, so the order of the constants is fixed (35 kinds; UNKNOWN is the one that gets the
 * generic name). Kinds no caller names are TYPE_n after their ordinal.
 */
public enum DeviceType2 {
    TYPE_0("type_0"),
    GOOGLE_HOME("google_home"),
    GOOGLE_HOME_MINI("google_home_mini"),
    CHROMECAST_2015_AUDIO("chromecast_2015_audio"),
    GOOGLE_HOME_MAX("google_home_max"),
    TYPE_5("type_5"),
    TYPE_6("type_6"),
    TYPE_7("type_7"),
    TYPE_8("type_8"),
    TYPE_9("type_9"),
    TYPE_10("type_10"),
    TYPE_11("type_11"),
    TYPE_12("type_12"),
    TYPE_13("type_13"),
    TYPE_14("type_14"),
    TYPE_15("type_15"),
    TYPE_16("type_16"),
    GOOGLE_NEST_HUB_MAX("google_nest_hub_max"),
    YNC("ync"),
    UNKNOWN("unknown"),
    YBC("ybc"),
    SD_ASSISTANT("sd_assistant"),
    TYPE_22("type_22"),
    TYPE_23("type_23"),
    TYPE_24("type_24"),
    TYPE_25("type_25"),
    TYPE_26("type_26"),
    TYPE_27("type_27"),
    TYPE_28("type_28"),
    TYPE_29("type_29"),
    TYPE_30("type_30"),
    TYPE_31("type_31"),
    TYPE_32("type_32"),
    TYPE_33("type_33"),
    TYPE_34("type_34");

    /** The id the device reports for its kind. */
    public final String typeName;
    public final String displayName;

    DeviceType2(String typeName) {
        this.typeName = typeName;
        this.displayName = typeName;
    }

    /** The kind whose id is the given one, or null for an unknown id. */
    public static DeviceType2 fromId(String id) {
        if (id == null) {
            return null;
        }
        for (DeviceType2 type : values()) {
            if (type.typeName.equalsIgnoreCase(id)) {
                return type;
            }
        }
        return null;
    }

    /** Whether the kind has an icon of its own. */
    public final boolean hasUniqueIcon() {
        return false;
    }

    /** Whether the kind shows the one still icon whatever its state. */
    public final boolean hasStaticIcon() {
        return false;
    }

    /** Whether the setup screens leave out the note about the device. */
    public final boolean hidesDeviceNote() {
        return false;
    }
}
