/*
 * Plain holder for six public, mutable settings fields.
 */
package unnamed;

import java.util.Arrays;

public final class Settings2 {
    public int offset;
    public boolean test;
    public int optimization;
    public int retries;
    public int options;
    public int resources;

    // Only offset takes part in equality and hashing.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 Settings = (Settings2) obj;
        int i0 = Settings.options;
        if (offset == Settings.offset) {
            int i = Settings.optimization;
            int i2 = Settings.resources;
            int i3 = Settings.retries;
            boolean z = Settings.test;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes fixed constants plus offset only, so objects with equal offsets always hash
        // alike, as equals requires; for example two instances with offset 3 but different retries
        // are equal and share a hash.
        return Arrays.hashCode(new Object[]{0, Integer.valueOf(offset), 0, 0, 0, false});
    }
}
