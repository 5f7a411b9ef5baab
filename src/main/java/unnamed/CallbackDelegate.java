/*
 * Forwards activity-result launches to whichever launcher the shared AtomicReference holds at call
 * time, so callers can use it before the real launcher exists. The reference must be filled before
 * launch is called.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

final class CallbackDelegate extends ActivityResultLauncher {
    final AtomicReference delegateRef;

    public CallbackDelegate(AtomicReference atomicReference) {
        this.delegateRef = atomicReference;
    }

    @Override
    public final void launch(Object obj, ActivityOptionsCompat options) {
        // The reference is read on each call, so a launcher stored after this delegate was built
        // is still used; while it is empty, launching throws IllegalStateException.
        ActivityResultLauncher launcher = (ActivityResultLauncher) this.delegateRef.get();
        if (launcher != null) {
            launcher.launch(obj, options);
            return;
        }
        throw new IllegalStateException("Operation cannot be started before fragment is in created state");
    }

    @Override
    public final void unregister() {
        throw null;
    }

    /** The contract of the launcher the reference holds. */
    @Override
    public final ActivityResultContract getContract() {
        return ((ActivityResultLauncher) this.delegateRef.get()).getContract();
    }
}
