/*
 * Handles the app visibility broadcast for CastRouteProvider: records store.isVisible(), starts
 * discovery when visible, and when hidden stops it only if scheduledTask is null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class VisibilityReceiver extends BroadcastReceiver {
    final CastRouteProvider owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.visible = this.owner.store.isVisible();
        if (this.owner.visible) {
            this.owner.start();
        } else if (this.owner.scheduledTask == null) {
            this.owner.stopDiscovery();
        }
    }

    public VisibilityReceiver(CastRouteProvider castRouteProvider) {
        owner = castRouteProvider;
    }
}
