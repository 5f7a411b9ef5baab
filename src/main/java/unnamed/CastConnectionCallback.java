package unnamed;

/**
 * Callback of one Cast device connection that CastConnectionManager hands to the DeviceRecord it
 * builds (its listener): connected, disconnected (or failed) with a reason code, and suspended
 * with a cause. The group and the local-device connections each answer these in their own way.
 */
public abstract class CastConnectionCallback {
    public abstract void onConnected();

    public abstract void onDisconnected(int reason);

    public abstract void onConnectionSuspended(int reason);
}
