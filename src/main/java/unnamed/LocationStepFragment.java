/*
 * Wizard step that waits for location to become unrestricted. When a host attaches, it completes
 * at once if location is already allowed; otherwise it registers a receiver for location-mode
 * changes, which completes the step later. Completing logs event 628 with value 2 and advances the
 * flow, while getIndex logs the same event with value 0. The primary button either opens system
 * location settings or completes the step. The receiver is unregistered when the host detaches.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class LocationStepFragment extends LocationStepFragmentBase
{
    private final BroadcastReceiver locationReceiver;
    public SingletonComponentImpl commonDependency;
    public ScriptEnvironment metricsLogger;
    private AnimationController locationBanner;
    public BootstrapEventLogger eventFactory;
    private HomeTemplate homeTemplate;
    /**
     * Tracks registration so that register and unregister each happen once; unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered;

    public LocationStepFragment() {
        this.locationReceiver = new LocationModeReceiver(this);
    }

    @Override
    public void attachHost(final WizardHost host) {
        super.attachHost(host);
        // The banner is built once per view, and onDestroyView clears it so a new view gets a new
        // banner. homeTemplate must already be inflated when this runs.
        if (this.locationBanner == null) {
            final AnimationSequenceBuilder builder = AnimationSequence.builder(2131886136);
            builder.intro = 2131886135;
            builder.outroPrimary = 2131886137;
            final AnimationSequence build = builder.build();
            this.locationBanner = new AnimationController(build);
            this.homeTemplate.setAnimationController(this.locationBanner);
            locationBanner.playMain();
        }
        // Already unrestricted: finish now instead of waiting for a mode-change broadcast.
        if (!LocationPermissions.isLocationRestricted(requireContext())) {
            completeStep();
        }
        else {
            updateReceiverRegistration(true);
        }
    }

    public void completeStep() {
        if (this.locationBanner != null) {
            this.locationBanner.playOutroSecondary();
        }
        final SetupEvent event = this.eventFactory.newEvent(628);
        event.setValue(2);
        this.metricsLogger.logTimedEvent(event);
        this.wizardHost().advanceFlow();
    }

    @Override
    public int getIndex() {
        final SetupEvent event = this.eventFactory.newEvent(628);
        event.setValue(0);
        this.metricsLogger.logTimedEvent(event);
        // The base call notifies the host that the page is finished; its return value is ignored.
        super.getIndex();
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.locationBanner != null) {
            this.locationBanner.pause();
            this.locationBanner = null;
        }
    }

    @Override
    public void onHostDetached() {
        this.updateReceiverRegistration(false);
        super.onHostDetached();
    }

    @Override
    public void onPrimaryClicked() {
        super.onPrimaryClicked();
        final Activity activity = this.requireActivity();
        // Settings open only when permission is not denied but location is restricted; in every
        // other case the step completes immediately.
        if (!LocationPermissions.isLocationPermissionDenied(activity) && LocationPermissions.isLocationRestricted(activity)) {
            activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 102);
            return;
        }
        this.completeStep();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.homeTemplate = (HomeTemplate)layoutInflater.inflate(2131558508, viewGroup, false);
        return this.homeTemplate;
    }

    /**
     * Synchronized so the check and the flag update happen together. Passing the state it already
     * has changes nothing except rewriting the flag.
     */
    private synchronized void updateReceiverRegistration(final boolean b) {
        if (b && !this.receiverRegistered) {
            this.requireContext().registerReceiver(this.locationReceiver, new IntentFilter("android.location.MODE_CHANGED"));
        }
        else if (!b && this.receiverRegistered) {
            this.requireContext().unregisterReceiver(this.locationReceiver);
        }
        this.receiverRegistered = b;
    }
}
