package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards calls to whatever launcher the shared reference holds at call time.
 */
final class CallbackDelegate extends pr {
    final AtomicReference delegateRef;

    public CallbackDelegate(AtomicReference atomicReference) {
        this.delegateRef = atomicReference;
    }

    @Override
    public final void b(Object obj) {
        // An empty reference means the fragment is not created yet, so the call fails instead of
        // being dropped.
        pr launcher = (pr) this.delegateRef.get();
        if (launcher != null) {
            launcher.b(obj);
            return;
        }
        throw new IllegalStateException("Operation cannot be started before fragment is in created state");
    }

    @Override
    public final void a() {
        throw null;
    }
}
