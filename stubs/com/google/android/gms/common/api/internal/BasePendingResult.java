// Stand-in for the Play services BasePendingResult (closed host code): only the members the app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** The result of a Play services call that is still to come. */
public abstract class BasePendingResult {
    private Status failure;

    /** Fails the call with status, unless it has already failed. */
    public void l(Status status) {
        if (failure == null) {
            failure = status;
        }
    }
}
