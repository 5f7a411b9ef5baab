/*
 * Turns results that carry a URL and a bssid into endpoints. handleResult deduplicates by bssid
 * across the in-flight and pending lists and starts an HTTP fetch for each new bssid. On success
 * the entry's ScanEntryCallback moves it to the pending list, and flushPendingEndpoints reports
 * pending endpoints through onEndpointAdded and empties both lists. stop runs on the main thread:
 * it unregisters the network receiver, closes the Closer, drops queued main-thread work and the
 * timeout task, aborts in-flight fetches and resets the state to 0. Listener calls go through a
 * copy taken under the listeners lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * endpoints.first holds entries whose fetch is in flight, and endpoints.second holds
 * fetched entries waiting for a flush. Both lists are guarded by the endpoints monitor.
 */
public final class EndpointScanner {
    public static final int TIMEOUT_MILLIS;
    private final SessionState config;
    public final Api context;
    private final ListeningExecutorService executor;
    /**
     * Bound to the main looper, so posted tasks run on the main thread whatever thread builds the
     * scanner.
     */
    private final Handler handler;
    public final List listeners;
    public Closer scanner;
    public final PlacesHelper endpoints = new PlacesHelper((char[]) null);
    private int state = 0;
    public final Runnable timeoutTask = new TaskRunnable2(this, 15);

    static {
        int i = (int) Duration.ofSeconds(3L).toMillis();
        TIMEOUT_MILLIS = i;
    }

    public EndpointScanner(SessionState sessionState, Api api, ListeningExecutorService executor2, byte[] unusedBytes, byte[] unusedBytes2) {
        this.config = sessionState;
        this.context = api;
        this.executor = executor2;
        this.listeners = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void flushPendingEndpoints() {
        List<EndpointListener> snapshotListeners;
        synchronized (this.endpoints) {
            ((List) this.endpoints.first).clear();
            // Both lists are emptied, including in-flight entries whose fetches keep running.
            // Listeners run on this thread while the endpoints monitor is held.
            if (!((List) this.endpoints.second).isEmpty() && (snapshotListeners = snapshotListeners()) != null) {
                for (ScanEntry scanEntry : (List<ScanEntry>) this.endpoints.second) {
                    for (EndpointListener endpointListener : snapshotListeners) {
                        endpointListener.onEndpointAdded(scanEntry.endpoint);
                    }
                }
            }
            ((List) this.endpoints.second).clear();
        }
    }

    /**
     * URLs that fail to parse or have no host are ignored. A known USN (bssid), in flight or pending, is
     * refreshed if its host matches and it is not stale; it is marked stale if the host changed
     * and left alone if already stale. Only a new USN creates an entry and starts a fetch.
     */
    public final void handleResult(ColorProfile colorProfile) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            URI uri = new URI((String) colorProfile.url);
            String host = uri.getHost();
            // A URL without an authority, such as a relative path, parses but has a null host, so
            // it yields no endpoint.
            if (host == null) {
                return;
            }
            synchronized (this.endpoints) {
                // In-flight entries are checked before pending ones; the first entry with the same
                // bssid decides the outcome and ends the call.
                for (ScanEntry scanEntry : (List<ScanEntry>) this.endpoints.first) {
                    if (scanEntry.bssid.equals(colorProfile.bssid)) {
                        if (!scanEntry.stale) {
                            if (scanEntry.endpoint.host.equals(host)) {
                                scanEntry.lastSeenMillis = currentTimeMillis;
                                return;
                            } else {
                                scanEntry.stale = true;
                                return;
                            }
                        }
                        return;
                    }
                }
                for (ScanEntry scanEntry2 : (List<ScanEntry>) this.endpoints.second) {
                    if (scanEntry2.bssid.equals(colorProfile.bssid)) {
                        if (!scanEntry2.stale) {
                            if (scanEntry2.endpoint.host.equals(host)) {
                                scanEntry2.lastSeenMillis = currentTimeMillis;
                                return;
                            } else {
                                scanEntry2.stale = true;
                                return;
                            }
                        }
                        return;
                    }
                }
                ScanEntry scanEntry3 = new ScanEntry();
                scanEntry3.endpoint = new Endpoint2(host);
                scanEntry3.bssid = (String) colorProfile.bssid;
                scanEntry3.lastSeenMillis = currentTimeMillis;
                scanEntry3.connection = new EndpointConnection(this.config.getUserAgent(), uri, scanEntry3.endpoint);
                scanEntry3.fetcher = new RequestRunner(this.executor, scanEntry3.connection);
                scanEntry3.fetcher.listener = new ScanEntryCallback(this, scanEntry3);
                ((List) this.endpoints.first).add(scanEntry3);
                RequestRunner requestRunner = scanEntry3.fetcher;
                requestRunner.start();
            }
        } catch (URISyntaxException unused) {
        }
    }

    /**
     * Setting the current value does nothing. With no listeners the value still changes, but
     * nothing is posted.
     */
    public final void setState(int i) {
        if (this.state != i) {
            this.state = i;
            List<EndpointListener> snapshotListeners = snapshotListeners();
            if (snapshotListeners != null) {
                // The snapshot goes to a task posted on the main-thread handler.
                this.handler.post(new TaskRunnable2(snapshotListeners, 16));
            }
        }
    }

    public final void stop() {
        Scheduler.checkMainThread();
        Closer closer = this.scanner;
        // Without a Closer nothing is torn down, but the state is still reset to 0 below.
        if (closer != null) {
            NetworkChangeReceiver receiver = closer.receiver;
            if (receiver != null) {
                try {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered; clearing the field afterwards keeps a second stop from
                    // trying again.
                    closer.context.unregisterReceiver(receiver);
                } catch (IllegalArgumentException unused) {
                }
                closer.receiver = null;
            }
            closer.close();
            this.handler.removeCallbacksAndMessages(null);
            Scheduler.cancel(this.timeoutTask);
            // Only in-flight entries are aborted; pending entries survive stop and are still
            // reported by the next flush.
            synchronized (this.endpoints) {
                Iterator it = ((List) this.endpoints.first).iterator();
                while (it.hasNext()) {
                    RequestRunner requestRunner = ((ScanEntry) it.next()).fetcher;
                    if (requestRunner != null) {
                        BaseRequest currentRequest = requestRunner.currentRequest;
                        if (currentRequest != null) {
                            // Marking the request cancelled and disconnecting under its lock lets
                            // a blocked read fail promptly. The transport must be an
                            // HttpConnectionImpl for the cast.
                            synchronized (currentRequest.lock) {
                                currentRequest.cancelled = true;
                                RequestHeaders transport = currentRequest.connection;
                                if (transport != null) {
                                    HttpURLConnection connection = ((HttpConnectionImpl) transport).urlConnection;
                                    if (connection != null) {
                                        connection.disconnect();
                                    }
                                }
                            }
                        }
                        // shutdownNow interrupts the fetch executor's running task, and then the
                        // entry's callback is told via onCancelled.
                        requestRunner.executor.shutdownNow();
                        ResultListener2 resultListener2 = requestRunner.listener;
                        if (resultListener2 != null) {
                            resultListener2.onCancelled();
                        }
                    }
                }
                ((List) this.endpoints.first).clear();
            }
        }
        setState(0);
    }

    /**
     * Returns null, not an empty list, when no listener is registered. The copy lets callers
     * iterate outside the lock while listeners are added or removed.
     */
    public final List snapshotListeners() {
        synchronized (this.listeners) {
            if (this.listeners.isEmpty()) {
                return null;
            }
            return new ArrayList(this.listeners);
        }
    }
}
