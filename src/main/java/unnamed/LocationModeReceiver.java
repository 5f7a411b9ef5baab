/*
 * Broadcast receiver that completes the location step as soon as a broadcast arrives while
 * location is no longer restricted.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocationModeReceiver extends BroadcastReceiver
{
    final LocationStepFragment fragment;

    public LocationModeReceiver(final LocationStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final LocationStepFragment fragment = this.fragment;
        // hasHost is checked first because requireContext throws when the fragment has no context.
        if (fragment.hasHost() && !LocationPermissions.isLocationRestricted(fragment.requireContext())) {
            this.fragment.completeStep();
        }
    }
}
