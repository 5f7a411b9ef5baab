// Stand-in for the feedback collector of the closed RPC backend client: only the members the app calls.
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Adds what the RPC backend knows to a feedback report. No backend is reachable from this build,
 * so the collector contributes no attachments.
 */
public final class InterceptorImpl implements BundleConverter {
    @Override
    public ListenableFuture createFromBundle(Bundle bundle) {
        return Futures.immediateFuture(ImmutableList.of());
    }
}
