// Stand-in for the Play services Tasks API (closed host code): only the members the app calls.
package com.google.android.gms.tasks;

/** Hears the result of a task that succeeded. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
