// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** The device a Weave device manager looks for: product, vendor, device id, fabric and mode. */
public class IdentifyDeviceCriteria {
    public int TargetProductId;
    public int TargetVendorId;
    public long TargetDeviceId;
    public long TargetFabricId;
    public TargetDeviceModes TargetModes = TargetDeviceModes.Any;
}
