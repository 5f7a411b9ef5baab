/*
 * Handles the result of an asynchronous set call made from NotificationSoundsActivity, holding
 * that activity and the flag that was requested. On success it sets the activity's switch to the
 * opposite of that flag and shows a short toast naming the device. The device name is resolved and
 * cached on the activity if it is not there yet. On failure it logs the status and has the
 * activity refresh its switch.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.wifisetup.app.setup.NotificationSoundsActivity;

public final class NotificationSoundCallback implements ResultCallback6
{
    final NotificationSoundsActivity activity;
    final boolean enabled;
    
    @Override
    public final void onSuccess(final Object result) {
        final Void ignored = (Void)result;
        // The switch is set to the inverse of the stored flag: enabled true leaves it unchecked,
        // and false leaves it checked.
        this.activity.soundSwitch.setChecked(!this.enabled);
        final NotificationSoundsActivity activity = this.activity;
        // The device name is resolved only when the cache is empty, then kept in deviceKey for
        // later toasts.
        if (activity.deviceKey == null) {
            activity.deviceKey = activity.deviceConfiguration.getDeviceName(activity, activity.deviceSettings);
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getString(2131952713, new Object[] { activity.deviceKey }), 0).show();
    }
    
    @Override
    public final void onFailure(final ResultCode resultCode) {
        ((LogBuilder)((LogBuilder)NotificationSoundsActivity.logger.newEntry()).withSiteId(443)).log("Failed to set the ec, error status: %s", resultCode);
        this.activity.refreshSwitch();
    }
    
    public NotificationSoundCallback(final NotificationSoundsActivity activity, final boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }
}
