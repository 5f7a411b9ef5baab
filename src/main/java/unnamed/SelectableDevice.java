/*
 * Holds one route's four values and is built only through SelectableDeviceBuilder, because the
 * constructor is package-private. toBuilder copies the values back into a builder, so a caller can
 * change one of them, for example the selection state, and build a new route. Equality and hashing
 * use all four fields, so two routes that differ only in selection state are not equal.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Objects;

/**
 * A Cast device route of a group session: the device (its descriptor and address), its model
 * and whether it is in the group (its selection state). Immutable; changes go through
 * toBuilder().
 */
public final class SelectableDevice {
    public final DeviceDescriptor2 descriptor;
    public final InetAddress ipAddress;
    public final int modelName;
    public final SelectionState selectionState;

    SelectableDevice(DeviceDescriptor2 descriptor, InetAddress ipAddress, int modelName, SelectionState selectionState) {
        this.descriptor = descriptor;
        this.ipAddress = ipAddress;
        this.modelName = modelName;
        this.selectionState = selectionState;
    }

    public static SelectableDeviceBuilder builder() {
        return new SelectableDeviceBuilder();
    }

    /** A builder holding this route's values. */
    public final SelectableDeviceBuilder toBuilder() {
        SelectableDeviceBuilder builder = new SelectableDeviceBuilder();
        builder.setDescriptor(descriptor);
        // The builder has no setter for the address, so it is copied straight into its public
        // field.
        builder.ipAddress = ipAddress;
        builder.setModelName(modelName);
        builder.setSelectionState(selectionState);
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableDevice)) {
            return false;
        }
        SelectableDevice that = (SelectableDevice) other;
        // selectionState is an enum, so == is enough. Objects.equals also matches two null
        // addresses, which a route built without one has.
        return modelName == that.modelName
                && Objects.equals(descriptor, that.descriptor)
                && Objects.equals(ipAddress, that.ipAddress)
                && selectionState == that.selectionState;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal routes hash alike.
        return Objects.hash(descriptor, ipAddress, modelName, selectionState);
    }

    @Override
    public final String toString() {
        return "SelectableDevice{descriptor=" + descriptor + ", ipAddress=" + ipAddress
                + ", modelName=" + modelName + ", selectionState=" + selectionState + "}";
    }
}
