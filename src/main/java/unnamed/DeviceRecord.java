package unnamed;

import android.content.Context;

public class DeviceRecord {
    public DeviceRecord(Context context, CastRoute route, SessionListener sessionListener, DeviceStateListener stateListener, byte[] unused1, byte[] unused2) {
    }
}
