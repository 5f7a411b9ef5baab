package unnamed;

/** Settings of the device-certificate validator; the app uses the defaults, which hold no options. */
public final class ValidatorSettings {
    public ValidatorSettings() {
    }
}
