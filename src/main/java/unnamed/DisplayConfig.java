/*
 * Abstract Parcelable description of a named, versioned display configuration whose optional
 * timing, light, level and identity values come from subclasses. Equality and hashing are final
 * and look only at name, version and timeout.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Objects;
import java.util.Optional;

public abstract class DisplayConfig implements Parcelable {

    /**
     * Package-private, so every subclass must live in this package.
     */
    DisplayConfig() {}

    public abstract String getName();

    public abstract int getVersion();

    public abstract String getDescription();

    public abstract Optional getStartTime();

    public abstract Optional getEndTime();

    public abstract Optional getLuxThreshold();

    public abstract Optional getTimeout();

    public abstract Optional getBrightnessLevel();

    public abstract Optional getContrastLevel();

    public abstract Optional getScaleLevel();

    public abstract Optional getAnimationSpeed();

    public abstract Optional getDeviceKey();

    public abstract Optional getSessionId();

    public abstract String getMacAddress();

    public abstract Optional getColorMode();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisplayConfig)) {
            return false;
        }
        DisplayConfig other = (DisplayConfig) obj;
        // Configs differing only in description, times, levels, keys or MAC address are equal;
        // getName must be non-null.
        return getName().equals(other.getName()) &&
                getVersion() == other.getVersion() &&
                getTimeout().equals(other.getTimeout());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getName(), getVersion(), getTimeout());
    }

}
