/*
 * A Runnable whose action depends on kind: kind 0 cancels the held Volley Request, and any other
 * kind refreshes the UpdateTarget held as a CastSession2's delegate.
 */
package unnamed;

import com.android.volley.Request;

public final class DeferredAction2 implements Runnable {
    private final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Request) target).cancel();
                return;
            // Every non-zero kind lands here, so the target must be a CastSession2 with an
            // UpdateTarget delegate or the casts throw ClassCastException.
            default:
                ((UpdateTarget) ((CastSession2) target).delegate).refresh();
                return;
        }
    }

    public DeferredAction2(Request request, int i2) {
        kind = i2;
        target = request;
    }

    public DeferredAction2(CastSession2 castSession2, int i2, byte[] marker1, byte[] marker2, byte[] marker3) {
        kind = i2;
        target = castSession2;
    }

}
