/*
 * Lists the Bluetooth devices paired with a networked device and lets the user unpair one.
 * onCreate reads the device description and setup session from the launching intent, then sets up
 * the toolbar, list adapter and footer title. onResume shows the spinner and sends a request for
 * the bonded devices over the connection that getConnection builds once and reuses. An action
 * result with code 1 carrying a BluetoothTarget sends an unpair request for that target's MAC
 * address over the same connection. setViewState switches the list and spinner between loading,
 * hidden and shown, and the help methods supply a topic, screen name and device attachment.
 */
package com.google.android.apps.wifisetup.app.setup.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.R;

import java.util.ArrayList;

import unnamed.BootstrapEventLogger;
import unnamed.ScriptEnvironment;
import unnamed.ShareHandler;
import unnamed.HelpTopic;
import unnamed.HelpRequest;
import unnamed.DelegatingCallback;
import unnamed.PairedDeviceListListener;
import unnamed.EventListAdapter;
import unnamed.ComponentHolderFragment;
import unnamed.PairingCallback;
import unnamed.ActionClickListener2;
import unnamed.OnActionResultListener;
import unnamed.Log2;
import unnamed.ClassifierHolder;
import unnamed.QueueHolder;
import unnamed.SetupEvent;
import unnamed.SetupExtension;
import unnamed.DeviceInfo;
import unnamed.BluetoothTarget;
import unnamed.UnpairDeviceRequest;
import unnamed.RequestType;
import unnamed.BondedDevicesRequest;
import unnamed.PairedDevicesResponseHandler;
import unnamed.IndicationResponseHandler;
import unnamed.DeviceConnection;
import unnamed.Logger2;
import unnamed.ActivityUtil;

/**
 * An activity for listing currently paired Bluetooth devices and removing them.
 */
public final class BluetoothManagementActivity extends ComponentHolderFragment implements
        PairedDeviceListListener, OnActionResultListener, HelpRequest {
    public static final Logger2 LOGGER = Logger2
            .forClassName("com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity");
    public DeviceInfo deviceInfo;

    public QueueHolder queueHolder;
    /**
     * Built on first use by getConnection and reused by every later request from this activity;
     * null until then.
     */
    private DeviceConnection connection;
    public EventListAdapter adapter;
    private ProgressBar progressBar;
    private TextView titleText;
    private View listContainer;
    public BootstrapEventLogger eventLogger;
    public SetupExtension setupExtension;
    public ShareHandler shareHandler;
    public ScriptEnvironment scriptEnvironment;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_management);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.bluetooth_management_progress);
        titleText = findViewById(R.id.footer_label_destination);
        listContainer = findViewById(R.id.footer_frame);

        final View unpairButton = findViewById(R.id.buttonBluetoothManagementUnpair);
        unpairButton.setOnClickListener(new ActionClickListener2(this, 1));

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // getClass() serves only as a null check: it throws NullPointerException when no action
        // bar was installed, before setDisplayHomeAsUpEnabled dereferences it.
        supportActionBar.getClass();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        recyclerView.stopScroll();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        if (intent == null) {
            Log2.log(LOGGER.atSevere(), "Cannot start this activity with a null intent",
                    (char) 535);
            finish();
        }

        DeviceInfo incomingDeviceInfo = (DeviceInfo) intent
                .getParcelableExtra("deviceConfiguration");
        // Fails fast with NullPointerException when the intent has no deviceConfiguration extra;
        // deviceInfo is needed later by the title, getConnection and getAttachments.
        incomingDeviceInfo.getClass();
        deviceInfo = incomingDeviceInfo;
        // The device's name fills the placeholder of the footer string resource.
        titleText.setText(getString(R.string.footer_label_destination, new Object[]{deviceInfo.getDeviceName()}));
        // Null when the extra is absent; it is copied onto each event this activity creates.
        setupExtension = intent.getParcelableExtra("deviceSetupSession");
        adapter = new EventListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.abstract_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The numeric id is the platform's android.R.id.home, the up arrow enabled in onCreate.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_item_report) {
            shareHandler.showReport(this);
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_item_error) {
            shareHandler.showError(ClassifierHolder.create(this));
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new event is created on every resume and handed to the callback along with this
        // activity.
        SetupEvent event = eventLogger.createEvent(548);
        event.setupExtension = setupExtension;

        if (this.deviceInfo != null) {
            // State 1 falls to the default branch of setViewState, so the spinner shows and the
            // list hides while the fetch runs.
            setViewState(1);
            DeviceConnection connection = getConnection();
            DelegatingCallback callback = new DelegatingCallback(this, event, 2);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The request is bound to the connection's current device session, and the response
            // handler gets the same request, connection and callback.
            BondedDevicesRequest request = new BondedDevicesRequest(connection.getDeviceSession());
            // Runs on each resume, so the paired list is fetched again every time the screen
            // returns to the foreground; the elapsedRealtime start time travels with the request.
            connection.sendRequest(RequestType.GET_PAIRED_BLUETOOTH_DEVICES, "getPairedBluetoothDevices",
                    elapsedRealtime, request, connection.executor,
                    new PairedDevicesResponseHandler(connection, callback, request));
        }
    }

    /**
     * Lazily creates the connection from the device's host address, ports 8008 and 8443, protocol
     * version and setup token, then returns the cached one on every later call. queueHolder and
     * deviceInfo must be set first; both the fetch and the unpair go through here, so they share
     * one connection.
     */
    public DeviceConnection getConnection() {
        if (connection == null) {
            QueueHolder queueHolder = this.queueHolder;
            DeviceInfo deviceInfo = this.deviceInfo;

            connection = queueHolder
                    .createRendererFromParams(deviceInfo.hostAddress, 8008, 8443, deviceInfo.protocolVersion, deviceInfo.setupToken);
        }
        return connection;
    }

    /**
     * Maps a one-based state by switching on i - 1: 3 shows the list and hides the spinner, 2
     * hides both, and any other value, including 1, shows only the spinner. For example
     * setViewState(3) reaches case 2.
     */
    public void setViewState(int i) {
        switch (i - 1) {
            case 1:
                listContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                return;
            case 2:
                listContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                return;
            default:
                listContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public HelpTopic getTopic() {
        return HelpTopic.bleManagementSupportUrl;
    }

    @Override
    public String getTitle2() {
        return ActivityUtil.getScreenName(this);
    }

    /**
     * Supplies a single attachment, the entry built from deviceInfo.
     */
    @Override
    public ArrayList getAttachments() {
        ArrayList names = new ArrayList();
        names.add(ActivityUtil.toDeviceEntry(deviceInfo));
        return names;
    }

    /**
     * Only code 1 is handled: it unpairs the BluetoothTarget stored under "bundle-extra". A null
     * bundle or missing target returns without sending anything, and other codes are ignored.
     */
    @Override
    public void onActionResult(int i, Bundle bundle) {
        switch (i) {
            case 1:
                if (bundle == null) {
                    return;
                }
                BluetoothTarget target = bundle.getParcelable("bundle-extra");
                if (target == null) {
                    return;
                }
                SetupEvent event = eventLogger.createEvent(547);
                event.setupExtension = setupExtension;
                DeviceConnection connection = getConnection();
                String address = target.macAddress;
                // Throws NullPointerException if the target has no MAC address, before any request
                // is built.
                address.getClass();
                // The callback receives the target along with the event and this activity.
                PairingCallback callback = new PairingCallback(this, event, target, 1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                UnpairDeviceRequest request = new UnpairDeviceRequest(connection.getDeviceSession(), address);
                connection.sendRequest(RequestType.UNPAIR_BLUETOOTH_DEVICE, "unpairBluetoothDevice",
                        elapsedRealtime, request, connection.executor,
                        new IndicationResponseHandler(connection, callback));
                return;
            default:
                return;
        }
    }
}
