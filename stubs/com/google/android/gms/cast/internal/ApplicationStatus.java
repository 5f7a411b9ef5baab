// Stand-in for the Play services Cast ApplicationStatus (closed host code): only the members the app uses.
package com.google.android.gms.cast.internal;

/** The status text the app running on a Cast device reports; the app reads it as field a. */
public final class ApplicationStatus {
    public final String a;

    public ApplicationStatus(String statusText) {
        this.a = statusText;
    }
}
