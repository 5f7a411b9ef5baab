package unnamed;

/** The screen that owns the paired-devices list; the list's rows report taps to it. */
public interface PairedDeviceListListener {
}
