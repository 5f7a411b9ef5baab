/*
 * Contract for building a value asynchronously from a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public interface BundleConverter {
    public abstract ListenableFuture createFromBundle(Bundle bundle);
}
