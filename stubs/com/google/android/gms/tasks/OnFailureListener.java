// Stand-in for the Play services Tasks API (closed host code): only the members the app calls.
package com.google.android.gms.tasks;

/** Hears the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
