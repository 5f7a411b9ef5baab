/*
 * Hosts the device confirmation step. On a fresh start it puts a ConnectingDeviceFragment, built
 * from the DEVICE_KEY and SCAN_TIME_EXTRA_KEY extras, into the container. It keeps a fragment
 * without a view under CAST_SETUP_TAG that carries the deviceConfiguration extra and the setup
 * session, and reuses that fragment when the activity is recreated. As the PageHost it routes page
 * callbacks to a loading view and two buttons, and several status and progress callbacks do
 * nothing. Every getter that reads setupFragment needs onCreate to have run first.
 */
package com.google.android.apps.wifisetup.app.setup;

import com.google.android.apps.wifisetup.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import unnamed.ActivityUtil;
import unnamed.ActivityUtils2;
import unnamed.CastFragment;
import unnamed.AppComponent;
import unnamed.ClickListener;
import unnamed.ComponentHolder;
import unnamed.ConnectingDeviceFragment;
import unnamed.DeviceInfo;
import unnamed.DeviceSetupFragment2;
import unnamed.FeedbackMenuFragment;
import unnamed.HelpRequest;
import unnamed.HelpTopic;
import unnamed.InjectedDialogBase;
import unnamed.Lookup;
import unnamed.OnActionResultListener;
import unnamed.PageHost;
import unnamed.SetupExtension;
import unnamed.SetupStepListener;
import unnamed.Visibility;

public final class DeviceSetupConfirmationActivity
        extends InjectedDialogBase
        implements PageHost, HelpRequest, OnActionResultListener {

    /**
     * Passed to getDisplayName in getFlowName; a null value is passed on as null.
     */
    public Lookup sessionStore;

    private View loadingView;

    private DeviceSetupFragment2 setupFragment;

    private Button primaryButton;

    private Button secondaryButton;

    @Override
    public final void finishFlow() {
        finish();
    }

    @Override
    public final void setResult2(int resultCode, Intent data) {
        // The result is set before finish so the calling activity receives this code and intent.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public final void clearStatus() {
        // do nothing
    }

    @Override
    public final void showStatus() {
        // do nothing
    }

    @Override
    public final void setNavigationState(Visibility visibility) {
        // Throws NullPointerException for a null state before the switch is reached.
        visibility.getClass();
        int viewVisibility;
        // The state's position maps to VISIBLE, INVISIBLE or GONE
        switch (visibility.ordinal()) {
            case 0:
                viewVisibility = View.VISIBLE;
                break;
            case 1:
                viewVisibility = View.INVISIBLE;
                break;
            case 2:
                viewVisibility = View.GONE;
                break;
            // Only the first three ordinals are mapped; any further constant throws here.
            default:
                throw new IllegalStateException("Unexpected state");
        }
        loadingView.setVisibility(viewVisibility);
    }

    @Override
    public final void setHeaderStyle(SetupStepListener headerStyle) {
        // do nothing
    }

    @Override
    public final void setPrimaryButtonText(CharSequence sequence) {
        // Routes through setSubtitle with true, so giving the primary button new text also enables
        // it.
        setSubtitle(sequence, true);
    }

    @Override
    public final void setHelpText(CharSequence sequence) {
        // do nothing
    }

    @Override
    public final void setSubtitle(CharSequence sequence, boolean isDefaultSubtitle) {
        ActivityUtils2.setButtonText(primaryButton, sequence);
        // The flag controls only whether the primary button is enabled, not whether it is visible.
        primaryButton.setEnabled(isDefaultSubtitle);
    }

    @Override
    public final void setSecondaryButtonText(CharSequence sequence) {
        ActivityUtils2.setButtonText(secondaryButton, sequence);
    }

    @Override
    public final void setPrimaryButton(CharSequence sequence, boolean enabled) {
        setSubtitle(sequence, enabled);
    }

    @Override
    public final void setSecondaryButton(CharSequence sequence) {
        setSecondaryButtonText(sequence);
    }

    @Override
    public final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public final void setBottomBarVisibility(int resId) {
        // The resId argument is ignored: the device info is marked confirmed, and the forwarded
        // intent is returned as an OK result.
        getDeviceInfo().markConfirmed();
        finishWithDeviceIntent();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        DeviceInfo deviceConfiguration = setupFragment.deviceConfiguration;
        // Throws NullPointerException if the fragment holds no configuration; onCreate assigns it
        // from the deviceConfiguration extra.
        deviceConfiguration.getClass();
        return deviceConfiguration;
    }

    @Override
    public final void hideProgress() {
        // do nothing
    }

    @Override
    public final void showProgress() {
        // do nothing
    }

    @Override
    public final void onPageUpdated() {
        // do nothing
    }

    @Override
    public final SetupExtension getLogSession() {
        return setupFragment.setupSession;
    }

    @Override
    public final DeviceSetupFragment2 getPageInfo() {
        return setupFragment;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final HelpTopic getTopic() {
        return HelpTopic.defaultAndroid;
    }

    @Override
    public final String getTitle2() {
        return ActivityUtil.getScreenName(this);
    }

    @Override
    public final ArrayList getAttachments() {
        return ActivityUtil.newAttachmentList();
    }

    @Override
    public final String getDeviceName() {
        return "";
    }

    @Override
    public final String getFlowName() {
        DeviceInfo deviceConfiguration = setupFragment.deviceConfiguration;
        Lookup lookup = sessionStore;
        // The display name comes from the setup fragment's device configuration together with
        // sessionStore.
        String f = deviceConfiguration.getDisplayName(this, lookup != null ? lookup : null);
        // A null display name throws here rather than being returned.
        f.getClass();
        return f;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_setup_confirmation);
        // On recreation the fragment manager restores the container fragment itself, so a new one
        // is placed only on a fresh start.
        if (bundle == null) {
            FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.activity_container,
                    ConnectingDeviceFragment.newInstance(
                            -1, getIntent().getStringExtra("DEVICE_KEY"),
                            getIntent().getLongExtra("SCAN_TIME_EXTRA_KEY", 0L)));
            // commitNow attaches the fragment synchronously, so it is already in the container
            // before the rest of onCreate runs.
            beginTransaction.commitNow();
        }
        View actionContainer = findViewById(R.id.action_container);
        actionContainer.getClass();
        View loadingView = findViewById(R.id.loading);
        loadingView.getClass();
        this.loadingView = loadingView;
        View primaryButton = findViewById(R.id.setup_button_primary);
        primaryButton.getClass();
        this.primaryButton = (Button) primaryButton;
        View secondaryButton = findViewById(R.id.setup_button_secondary);
        secondaryButton.getClass();
        this.secondaryButton = (Button) secondaryButton;
        this.primaryButton.setOnClickListener(new ClickListener(this, 16));
        this.secondaryButton.setOnClickListener(new ClickListener(this, 17));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.getClass();
        actionBar.setDisplayHomeAsUpEnabled(false);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.getClass();
        actionBar2.setTitle("");
        // Looking the fragment up by tag lets a recreated activity keep the same setup fragment
        // and its state.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CAST_SETUP_TAG");
        DeviceSetupFragment2 deviceSetupFragment2 = fragment instanceof DeviceSetupFragment2 ? (DeviceSetupFragment2) fragment : null;
        if (deviceSetupFragment2 == null) {
            deviceSetupFragment2 = DeviceSetupFragment2.newInstance(
                    true, (SetupExtension) getIntent().getParcelableExtra("DEVICE_SETUP_SESSION_EXTRA_KEY"));
            ((AppComponent) ((ComponentHolder) getApplication()).generatedComponent()).injectSetupEngine(deviceSetupFragment2);
            FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
            beginTransaction2.add(deviceSetupFragment2, "CAST_SETUP_TAG");
            // A plain commit is asynchronous, but setupFragment is assigned below without waiting
            // for it.
            beginTransaction2.commit();
        }
        Parcelable parcelableExtra = getIntent().getParcelableExtra("deviceConfiguration");
        // The deviceConfiguration extra is required; without it this throws NullPointerException.
        parcelableExtra.getClass();
        // Runs on every onCreate, so a reused fragment also gets the configuration from the
        // current intent.
        deviceSetupFragment2.deviceConfiguration = (DeviceInfo) parcelableExtra;
        setupFragment = deviceSetupFragment2;
        FeedbackMenuFragment.addTo(getSupportFragmentManager());
    }

    public final CastFragment findConfirmationFragment() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // Returns null when the container is empty or holds a fragment that is not a CastFragment.
        return f instanceof CastFragment ? (CastFragment) f : null;
    }

    @Override
    public final void onActionResult(int i, Bundle bundle) {
        // Code 10 returns the forwarded intent as an OK result, 11 closes without setting a
        // result, and any other code is ignored.
        switch (i) {
            case 10:
                finishWithDeviceIntent();
                break;
            case 11:
                finish();
                break;
            default:
                break;
        }
    }

    private final void finishWithDeviceIntent() {
        Intent intent = getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("INTENT_EXTRA_KEY");
        // INTENT_EXTRA_KEY must hold an Intent; a missing extra throws NullPointerException here.
        parcelableExtra.getClass();
        // -1 is Activity.RESULT_OK.
        setResult(-1, (Intent) parcelableExtra);
        finish();
    }

    @Override
    public final void setSecondaryButtonVisibility(Visibility visibility) {
        // Compares by identity, so a null state falls through to GONE instead of throwing, unlike
        // setNavigationState.
        secondaryButton.setVisibility(visibility == Visibility.VISIBLE ? View.VISIBLE : visibility == Visibility.INVISIBLE ? View.INVISIBLE : View.GONE);
    }
}
