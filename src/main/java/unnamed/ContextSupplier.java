package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Mode 0 expects a List owner and any other mode a Fragment. A mismatched pair fails with
 * ClassCastException.
 */
public final class ContextSupplier implements Transformer {
    private final int mode;
    final Object owner;

    public ContextSupplier(List list, int i) {
        this.mode = i;
        this.owner = list;
    }

    public ContextSupplier(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final Object transform(Object obj) {
        if (this.mode != 0) {
            Fragment fragment = (Fragment) this.owner;
            FragmentHost fragmentHost = fragment.host;
            // Prefers the host's own context when the host is a ContextHost. Otherwise uses the
            // parent context's.
            return fragmentHost instanceof ContextHost ? ((ContextHost) fragmentHost).getHostContext() : fragment.getParentContext().context;
        }
        Set<DisplayConfig> hostDisplays = (Set) obj;
        hostDisplays.getClass();
        return BootstrapDeviceRepositoryImpl.selectDevicesFor(hostDisplays, 1, (List) this.owner);
    }
}
