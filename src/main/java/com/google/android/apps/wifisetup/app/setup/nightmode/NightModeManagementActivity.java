/*
 * Edits a device's night mode: an enabled switch, a do-not-disturb switch, brightness and volume
 * bars, and a list of schedule windows. onCreate reads the device description from the intent,
 * binds the views, fills them through applySettings and only then attaches the switch and seek bar
 * listeners. Changes become NightModeParams that setNightMode sends as a SET_NIGHT_MODE request on
 * a newly built connection. A window's start or end is edited through a time picker:
 * onDayOrderChanged opens it with the current time, and onTimeSelected writes the chosen time into
 * the window inside deviceInfo.nightMode and sends the whole window list through onDaysChanged.
 * That window list is shared state, changed in place.
 */
package com.google.android.apps.wifisetup.app.setup.nightmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.apps.wifisetup.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import unnamed.BootstrapEventLogger;
import unnamed.CastDeviceManager2;
import unnamed.DispatchingCallback;
import unnamed.ScriptEnvironment;
import unnamed.ShareHandler;
import unnamed.HelpTopic;
import unnamed.HelpRequest;
import unnamed.CheckedChangeHandler;
import unnamed.InjectableActivity2;
import unnamed.ReorderListener;
import unnamed.NightModeSeekBarListener;
import unnamed.DayListAdapter;
import unnamed.TimeSetCallback;
import unnamed.TimePickerFragment;
import unnamed.Log2;
import unnamed.ClassifierHolder;
import unnamed.QueueHolder;
import unnamed.SetupEvent;
import unnamed.DeviceInfo;
import unnamed.ScheduleWindow;
import unnamed.DeviceSettings;
import unnamed.RequestType;
import unnamed.MessageTask;
import unnamed.DeviceConnection;
import unnamed.SetNightModeRequest;
import unnamed.NightModeParams;
import unnamed.NightModeSettings;
import unnamed.Logger2;
import unnamed.ActivityUtil;

/**
 * The activity for managing the night mode settings.
 */
public final class NightModeManagementActivity extends InjectableActivity2 implements
        ReorderListener, TimeSetCallback, HelpRequest {
    public static final Logger2 LOGGER = Logger2
            .forClassName("com.google.android.apps.wifisetup.app.setup.nightmode.NightModeManagementActivity");
    /**
     * Read from the intent in onCreate; the windows in its nightMode are the schedule that
     * onTimeSelected edits in place.
     */
    public DeviceInfo deviceInfo;

    public QueueHolder queueHolder;
    public CastDeviceManager2 deviceManager;
    private DayListAdapter dayAdapter;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    public BootstrapEventLogger eventLogger;
    public ScriptEnvironment scriptEnvironment;

    private SwitchCompat enabledSwitch;
    /**
     * Kept so setCheckedSilently can reattach the listener after a programmatic change; null
     * before onCreate assigns it and again after onDestroy.
     */
    private CompoundButton.OnCheckedChangeListener enabledListener;
    private SwitchCompat doNotDisturbSwitch;
    private CompoundButton.OnCheckedChangeListener doNotDisturbListener;
    private SeekBar brightnessBar;
    private SeekBar volumeBar;
    /**
     * Views that applySettings shows only while night mode is enabled.
     */
    private Set dependentViews = new HashSet();
    private View brightnessIcon;
    private View brightnessLabel;
    public ShareHandler shareHandler;
    public LocalBroadcastManager prefs;

    /**
     * Detaches the listener, sets the state and reattaches it, so a programmatic update is not
     * reported to the listener as a user change. A null listener leaves the switch without one.
     */
    private static void setCheckedSilently(SwitchCompat aSwitch, CompoundButton
            .OnCheckedChangeListener listener, boolean checked) {
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(checked);
        aSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Opens a time picker for the start (flag 0) or end (flag 1) of one schedule window; an index
     * past the end of the list does nothing.
     */
    @Override
    public void onDayOrderChanged(int windowIndex, int startOrEndFlag) {
        List windows = deviceInfo.nightMode.windows;
        windows.getClass();
        if (windowIndex < windows.size()) {
            ScheduleWindow window = (ScheduleWindow) windows.get(windowIndex);
            float hours = window.startHour;
            if (startOrEndFlag == 1) {
                hours += window.lengthHours;
            }

            // The end is start plus length, which can pass 24, so the hour is reduced modulo 24.
            // Example: start 22.5 with length 9 gives 31.5, floor 31, minutes round(0.5 × 60) =
            // 30, hour 31 % 24 = 7, so the picker opens at 07:30.
            int floor = (int) Math.floor(hours);
            int minutes = Math.round((hours - floor) * 60.0F);
            int hour = floor % 24;

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            TimePickerFragment fragment = null;
            // The dialog is only shown when the state is not saved; otherwise fragment stays null and nothing
            // opens.
            if (!fragmentManager.isStateSaved()) {
                // Removes any picker already open under the same tag, so only one dialog is on
                // screen at a time.
                Fragment existing = fragmentManager.findFragmentByTag("TimePickerDialogFragment");
                if (existing != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(existing);
                    transaction.commit();
                }
                fragment = new TimePickerFragment();
                Bundle bundle = new Bundle();
                // A value outside its clock range, for example a negative hour from a negative
                // start, is left out of the arguments.
                if (hour >= 0 && hour < 24) {
                    bundle.putInt("hour", hour);
                }
                if (minutes >= 0 && minutes < 60) {
                    bundle.putInt("minute", minutes);
                }
                // The window index and start-or-end flag go into the arguments under the same
                // names that onTimeSelected takes as parameters.
                bundle.putInt("index", windowIndex);
                bundle.putInt("component", startOrEndFlag);
                fragment.setArguments(bundle);
            }

            if (fragment != null) {
                fragment.show(fragmentManager, "TimePickerDialogFragment");
            }
        }
    }

    /**
     * Only the windows field is filled; the other four parameters are passed empty.
     */
    @Override
    public void onDaysChanged(List windows) {
        NightModeParams params = NightModeSettings.buildParams(Optional
                .empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional
                .of(windows));
        setNightMode(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.night_mode_management);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.getClass();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = this.getIntent();
        // Without a deviceConfiguration extra, the else branch logs a warning and finishes before
        // any view is bound.
        if (intent != null && intent.hasExtra("deviceConfiguration")) {
            DeviceInfo deviceInfo = intent.getParcelableExtra("deviceConfiguration");
            deviceInfo.getClass();
            this.deviceInfo = deviceInfo;
            ((TextView) this.findViewById(R.id.night_mode_explanation))
                    .setText(!this.deviceInfo.hasBattery ? R.string.night_mode_explanation : R
                            .string.night_mode_explanation_battery);
            this.recyclerView = this.findViewById(R.id.recycler_view);
            this.enabledSwitch = this.findViewById(R.id.night_mode_enabled_switch);
            this.doNotDisturbSwitch = this.findViewById(R.id.night_mode_do_not_disturb_switch);
            this.brightnessBar = this.findViewById(R.id.night_mode_brightness_bar);
            brightnessLabel = findViewById(R.id.night_mode_brightnessLabel);
            brightnessIcon = findViewById(R.id.night_mode_brightnessIcon);
            this.volumeBar = this.findViewById(R.id.night_mode_volume_bar);
            this.progressBar = this.findViewById(R.id.night_mode_progress);
            this.dayAdapter = new DayListAdapter(this.scriptEnvironment, this.eventLogger, this,
                    null, null, null);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.recyclerView.setAdapter(this.dayAdapter);
            DeviceSettings settings = deviceInfo.nightMode;
            // Every view added here is hidden by applySettings while night mode is off.
            this.dependentViews.add(this.recyclerView);
            this.dependentViews.add(this.doNotDisturbSwitch);
            this.dependentViews.add(this.volumeBar);
            this.dependentViews.add(this.findViewById(R.id.night_mode_dnd_separator));
            this.dependentViews.add(this.findViewById(R.id.night_mode_volumeLabel));
            this.dependentViews.add(this.findViewById(R.id.night_mode_volumeIcon));
            this.dependentViews.add(this.findViewById(R.id.night_mode_scheduling_label));
            this.dependentViews.add(this.findViewById(R.id.night_mode_scheduling_icon));
            this.prefs = LocalBroadcastManager.getInstance(this.getApplicationContext());

            // applySettings runs before the listeners below are attached, so the initial fill does
            // not reach them; at this point enabledListener is still null and setCheckedSilently
            // leaves both switches without listeners.
            applySettings(settings);
            this.brightnessBar.setOnSeekBarChangeListener(new NightModeSeekBarListener(this, 1));
            this.volumeBar.setOnSeekBarChangeListener(new NightModeSeekBarListener(this, 0));
            CheckedChangeHandler enabledListener = new CheckedChangeHandler(this, 2);
            this.enabledListener = enabledListener;
            this.enabledSwitch.setOnCheckedChangeListener(enabledListener);
            CheckedChangeHandler doNotDisturbListener = new CheckedChangeHandler(this, 3);
            this.doNotDisturbListener = doNotDisturbListener;
            this.doNotDisturbSwitch.setOnCheckedChangeListener(doNotDisturbListener);
        } else {
            Log2.log(LOGGER.atWarning(), "Cannot start this activity with empty intent or no " +
                    "configuration", (char) 656);
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.abstract_bar_menu, menu);
        return true;
    }

    /**
     * Detaches both switch listeners and drops the references; the null checks cover an activity
     * that finished before its views were bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        enabledListener = null;
        doNotDisturbListener = null;
        if (enabledSwitch != null) {
            enabledSwitch.setOnCheckedChangeListener(null);
        }
        if (doNotDisturbSwitch != null) {
            doNotDisturbSwitch.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_item_report) {
            this.shareHandler.showReport(this);
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_item_error) {
            this.shareHandler.showError(ClassifierHolder.create(this));
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Applies a picked time to the start (component 0) or end (any other value) of a window, keeps
     * the other edge fixed, recomputes the length, then sends the full list. An index past the end
     * of the list is ignored.
     */
    @Override
    public void onTimeSelected(int hour, int minute, int index, int component) {
        List windows = deviceInfo.nightMode.windows;
        windows.getClass();
        if (index < windows.size()) {
            ScriptEnvironment scriptEnvironment = this.scriptEnvironment;
            SetupEvent event = eventLogger.createEvent(589);
            event.setValue(0);
            scriptEnvironment.logTimedEvent(event);
            ScheduleWindow window = (ScheduleWindow) windows.get(index);
            float startSchedule = window.startHour;
            // The current end is reduced into 0–24 so it compares correctly with a start time of
            // day.
            float endSchedule = (startSchedule + window.lengthHours) % 24.0F;
            float selectedAbsoluteTime = hour + minute / 60.0F;
            if (component != 0) {
                endSchedule = selectedAbsoluteTime;
            }

            if (component == 0) {
                startSchedule = selectedAbsoluteTime;
            }

            float durationSchedule;
            // When the end falls before the start, the window crosses midnight and 24 is added.
            // Example: start 22 with end 06:30 gives 6.5 - 22 + 24 = 8.5 hours. An end equal to
            // the start gives a length of 0.
            if (endSchedule < startSchedule) {
                durationSchedule = endSchedule - startSchedule + 24.0F;
            } else {
                durationSchedule = endSchedule - startSchedule;
            }

            // The window object in deviceInfo.nightMode is changed directly, so the in-memory
            // settings reflect the edit before the request is sent.
            window.startHour = startSchedule;
            window.lengthHours = durationSchedule;
            this.onDaysChanged(windows);
        }
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public HelpTopic getTopic() {
        return HelpTopic.defaultAndroid;
    }

    @Override
    public String getTitle2() {
        return ActivityUtil.getScreenName(this);
    }

    @Override
    public ArrayList getAttachments() {
        ArrayList names = new ArrayList();
        names.add(ActivityUtil.toDeviceEntry(deviceInfo));
        return names;
    }

    /**
     * Pushes a settings snapshot into every control: switches are set without firing listeners,
     * bars get the scaled levels, the day list gets the windows, and visibility follows the
     * enabled flag and battery state.
     */
    public void applySettings(DeviceSettings settings) {
        NightModeManagementActivity.setCheckedSilently(this.enabledSwitch, this.enabledListener,
                settings.enabled);
        NightModeManagementActivity.setCheckedSilently(this.doNotDisturbSwitch, this
                .doNotDisturbListener, settings.doNotDisturb);
        // Brightness and volume are fractions multiplied by 100 and truncated, so 0.557 becomes
        // progress 55.
        this.brightnessBar.setProgress((int) (settings.ledBrightness * 100.0F));
        this.volumeBar.setProgress((int) (settings.volume * 100.0F));
        DayListAdapter dayAdapter = this.dayAdapter;
        // The adapter gets its own list holding the same window objects; requireNonNull throws if
        // the settings have no windows.
        dayAdapter.days = new ArrayList(Objects.requireNonNull(settings.windows));
        dayAdapter.notifyDataSetChanged();

        Iterator views = this.dependentViews.iterator();
        int viewVisibility;
        while (views.hasNext()) {
            View v = (View) views.next();
            v.setVisibility(!settings.enabled ? View.GONE : View.VISIBLE);
        }

        boolean enabled = settings.enabled;
        boolean showBrightness;
        // Brightness controls show only when night mode is enabled and the device has no battery.
        if (!this.deviceInfo.hasBattery) {
            if (enabled) {
                showBrightness = true;
            } else {
                showBrightness = false;
            }
        } else {
            showBrightness = false;
        }

        viewVisibility = View.GONE;
        if (showBrightness) {
            viewVisibility = View.VISIBLE;
        }

        brightnessLabel.setVisibility(viewVisibility);
        brightnessIcon.setVisibility(viewVisibility);
        brightnessBar.setVisibility(viewVisibility);
    }

    /**
     * Clears the device manager's devices, then sends the given parameters as a SET_NIGHT_MODE
     * request.
     */
    public void setNightMode(NightModeParams params) {
        this.deviceManager.clearDevices();
        // Unlike the Bluetooth screen, a new connection is built from the same host, ports,
        // version and token on every call rather than cached.
        DeviceConnection connection = this.queueHolder.createRendererFromParams(this.deviceInfo.hostAddress, 8008, 8443,
                this.deviceInfo.protocolVersion, this.deviceInfo.setupToken);
        DispatchingCallback callback = new DispatchingCallback(this, 5);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SetNightModeRequest request = new SetNightModeRequest(connection.getDeviceSession(), params);
        connection.sendRequest(RequestType.SET_NIGHT_MODE, "setNightMode", elapsedRealtime, request,
                connection.executor, new MessageTask(connection, RequestType.SET_NIGHT_MODE, callback, request));
    }
}
