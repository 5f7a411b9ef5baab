/*
 * Shows and changes whether a device plays notification sounds. onCreate reads the
 * deviceConfiguration and deviceSetupSession extras, shows the progress bar, and sends a
 * GET_ASSISTANT_NOTIFICATIONS request whose response goes to ActionCallback. A change of the
 * switch sends SET_ASSISTANT_NOTIFICATIONS, with NotificationSoundCallback receiving the response.
 * Both requests travel over one connection that getSoundsController creates lazily. The static
 * refreshSounds and showContent methods take the activity, so code holding it can update the
 * switch and swap the progress bar for the content.
 */
package com.google.android.apps.wifisetup.app.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.apps.wifisetup.R;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActivityUtil;
import unnamed.BootstrapEventLogger;
import unnamed.BrightnessControl;
import unnamed.CastDeviceManager2;
import unnamed.ClassifierHolder;
import unnamed.ClickListener;
import unnamed.DeviceConnection;
import unnamed.DeviceInfo;
import unnamed.HelpRequest;
import unnamed.HelpTopic;
import unnamed.IndicationResponseHandler;
import unnamed.InjectedPromptDialogBase;
import unnamed.Logger2;
import unnamed.Lookup;
import unnamed.QueueHolder;
import unnamed.RequestType;
import unnamed.ScriptEnvironment;
import unnamed.NotificationSoundCallback;
import unnamed.SetNotificationsRequest;
import unnamed.SettingsRequest;
import unnamed.SetupExtension;
import unnamed.ShareHandler;
import unnamed.ToggleState;

public final class NotificationSoundsActivity extends InjectedPromptDialogBase implements HelpRequest {
    public static final Logger2 logger = Logger2.forName("com.google.android.apps.wifisetup.app.setup.NotificationSoundsActivity");
    /**
     * Its devices are cleared once, just before the sounds connection is first created.
     */
    public CastDeviceManager2 setupFlow;
    /**
     * Builds the connection that carries both the get and the set requests.
     */
    public QueueHolder sessionFactory;
    public Lookup deviceSettings;
    public ScriptEnvironment navigator;
    public BootstrapEventLogger eventLogger;
    public ShareHandler commandHandler;
    /**
     * Created on first use by getSoundsController and reused for every later request.
     */
    private BrightnessControl soundsController;
    private View soundsRow;
    public SwitchCompat soundSwitch;
    private ProgressBar progressBar;
    private View contentView;
    public SetupExtension setupSession;
    public DeviceInfo deviceConfiguration;
    public String deviceKey;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_device_sound);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.soundsRow = findViewById(R.id.sounds_row);
        this.soundSwitch = (SwitchCompat) findViewById(R.id.sounds_switch);
        this.progressBar = (ProgressBar) findViewById(R.id.settings_progress_bar);
        this.contentView = findViewById(R.id.content_view);
        // The progress bar stays in place until showContent swaps in the loaded content.
        showProgress(false);
        Intent intent = getIntent();
        // Without an intent the screen closes, and the early return skips every extra read and the
        // request.
        if (intent == null) {
            finish();
            return;
        }
        // Must be present: the switch listener and getSoundsController dereference it, and
        // getSoundsController would throw NullPointerException on its host address.
        this.deviceConfiguration = (DeviceInfo) intent.getParcelableExtra("deviceConfiguration");
        this.setupSession = (SetupExtension) intent.getParcelableExtra("deviceSetupSession");
        this.soundsRow.setOnClickListener(new ClickListener(this, 18));
        // The switch is on while the sounds are off (see refreshSwitch); a change that differs from
        // the device's state is sent to the device.
        this.soundSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Example: with the device ON, refreshSwitch leaves the switch off; turning it on
            // gives true != false, so setNotificationSounds(false) is sent. When refreshSwitch
            // sets a value that already matches the device, the two sides are equal and nothing is
            // sent.
            if (checked != (this.deviceConfiguration.notificationSoundsState != ToggleState.ON)) {
                setNotificationSounds(!checked);
            }
        });
        BrightnessControl soundsController = getSoundsController();
        DeviceInfo deviceInfo = this.deviceConfiguration;
        ActionCallback prompt = new ActionCallback(this, 1);
        // The current elapsedRealtime timestamp is passed along with the request.
        long preparedAttempt = SystemClock.elapsedRealtime();
        // The controller must actually be a DeviceConnection for the request calls below.
        DeviceConnection connection = (DeviceConnection) soundsController;
        connection.sendRequest(RequestType.GET_ASSISTANT_NOTIFICATIONS,
                "notifications_enabled",
                preparedAttempt,
                new SettingsRequest(connection.getRequestContext(), deviceInfo),
                connection.responseExecutor, new IndicationResponseHandler(connection, prompt));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_device_sound_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.menu_help_and_feedback) {
            this.commandHandler.showReport(this);
            return true;
        } else if (menuItem.getItemId() == R.id.menu_open_diagnostic) {
            this.commandHandler.showError(ClassifierHolder.create(this));
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final ArrayList getAttachments() {
        ArrayList arrayList = new ArrayList();
        // The single attachment is built from the device configuration.
        arrayList.add(ActivityUtil.createAttachment(this.deviceConfiguration));
        return arrayList;
    }

    public final BrightnessControl getSoundsController() {
        if (this.soundsController == null) {
            // Runs only when no controller exists yet, so the devices are cleared once per
            // activity.
            this.setupFlow.clearDevices();
            QueueHolder qHFactory = this.sessionFactory;
            DeviceInfo deviceInfo = this.deviceConfiguration;
            // Built from the device's host address, protocol version and setup token.
            this.soundsController = qHFactory.createRendererFromParams(deviceInfo.hostAddress, 8008, 8443, deviceInfo.protocolVersion, deviceInfo.setupToken);
        }
        return this.soundsController;
    }

    /** Turns the device's notification sounds on or off; NotificationSoundCallback shows the outcome. */
    public final void setNotificationSounds(boolean enabled) {
        DeviceConnection connection = (DeviceConnection) getSoundsController();
        connection.sendRequest(RequestType.SET_ASSISTANT_NOTIFICATIONS, "setNotificationsEnabled",
                SystemClock.elapsedRealtime(),
                new SetNotificationsRequest(connection.getRequestContext(), this.deviceConfiguration, enabled),
                connection.responseExecutor, new IndicationResponseHandler(connection, new NotificationSoundCallback(this, enabled)));
    }

    // true shows the loaded content, false shows the progress bar
    private final void showProgress(boolean loaded) {
        if (!loaded) {
            this.progressBar.setVisibility(0);
            this.contentView.setVisibility(8);
            return;
        }
        this.progressBar.setVisibility(8);
        this.contentView.setVisibility(0);
    }

    public final void refreshSwitch() {
        // Reads the device configuration's current state, so the state has to be updated before
        // this is called for the switch to match the device.
        this.soundSwitch.setChecked(this.deviceConfiguration.notificationSoundsState != ToggleState.ON);
    }

    /** Static entry point, so callbacks holding the activity can refresh its switch. */
    public static void refreshSounds(NotificationSoundsActivity activity) {
        activity.refreshSwitch();
    }

    public static void showContent(NotificationSoundsActivity activity) {
        activity.showProgress(true);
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
}
