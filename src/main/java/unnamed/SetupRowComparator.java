/*
 * Orders device rows in the picker. Rows whose device name is a key in the picker's currentDevices
 * map come first, ascending by their mapped index. The rest follow, sorted by animation speed from
 * highest to lowest.
 */
package unnamed;

import java.util.Comparator;

public final class SetupRowComparator implements Comparator {
    public SetupRowComparator(BootstrapDevicePickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final int compare(Object first, Object second) {
        BootstrapDevicePickerFragment picker = this.picker;
        DeviceRowItem item1 = (DeviceRowItem)first;
        DeviceRowItem item2 = (DeviceRowItem)second;
        Integer index1 = (Integer)picker.currentDevices.get(item1.device.getName());
        Integer index2 = (Integer)picker.currentDevices.get(item2.device.getName());
        if (index1 == null && index2 == null) {
            // Speeds 5 and 3 give 3 - 5 = -2, so the faster row sorts first. A row without a speed
            // counts as -1000.
            return ((Integer)item2.device.getAnimationSpeed().orElse(-1000)) - ((Integer)item1.device.getAnimationSpeed().orElse(-1000));
        }
        if (index1 != null && index2 != null) {
            return index1 - index2;
        }
        return index1 != null ? -1 : 1;
    }

    public final BootstrapDevicePickerFragment picker;
}
