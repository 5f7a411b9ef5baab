// Stand-in for the Play services Tasks API (closed host code): only the members the app calls.
package com.google.android.gms.tasks;

/** Hears a task once it completes, whether it succeeded or failed. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
