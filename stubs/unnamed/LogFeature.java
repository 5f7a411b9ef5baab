// Stand-in for the Play services Clearcut logger features (closed host code): only the members called.
package unnamed;

import java.util.EnumSet;

/** What a logger may add to its events; each feature has its bit in the event's feature mask. */
public enum LogFeature {
    ANDROID_ID(1);

    /** A logger's features unless it chooses: none added. */
    public static final EnumSet<LogFeature> DEFAULT = EnumSet.noneOf(LogFeature.class);
    public static final EnumSet<LogFeature> ALL = EnumSet.allOf(LogFeature.class);

    public final int mask;

    LogFeature(int mask) {
        this.mask = mask;
    }
}
