// Stand-in for the Play services result callback (closed host code): only the members the app uses.
package com.google.android.gms.common.api;

/**
 * Receives the Result of a pending call. Implementors take it either as a Result or as a plain
 * Object; each form hands on to the other, so a caller may use either.
 */
public interface ResultCallback {
    default void onResult(Result result) {
        onResult((Object) result);
    }

    default void onResult(Object result) {
        onResult((Result) result);
    }
}
