package unnamed;

import java.util.Comparator;

/**
 * Order of the Wi-Fi list (kind 6, the only one used): stronger networks first, then by name
 * ignoring case. Each item is a CompoundButtonHelper over an AmbientSample.
 */
public final class NetworkComparator implements Comparator {
    private final int kind;

    public NetworkComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        AmbientSample a = (AmbientSample) ((CompoundButtonHelper) first).view;
        AmbientSample b = (AmbientSample) ((CompoundButtonHelper) second).view;
        if (a.signalLevel != b.signalLevel) {
            return Integer.compare(b.signalLevel, a.signalLevel);
        }
        String nameA = a.ssid == null ? "" : a.ssid;
        String nameB = b.ssid == null ? "" : b.ssid;
        return nameA.compareToIgnoreCase(nameB);
    }
}
