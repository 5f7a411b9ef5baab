/*
 * Routes the result of a RequestRunner's background task to the runner's listener: OK calls
 * onSuccess, CANCELLED calls onCancelled, and every other code, such as TIMEOUT, calls onError
 * with that code.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

final class RequestCallback implements FutureCallback {
    final RequestRunner owner;

    @Override
    public final void onFailure(Throwable error) {
        // A failed task is only logged; the listener is never told.
        Log2.log(RequestRunner.LOG.tag(), "Background Executor running network requests asynchronously throws an exception.", '\u0487', error);
    }

    @Override
    public final void onSuccess(Object object) {
        ResultCode resultCode = (ResultCode) object;
        // The listener is read when the task finishes, so a result is dropped if none is set by
        // then.
        if (owner.listener == null) {
            return;
        }
        switch (resultCode) {
            case OK:
                owner.listener.onSuccess();
                return;
            case CANCELLED:
                owner.listener.onCancelled();
                return;
            default:
                owner.listener.onError(resultCode);
                return;
        }
    }

    public RequestCallback(RequestRunner owner) {
        this.owner = owner;
    }
}
