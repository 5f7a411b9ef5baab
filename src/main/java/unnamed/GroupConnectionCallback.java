/*
 * Reacts to connection events of the group CastSession that CastConnectionManager.connect creates.
 * On connect it stores the current Wi-Fi SSID in the session, attaches the route, registers the
 * session's listener on the multizone namespace and sets connection state 2. On suspension it
 * removes the group if the SSID has changed and otherwise sets state 1. On disconnect it removes
 * the group. groupId is used for lookups and groupName for removal; connect passes the same key as
 * both.
 */
package unnamed;

import android.text.TextUtils;

final class GroupConnectionCallback extends CastConnectionCallback {
    final CastConnectionManager controller;
    final CastRoute session;
    final String groupId;
    final String groupName;

    @Override
    public final void onConnected() {
        this.session.log();
        CastRoute session = this.session;
        String id = session.id;
        String deviceId = session.deviceId;

        // The group is looked up when the event arrives, so a group that has already been removed
        // makes this a no-op.
        CastSession castSession = (CastSession) this.controller.groupsByKey.get(groupId);
        if (castSession != null) {
            // The SSID at connect time is stored as sessionId and compared again in
            // onConnectionSuspended.
            String sessionId = WifiUtils.getSsid(this.controller.wifiManager);
            Scheduler.checkMainThread();
            castSession.route.log();
            CastRoute route = castSession.route;
            String id2 = route.id;
            String deviceId2 = route.deviceId;
            castSession.sessionId = sessionId;
            castSession.attachRoute();
            // Multizone messages reach the session's castListener only after this registration.
            castSession.channel.registerCallback("urn:x-cast:com.google.cast.multizone", castSession.castListener);

            castSession.connectionManager.setConnectionState(2);
        }
    }

    @Override
    public final void onDisconnected(int reason) {
        this.session.log();
        CastRoute session = this.session;
        String id = session.id;
        String deviceId = session.deviceId;
        // Drops the group from all three maps; a key already removed makes this a no-op.
        this.controller.removeGroup(groupName);
    }

    @Override
    public final void onConnectionSuspended(int reason) {
        this.session.log();
        CastRoute session = this.session;
        String id = session.id;
        String deviceId = session.deviceId;
        CastSession castSession = (CastSession) this.controller.groupsByKey.get(groupId);
        if (castSession != null) {
            CastConnectionManager controller = this.controller;
            String sessionId = castSession.sessionId;

            // A changed network means the group cannot be resumed.
            if (!TextUtils.equals(WifiUtils.getSsid(controller.wifiManager), sessionId)) {
                this.controller.removeGroup(groupName);
                return;
            }
            Scheduler.checkMainThread();
            castSession.route.log();

            castSession.connectionManager.setConnectionState(1);
        }
    }

    public GroupConnectionCallback(CastConnectionManager controller, CastRoute session, String groupId, String groupName) {
        this.controller = controller;
        this.session = session;
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
