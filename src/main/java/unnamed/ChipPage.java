package unnamed;

/**
 * The setup pages a page event can name, each with the number it is logged under.
 */
public enum ChipPage {
    PAGE_UNKNOWN(0),
    PAGE_START_SETUP(1),
    PAGE_MATCH_DEVICE(2),
    PAGE_MATCH_DEVICE_ERROR(3),
    PAGE_CONNECT_TO_DEVICE(4),
    PAGE_CHOOSE_COUNTRY(5),
    PAGE_LANGUAGE(6),
    PAGE_CHOOSE_WIFI(7),
    PAGE_CONFIRM_CURRENT_WIFI(8),
    PAGE_ENTER_OTHER_WIFI(9),
    PAGE_MANUAL_PASSWORD_WIFI(10),
    PAGE_RETRIEVE_PASSWORD_WIFI(11),
    PAGE_CONNECT_TO_WIFI(12),
    PAGE_ANDROID_TV_TERMS_OF_SERVICE(13),
    PAGE_ARBITRATION_AGREEMENT(14),
    PAGE_BLUETOOTH_PERMISSIONS(15),
    PAGE_ENABLE_BLUETOOTH(16),
    PAGE_EDISON_SETUP_START(17),
    PAGE_EDISON_SETUP_DEVICE_PICKER(18),
    PAGE_EDISON_SETUP_PROGRESS(19),
    PAGE_EDISON_SETUP_SINGLE_DEVICE_READY(20),
    PAGE_EDISON_SETUP_ALL_SET_UP(21),
    PAGE_EDISON_TROUBLESHOOTING_START(22),
    PAGE_EDISON_TROUBLESHOOTING_INSTRUCTIONS(23),
    PAGE_EDISON_TROUBLESHOOTING_RESCAN(24);

    public final int number;

    ChipPage(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /** The page of a constant name, as written to a parcel by name(). */
    public static ChipPage fromName(String name) {
        return valueOf(name);
    }
}
