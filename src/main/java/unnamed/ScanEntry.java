/*
 * Tracks one bssid's endpoint and fetch; isExpired is true once 10000 ms have passed since
 * lastSeenMillis.
 */
package unnamed;

public final class ScanEntry {
    String bssid;
    public Endpoint2 endpoint;
    EndpointConnection connection;
    RequestRunner fetcher;
    long lastSeenMillis;
    public boolean stale;

    public final boolean isExpired(long j) {
        return j - this.lastSeenMillis >= 10000;
    }
}
