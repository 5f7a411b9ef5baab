/*
 * Gives access to the DeviceSession held by the implementing object.
 */
package unnamed;

public interface StateProvider {
    DeviceSession getDeviceSession();
}
