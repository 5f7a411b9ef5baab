/*
 * Reacts to cast session events for one DeviceRecord. A metadata update with media info whose d
 * field is set refreshes the record's route. A session end reports a route change with code 1 if
 * the media client still has a session, then sets the shared ended flag under the shared lock.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;

final class CastSessionCallback extends SessionCallbackBase {
    final DeviceRecord record;
    final boolean[] ended;
    final Object lock;

    public CastSessionCallback(DeviceRecord deviceRecord, boolean[] endedFlag, Object lockObject) {
        super();
        this.record = deviceRecord;
        this.ended = endedFlag;
        this.lock = lockObject;
    }

    @Override
    public final void onMetadataUpdated() {
        MediaInfo info = this.record.mediaClient.getMediaInfo();
        if (info != null && info.d != null) {
            this.record.route.refresh();
        }
    }

    @Override
    public final void onSessionEnded() {
        if (this.record.mediaClient.getSession() != null) {
            DeviceRecord requester = this.record;
            requester.listener.onRouteChanged(requester.route, 1);
        }
        // The flag is read once without the lock and again inside it, so the lock is taken only
        // while the flag is still false; once it is true, later calls skip the lock.
        if (!this.ended[0]) {
            synchronized (this.lock) {
                if (!this.ended[0]) {
                    this.ended[0] = true;
                }
            }
        }
    }
}
