/*
 * Builds a client for one API at construction and tears that client down in disconnect. The
 * constructor registers the API on a ClientBuilder and adds the caller's callbacks before its own
 * connection callback and failure listener. It then builds one client per registered API through
 * that API's factory, wraps them in a ClientImpl, records that in GoogleApiClient.a and calls a()
 * on it. disconnect works under the ClientImpl's lock to clear its pending results, connections,
 * cert entries and pending calls, then empties connectedCallbacks. The two public lists are queues
 * that the two callback objects drain.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ApiClientManager implements ManagedClient {
    public static final Logger2 logger = Logger2.forTag("dvm");
    /**
     * Runnables waiting for a connection; ConnectionCallbacks2 runs them and then clears them, and
     * disconnect also clears them. Guard every access with synchronized on the list itself.
     */
    public final List connectedCallbacks;
    /**
     * Listeners that ConnectionFailedListener2 notifies once and then clears; guard access with
     * synchronized on the list itself.
     */
    public final List failureListeners;
    /**
     * Always the ClientImpl built in the constructor, which the cast in disconnect relies on.
     */
    public final GoogleApiClient client;
    private final ConnectionStateCallbacks connectionCallbacks;
    private final ConnectionFailedListener failureListener;

    @Override
    public final void disconnect() {
        // With both of the client's checks false, the method returns without taking the lock or
        // touching connectedCallbacks.
        if (!this.client.l() && !this.client.c()) {
            return;
        }
        GoogleApiClient googleApiClient = this.client;
        ClientImpl clientImpl = (ClientImpl) googleApiClient;
        Lock lock = clientImpl.lock;
        // All of the teardown below runs under the client's own lock, and the finally block
        // releases it even if a step throws.
        lock.lock();
        try {
            PendingResultTracker pendingResults = clientImpl.pending;
            Set pendingSet = pendingResults.pending;
            // The loop walks an array copy, so removing finished results from the live set inside
            // the loop cannot disturb the iteration.
            for (BasePendingResult basePendingResult : (BasePendingResult[]) pendingSet.toArray(new BasePendingResult[0])) {
                basePendingResult.q(null);
                boolean done;
                // Each result is checked under its own monitor, and it leaves the set only when
                // h() returns true afterward; the others stay tracked.
                synchronized (basePendingResult.f) {
                    if ((GoogleApiClient) basePendingResult.h.get() == null || !basePendingResult.j) {
                        basePendingResult.f();
                    }
                    done = basePendingResult.h();
                }
                if (done) {
                    pendingResults.pending.remove(basePendingResult);
                }
            }
            ConnectionManager connectionManager = clientImpl.connections;
            // connections may be null; when it is, both this close and the later stopConnections
            // step are skipped.
            if (connectionManager != null) {
                connectionManager.close();
            }
            CertListBuilder certListBuilder = clientImpl.certs;
            // Every cert entry is released before the set is emptied, so no entry is dropped
            // unreleased.
            Iterator entryIterator = ((Set) certListBuilder.entries).iterator();
            while (entryIterator.hasNext()) {
                ((ReconnectionMechanism) entryIterator.next()).release();
            }
            ((Set) certListBuilder.entries).clear();
            Iterator callIterator = clientImpl.pendingCalls.iterator();
            while (callIterator.hasNext()) {
                BasePendingResult pendingCall = (PendingCall) callIterator.next();
                pendingCall.q(null);
                pendingCall.f();
            }
            // The list is cleared only after each call in it has been handled by the loop above.
            clientImpl.pendingCalls.clear();
            if (clientImpl.connections != null) {
                clientImpl.stopConnections();
                clientImpl.helper.close();
            }
        } finally {
            lock.unlock();
        }
        // This runs after unlocking, under the list's own monitor, so Runnables queued before the
        // disconnect are discarded instead of running on a later connection.
        synchronized (this.connectedCallbacks) {
            this.connectedCallbacks.clear();
        }
    }

    public ApiClientManager(Context context, ConnectionStateCallbacks callbacks, ApiDescriptor api, byte[] firstExtra, byte[] secondExtra, byte[] thirdExtra) {
        ClientBuilder clientBuilder = new ClientBuilder(context);
        ClientFactoryBase.checkNotNull(api, "Api must not be null");
        // The API is registered with null options, and these reach its client factory later as
        // apiOptions.
        clientBuilder.apis.put(api, null);
        ClientFactoryBase.checkNotNull(api.builder, "Base client builder must not be null");
        List emptyList = Collections.emptyList();
        clientBuilder.requestedScopes.addAll(emptyList);
        clientBuilder.scopes.addAll(emptyList);
        this.connectedCallbacks = new ArrayList();
        this.failureListeners = new ArrayList();
        this.connectionCallbacks = new ConnectionCallbacks2(this);
        this.failureListener = new ConnectionFailedListener2(this);
        // Caller callbacks are optional; when given, they are added before this manager's own
        // connection callback.
        if (callbacks != null) {
            clientBuilder.addConnectionCallbacks(callbacks);
        }
        clientBuilder.addConnectionCallbacks(this.connectionCallbacks);
        ConnectionFailedListener connectionFailedListener = this.failureListener;
        ClientFactoryBase.checkNotNull(connectionFailedListener, "Listener must not be null");
        clientBuilder.failedListeners.add(connectionFailedListener);
        ClientFactoryBase.checkState(!clientBuilder.apis.isEmpty(), "must call addApi() to add at least one API");
        DefaultOptions defaultOptions = DefaultOptions.DEFAULT;
        DefaultOptions options = clientBuilder.apis.containsKey(OptionsKey.KEY) ? (DefaultOptions) clientBuilder.apis.get(OptionsKey.KEY) : defaultOptions;
        ClientConfig clientSettings = new ClientConfig(null, clientBuilder.scopes, clientBuilder.account, clientBuilder.packageName, clientBuilder.signInOptions, options);
        Map map = clientSettings.requiredApis;
        Map apiRequired = new CompactMap();
        Map clientsByKey = new CompactMap();
        ArrayList sessionCallbacksList = new ArrayList();
        for (ApiDescriptor registeredApi : (Set<ApiDescriptor>) clientBuilder.apis.keySet()) {
            Object apiOptions = clientBuilder.apis.get(registeredApi);
            // An API counts as required when the client settings map it to a non-null value; the
            // flag goes into apiRequired and into that API's session callbacks.
            boolean required = map.get(registeredApi) != null;
            apiRequired.put(registeredApi, Boolean.valueOf(required));
            ApiSessionCallbacks apiSessionCallbacks = new ApiSessionCallbacks(registeredApi, required, null, null, null);
            sessionCallbacksList.add(apiSessionCallbacks);
            Object clientFactory = registeredApi.builder;
            ClientFactoryBase.requireNonNull(clientFactory);
            // One ApiSessionCallbacks object fills both callback arguments. Clients are keyed by
            // the API's key, so if two APIs share a key only the last client is kept.
            ClientHandle builtClient = ((ClientFactoryBase) clientFactory).buildClient(clientBuilder.context, clientBuilder.looper, clientSettings, apiOptions, apiSessionCallbacks, apiSessionCallbacks);
            clientsByKey.put(registeredApi.key, builtClient);
        }
        ClientImpl.checkRequired(clientsByKey.values());
        ClientImpl clientImpl = new ClientImpl(clientBuilder.context, new ReentrantLock(), clientBuilder.looper, clientSettings, clientBuilder.clientOptions, clientBuilder.sessionOptions, apiRequired, clientBuilder.sessionCallbacks, clientBuilder.failedListeners, clientsByKey, sessionCallbacksList, null, null, null, null);
        // GoogleApiClient.a is updated only while its monitor is held.
        synchronized (GoogleApiClient.a) {
            GoogleApiClient.a.add(clientImpl);
        }
        this.client = clientImpl;
        this.client.a();
    }
}
