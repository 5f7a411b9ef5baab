/*
 * Reports one ScanEntry's fetch outcome back to its EndpointScanner, changing the shared lists
 * only under the endpoints monitor.
 */
package unnamed;

import java.util.List;

final class ScanEntryCallback implements ResultListener2 {
    final EndpointScanner owner;
    final ScanEntry entry;

    public ScanEntryCallback(EndpointScanner endpointScanner, ScanEntry scanEntry) {
        this.owner = endpointScanner;
        this.entry = scanEntry;
    }

    @Override // unnamed.ResultListener2
    public final void onCancelled() {
        // Only removes the entry from the in-flight list; nothing is reported to listeners.
        synchronized (this.owner.endpoints) {
            ((List) this.owner.endpoints.first).remove(this.entry);
        }
    }

    @Override // unnamed.ResultListener2
    public final void onError(ResultCode resultCode) {
        // The entry stays in the in-flight list, and handleResult ignores stale entries, so later
        // results for that bssid start no new fetch.
        this.entry.stale = true;
    }

    @Override // unnamed.ResultListener2
    public final void onSuccess() {
        List<EndpointListener> snapshotListeners;
        Endpoint2 endpoint2;
        synchronized (this.owner.endpoints) {
            ((List) this.owner.endpoints.first).remove(this.entry);
            ((List) this.owner.endpoints.second).add(this.entry);
            ScanEntry scanEntry = this.entry;
            // Clearing connection and fetcher drops references to the finished fetch. The endpoint
            // is captured here for use after the lock is released.
            scanEntry.connection = null;
            scanEntry.fetcher = null;
            endpoint2 = scanEntry.endpoint;
        }
        snapshotListeners = this.owner.snapshotListeners();
        if (snapshotListeners != null) {
            for (EndpointListener endpointListener : snapshotListeners) {
                // The fetch ends on the scanner's executor; listeners are told on the main thread.
                Scheduler.postOnMainThread(() -> endpointListener.onEndpointRemoved(endpoint2));
            }
        }
    }
}
