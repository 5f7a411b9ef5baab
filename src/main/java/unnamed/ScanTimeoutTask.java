package unnamed;

import android.os.SystemClock;

/**
 * The timeouts of DeviceSetupFragment2's search for the device. The kind says which search:
 * <ul>
 *   <li>1: the DIAL endpoint scan (devices up to protocol 4). It first runs one scan period after
 *       the scan started; until the deadline it scans again and checks back one period later,
 *       then it gives up.
 *   <li>3: the Cast media-route search (newer devices), 30 s.
 *   <li>4: fetchDeviceInfo's Wi-Fi scan for the device's network, 60 s.
 * </ul>
 * Giving up logs the search event with value 0 (not found) and fails the setup with
 * DEVICE_NOT_FOUND. The callbacks that find the device remove this task from the handler first.
 */
public final class ScanTimeoutTask implements Runnable {
    private final DeviceSetupFragment2 fragment;
    private final int kind;
    private final SetupEvent event;
    private final long deadline;
    private final DeviceInfo deviceInfo;
    private final DeviceSession deviceSession;
    private final ScanCallback2 scanner;

    /** Kind 1: the endpoint scan, with its deadline in elapsedRealtime. */
    public ScanTimeoutTask(DeviceSetupFragment2 fragment, SetupEvent event, long deadline, DeviceInfo deviceInfo, int kind) {
        this(fragment, event, deadline, deviceInfo, null, null, kind);
    }

    /** Kind 3: the media-route search. */
    public ScanTimeoutTask(DeviceSetupFragment2 fragment, SetupEvent event, DeviceInfo deviceInfo, DeviceSession deviceSession, int kind) {
        this(fragment, event, 0L, deviceInfo, deviceSession, null, kind);
    }

    /** Kind 4: fetchDeviceInfo's scan for the device's network. */
    public ScanTimeoutTask(DeviceSetupFragment2 fragment, ScanCallback2 scanner, int kind) {
        this(fragment, null, 0L, null, null, scanner, kind);
    }

    private ScanTimeoutTask(DeviceSetupFragment2 fragment, SetupEvent event, long deadline, DeviceInfo deviceInfo,
            DeviceSession deviceSession, ScanCallback2 scanner, int kind) {
        this.fragment = fragment;
        this.event = event;
        this.deadline = deadline;
        this.deviceInfo = deviceInfo;
        this.deviceSession = deviceSession;
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DeviceSetupFragment2 fragment = this.fragment;
        if (fragment.cancelled) {
            return;
        }
        switch (kind) {
            case 1:
                if (SystemClock.elapsedRealtime() < deadline) {
                    // Still within the mode's timeout: scan again and check back one scan period
                    // later.
                    DeviceSetupFragment2.startDiscovery(fragment.endpointScanner);
                    fragment.handler.postDelayed(this, fragment.scanTimeoutMs);
                    return;
                }
                fragment.endpointScanner.stop();
                break;
            case 3:
                if (fragment.routeListener != null) {
                    fragment.routeProvider.removeCallback(fragment.routeListener);
                    fragment.routeListener = null;
                }
                break;
            default:
                // onStart ends the Wi-Fi scan: it drops the listener and the results receiver.
                scanner.onStart();
                break;
        }
        if (event != null) {
            event.setValue(0);
            fragment.scriptEnvironment.logTimedEvent(event);
        }
        fragment.notifyError(2, null, SetupError.DEVICE_NOT_FOUND, null, null);
    }
}
