/*
 * Declares three cast flags under the "gms:cast" scope, all built once in the static initializer
 * from one FlagBuilder, and builds the cast home URL from the server URL.
 */
package unnamed;

public final class CastFlags
{
    private static final FlagBuilder castConfig = new FlagBuilder().scope("gms:cast");

    public static final Flag deviceIdFlag;

    public static final Flag mirroringEnabled;

    public static final Flag nearbyScannerEnabled;

    public static String getCastHomeUrl()
    {
        // The fixed path is appended to whatever PrefsStore returns, so a trailing slash there
        // gives a doubled slash.
        return PrefsStore.getServerUrl().concat("/cast/chromecast/home");
    }

    static
    {
        FlagBuilder flagBuilder = castConfig;
        mirroringEnabled = flagBuilder.booleanFlag("mirroring_enabled");
        // The device id flag goes through Flag.create with the builder, its key, the string
        // "__cast_nearby__" and false; the other two are boolean flags.
        deviceIdFlag = Flag.create(flagBuilder, "cast_nearby_device_scanner:device_id", "__cast_nearby__", false);
        nearbyScannerEnabled = castConfig.booleanFlag("cast_nearby_device_scanner:is_enabled");
    }
}
