// Stand-in for the Play services Cast framework state listener (closed host code).
package com.google.android.gms.cast.framework;

/** Told when the Cast state (no devices, not connected, connecting, connected) changes. */
public interface CastStateListener {
    void onCastStateChanged(int newState);
}
