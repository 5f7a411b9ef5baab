/*
 * Ignores the bundle and returns an already-completed future holding one ScriptEnvironment named
 * "WifiDiagnosticReport" with no data.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class WifiDiagnosticsReader implements BundleConverter {
    @Override
    public final ListenableFuture createFromBundle(Bundle bundle) {
        // No executor is involved, so listeners attached to this future run without waiting.
        ListenableFuture future = Futures.immediateFuture(ImmutableList.of(new ScriptEnvironment("WifiDiagnosticReport", null)));
        return future;
    }
}
