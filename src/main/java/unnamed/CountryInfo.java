package unnamed;

/**
 * One country the device can be set to: its ISO code and its name in the user's language.
 */
public final class CountryInfo {
    public final String code;
    public final String name;

    public CountryInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name + " (" + code + ")";
    }
}
