/*
 * Holds one evicted route, the cleaned key removeDevice matches, the ScanInterval bounding the
 * wait, and a flag limiting DiscoveryCallback to one job.
 */
package unnamed;

import android.os.SystemClock;

public final class EvictedDevice {
    public final String routeId;
    public final CastRouteProvider owner;
    final String deviceKey;
    final ScanInterval deviceInfo;
    public boolean connecting;

    /**
     * Returns true at the first failed probe and false once over timeoutMillis has passed with the
     * device still answering. If probes answer at once, rounds take 3 s, so with 10,000 ms probes
     * run near 0, 3, 6, 9 and 12 s, the last returning false; an interrupt only shortens a sleep.
     */
    public final boolean waitUntilUnreachable(String deviceAddress, long startTimeMillis) {
        long elapsedMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        Logger2 logger = CastRouteProvider.logger;
        if (!CastRouteProvider.isReachable2(deviceAddress, (int) CastRouteProvider.REACHABILITY_TIMEOUT_MS)) {
            return true;
        }
        if (this.deviceInfo.timeoutMillis < elapsedMillis) {
            return false;
        }
        try {
            Thread.sleep(CastRouteProvider.RETRY_DELAY_MS);
        } catch (InterruptedException ignored) {
        }
        return this.waitUntilUnreachable(deviceAddress, startTimeMillis);
    }

    public EvictedDevice(CastRouteProvider castRouteProvider, String routeId, String deviceKey, ScanInterval deviceInfo) {
        this.owner = castRouteProvider;
        this.routeId = routeId;
        this.deviceKey = deviceKey;
        this.deviceInfo = deviceInfo;
        long timeoutMillis = this.deviceInfo.timeoutMillis;
    }
}
