/*
 * Requests an MTU change on the connection or skips it. Values below 23 are logged and finish at
 * once through callback.onDone(). Any other value queues an MtuChangeTask that refers back to this
 * negotiator.
 */
package unnamed;

public final class MtuNegotiator {
    public static final Logger2 LOGGER = Logger2.forName("drs");

    public final AnimationEndCallback callback;
    private final BleConnection connection;
    public int mtu;

    /**
     * The three byte arrays are not stored.
     */
    public MtuNegotiator(BleConnection bluetoothConnection, int mtu, AnimationEndCallback mtuNegotiatorHolder, byte[] uuid_array, byte[] uuid_array2, byte[] uuid_array3) {
        this.connection = bluetoothConnection;
        this.mtu = mtu;
        this.callback = mtuNegotiatorHolder;
    }

    public final void requestMtu() {
        // 23 is the smallest ATT MTU in BLE, so a value such as 20 is never requested.
        if (this.mtu < 23) {
            ((LogBuilder) LOGGER.atLevel(LogUtil.FATAL_LEVEL).withSiteId(943)).logValue(this.mtu);
            this.callback.onDone();
            return;
        }
        MtuChangeTask mtuChangeTask = new MtuChangeTask(new AnimationEndCallback(this), this.mtu, null, null);
        this.connection.enqueueTask(mtuChangeTask);
    }
}
