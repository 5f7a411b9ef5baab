// Stand-in for the Play services client API (closed host code): only the members the app calls.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A connection to Play services. Without Play services on the device a client never connects:
 * connect() starts nothing, and the client is neither connecting nor connected.
 */
public abstract class GoogleApiClient {
    /** Every client made in the process (the app registers its clients here). */
    public static final Set<GoogleApiClient> a = Collections.newSetFromMap(new WeakHashMap<>());

    /** Connects. */
    public void a() {
    }

    /** Whether a connection is under way. */
    public boolean c() {
        return false;
    }

    /** Whether the client is connected. */
    public boolean l() {
        return false;
    }

    /** Whether the given API is connected on this client. */
    public boolean hasConnectedApi(Object api) {
        return false;
    }

    /** Runs a call over the connection once connected; a client that never connects runs none. */
    public void d(Object call) {
    }
}
