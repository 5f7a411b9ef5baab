// Stand-in for the Play services Clearcut verifier result (closed host code): only the members the app calls.
package com.google.android.gms.clearcut.internal;

/** Whether an event passed the app's log verifier (or needed not pass it). */
public final class LogVerifierResultParcelable {
    public final boolean passed;

    public LogVerifierResultParcelable(boolean passed) {
        this.passed = passed;
    }
}
