// Stand-in for the Play services API result type (closed host code): only the members the app uses.
package com.google.android.gms.common.api;

/** The outcome of a Play services call; its Status says whether the call succeeded. */
public interface Result {
    Status getStatus();
}
