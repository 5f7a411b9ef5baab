/*
 * Receives the outcome of a task through the ResultListener2 callbacks: cancellation, success, or
 * an error that carries a ResultCode.
 */
package unnamed;

import android.os.SystemClock;

public final class TaskStatusLogger implements ResultListener2 {
    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onSuccess() {
        SystemClock.elapsedRealtime();
    }

    @Override
    public final void onError(final ResultCode resultCode) {
        // Throws NullPointerException if resultCode is null.
        final String valueOf = String.valueOf(resultCode.toString());
        if (valueOf.length() != 0) {
            "onTaskFailed status: ".concat(valueOf);
        }
    }
}
