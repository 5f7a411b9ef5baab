package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.google.common.base.Supplier;

import java.util.List;
import java.util.Set;

/**
 * Mode 0 expects a List owner and any other mode a Fragment. A mismatched pair fails with
 * ClassCastException. Over a Context (mode 7) it supplies the app's version name.
 */
public final class ContextSupplier implements Transformer, Supplier {
    private final int mode;
    final Object owner;

    public ContextSupplier(List list, int i) {
        this.mode = i;
        this.owner = list;
    }

    public ContextSupplier(Context context, int i) {
        this.mode = i;
        this.owner = context;
    }

    /** The version name of the app installed under the owner context's package. */
    @Override
    public final Object get() {
        Context context = (Context) this.owner;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public ContextSupplier(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final Object transform(Object obj) {
        if (this.mode != 0) {
            Fragment fragment = (Fragment) this.owner;
            // The context of the fragment's host.
            return fragment.getContext();
        }
        Set<DisplayConfig> hostDisplays = (Set) obj;
        hostDisplays.getClass();
        return BootstrapDeviceRepositoryImpl.selectDevicesFor(hostDisplays, 1, (List) this.owner);
    }
}
