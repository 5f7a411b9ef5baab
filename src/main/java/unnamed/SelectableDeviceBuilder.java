/*
 * Setters chain by returning this, and ipAddress is a public field set directly. build checks only
 * the descriptor, so the address may stay null and the model 0. Example:
 * builder().setDescriptor(d).build() gives a route with a null address, model 0 and DESELECTED.
 */
package unnamed;

import java.net.InetAddress;

/** Builds a SelectableDevice. A route without a selection state is DESELECTED. */
public final class SelectableDeviceBuilder {
    private DeviceDescriptor2 descriptor;
    public InetAddress ipAddress;
    private int modelName;
    private SelectionState selectionState = SelectionState.DESELECTED;

    public final SelectableDeviceBuilder setDescriptor(DeviceDescriptor2 descriptor) {
        this.descriptor = descriptor;
        return this;
    }

    public final SelectableDeviceBuilder setSelectionState(SelectionState selectionState) {
        this.selectionState = selectionState;
        return this;
    }

    public final SelectableDeviceBuilder setModelName(int modelName) {
        this.modelName = modelName;
        return this;
    }

    /** The descriptor is required: building without one throws NullPointerException. */
    public final SelectableDevice build() {
        if (descriptor == null) {
            throw new NullPointerException("Missing required property: descriptor");
        }
        return new SelectableDevice(descriptor, ipAddress, modelName, selectionState);
    }
}
