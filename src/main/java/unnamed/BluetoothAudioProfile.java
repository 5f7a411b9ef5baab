/*
 * Enum pairing each audio profile with a UUID string, held in uuid.
 */
package unnamed;

public enum BluetoothAudioProfile {
    NONE(""),
    A2DP_SINK("0000110b-0000-1000-8000-00805f9b34fb"),
    A2DP_SOURCE("0000110a-0000-1000-8000-00805f9b34fb");

    public final String uuid;

    private BluetoothAudioProfile(String uuid) {
        this.uuid = uuid;
    }
}
