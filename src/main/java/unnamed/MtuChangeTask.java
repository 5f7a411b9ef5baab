/*
 * GATT task of type 2 that carries the MTU to request. run() reaches the negotiator's onDone
 * through the holder, whose owner must be an MtuNegotiator.
 */
package unnamed;

public final class MtuChangeTask extends GattTask {
    public final AnimationEndCallback holder;
    public final int mtu;

    public MtuChangeTask(AnimationEndCallback mtuNegotiatorHolder, int mtu, byte[] uuid_array, byte[] uuid_array2) {
        super(2, "mtuChange");
        this.holder = mtuNegotiatorHolder;
        this.mtu = mtu;
    }

    @Override
    public final void run() {
        ((MtuNegotiator) this.holder.owner).callback.onDone();
    }
}
