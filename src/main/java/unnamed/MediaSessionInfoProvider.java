/*
 * Session provider that reports the current media controller by wrapping MediaSessionManager's
 * current controller info in a RemoteUserInfo, and ignores controller-change notifications.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSessionManager;

class MediaSessionInfoProvider extends BaseSessionProvider {
    public MediaSessionInfoProvider(Context context) {
        super(context);
    }

    @Override // unnamed.BaseSessionProvider
    public final void onControllerChanged(RemoteUserInfo remoteUserInfo) {
    }

    @Override // unnamed.BaseSessionProvider
    public final RemoteUserInfo getControllerInfo() {
        // Read fresh from the session manager on each call and never cached here.
        MediaSessionManager.RemoteUserInfo currentControllerInfo = this.sessionManager.getCurrentControllerInfo();
        return new RemoteUserInfo(currentControllerInfo);
    }
}
