/*
 * Transforms a set of DisplayConfigs with BootstrapDeviceRepositoryImpl.selectDevices, using fixed
 * arguments chosen by mode.
 */
package unnamed;

import java.util.Set;

final class SetTransformer implements Transformer {
    private final int mode;

    public SetTransformer(int i) {
        this.mode = i;
    }

    @Override
    public final Object transform(Object obj) {
        // A nonzero mode passes 0 and 14; mode 0 passes 1 and 12.
        if (this.mode != 0) {
            Set<DisplayConfig> hostDisplays = (Set) obj;
            // getClass throws NullPointerException for a null set before selection.
            hostDisplays.getClass();
            return BootstrapDeviceRepositoryImpl.selectDevices(hostDisplays, 0, 14);
        }
        Set<DisplayConfig> hostDisplays2 = (Set) obj;
        hostDisplays2.getClass();
        return BootstrapDeviceRepositoryImpl.selectDevices(hostDisplays2, 1, 12);
    }
}
