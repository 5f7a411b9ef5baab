// Stand-in for the Play services Cast framework options (closed host code): only the members the app calls.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of a Cast session: the receiver application id (a) and the message namespaces it
 * supports (b()).
 */
public class CastOptions {
    public final String a;
    private final List<String> namespaces;

    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces) {
        this.a = receiverApplicationId;
        this.namespaces = supportedNamespaces == null ? new ArrayList<>() : new ArrayList<>(supportedNamespaces);
    }

    /** The supported namespaces (a copy-free read-only view is not needed by the app). */
    public List<String> b() {
        return namespaces;
    }
}
