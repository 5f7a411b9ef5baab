package unnamed;

import android.os.Bundle;

public interface BundleConverter {
    /**
     * TaggedFunction kind 0 calls this with its stored bundle.
     */
    public abstract ListenableTask createFromBundle(Bundle bundle);
}
