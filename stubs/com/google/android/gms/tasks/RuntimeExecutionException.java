// Stand-in for the Play services Tasks API (closed host code): only the members the app calls.
package com.google.android.gms.tasks;

/** Thrown by Task.getResult for a failed task; the cause is the task's exception. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
