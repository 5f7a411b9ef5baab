/*
 * Callback told that a route's state changed, given as an integer code.
 */
package unnamed;

public interface DeviceStateListener { void onDeviceStateChanged(CastRoute device, int state);}
