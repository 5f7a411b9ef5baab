/*
 * Resolves a setup string from a resource string array chosen by device type. The three
 * type-specific arrays are indexed by the key's ordinal. The generic array is indexed by the key's
 * position in troubleshootingKeys, which SetupStringMatcher finds. The four arrays are loaded from
 * the Context of the first call and cached for later calls.
 */
package unnamed;

import android.content.Context;

import java.util.OptionalInt;
import java.util.stream.IntStream;

/**
 * Provides setup specific text strings based on a {@link SetupStringKey}. There is
 * {@link DeviceType} specific setup text.
 */
public final class SetupStringProvider {
    public final String getSetupString(Context context, DeviceType deviceType, SetupStringKey stringKey) {
        if (this.firstTypeStrings == null) {
            this.firstTypeStrings = context.getResources().getStringArray(2130903041);
        }
        if (this.secondTypeStrings == null) {
            this.secondTypeStrings = context.getResources().getStringArray(2130903042);
        }
        if (this.thirdTypeStrings == null) {
            this.thirdTypeStrings = context.getResources().getStringArray(2130903043);
        }
        if (this.genericStrings == null) {
            this.genericStrings = context.getResources().getStringArray(2130903040);
        }
        int index = stringKey.ordinal();
        // Device-type ordinals 11, 14 and 23 each select their own array. If the key's ordinal is
        // past that array's end, the switch breaks out and returns an empty string without trying
        // the generic array.
        switch (deviceType.ordinal()) {
            case 11: {
                String[] strings = this.firstTypeStrings;
                if (strings != null && index < strings.length) {
                    return strings[index];
                }
                break;
            }
            case 14: {
                String[] strings = this.secondTypeStrings;
                if (strings != null && index < strings.length) {
                    return strings[index];
                }
                break;
            }
            case 23: {
                String[] strings = this.thirdTypeStrings;
                if (strings != null && index < strings.length) {
                    return strings[index];
                }
                break;
            }
            default: {
                log.atWarning().withSiteId(20).log("Defaulting to generic setup strings for device type %s with index %d", deviceType.typeName, index);
                String[] stringArray = this.genericStrings;
                if (stringArray != null) {
                    // Generic strings exist only for the troubleshooting keys; anything else falls back to LIGHT.
                    OptionalInt keyIndex = IntStream.range(0, this.troubleshootingKeys.length).filter(new SetupStringMatcher(this, stringKey)).findFirst();
                    String string;
                    if (!keyIndex.isPresent()) {
                        log.atError().withSiteId(19).log("Tried to get nonexistent generic setup string for %s type", stringKey);
                        // The retry keeps the same key but passes LIGHT as the device type, so the
                        // result comes from whichever case LIGHT's ordinal selects.
                        string = this.getSetupString(context, DeviceType.LIGHT, stringKey);
                    } else if (keyIndex.getAsInt() >= stringArray.length) {
                        log.atError().withSiteId(18).log("Tried to get nonexistent generic setup string for %s type at %d index", stringKey, keyIndex.getAsInt());
                        string = this.getSetupString(context, DeviceType.LIGHT, stringKey);
                    } else {
                        string = stringArray[keyIndex.getAsInt()];
                    }
                    return string;
                }
                break;
            }
        }
        // An empty string, never null, is returned when no array covers the key.
        return "";
    }

    private String[] firstTypeStrings;
    private String[] secondTypeStrings;
    private String[] thirdTypeStrings;
    private String[] genericStrings;
    private static final Logger2 log = Logger2.forName("bbk");
    /**
     * The order of this array fixes the layout of the generic string array: position n here names
     * the key whose text sits at index n there.
     */
    public final SetupStringKey[] troubleshootingKeys = {SetupStringKey.SETUP_TROUBLESHOOTING_START_TITLE, SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_TITLE, SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_FIRST, SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_SECOND, SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_THIRD};
}
