package unnamed;

import android.os.Bundle;

public final class WifiDiagnosticsReader implements BundleConverter {
    @Override
    public final evz createFromBundle(Bundle bundle) {
        evz future = eqw.k(ema.q(new ScriptEnvironment("WifiDiagnosticReport", null)));
        return future;
    }
}
