/*
 * Multichannel connection states with int codes.
 */
package unnamed;

// multichannel type and value
public enum MultichannelState {
    NOT_MULTICHANNEL(0),
    DISCONNECTED(1),
    CONNECTED(2),
    CONNECTING(3);

    public final int value;

    private MultichannelState(int value) {
        this.value = value;
    }

    public final boolean isConnected() {
        return this.value == 2;
    }

    public final boolean isDisconnected() {
        return this.value == 1;
    }

    /**
     * True for every state but NOT_MULTICHANNEL, so CONNECTING counts as active while being
     * neither connected nor disconnected.
     */
    public final boolean isActive() {
        return this.value != 0;
    }
}
