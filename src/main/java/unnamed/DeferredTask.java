/*
 * Runs one of about twenty unrelated actions, each fixed by a kind code. The actions cover
 * WorkManager worker and foreground setup, blocking queue insertion, Cast device setup and status
 * syncing, analytics delivery and service binding, Google API connection and sign-in completion,
 * activity launches and accessibility announcements. Each constructor stores two objects and a
 * kind. run() casts those objects back to the types that kind's branch expects, so the kind passed
 * must match the constructor used. The fields never change after construction. Several branches
 * update and then clear pending flags on the objects they reach.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.ApplicationStatus;
import com.google.android.gms.cast.internal.DeviceStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.gms.signin.internal.SignInResponse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** Runnable holding two values; the kind chosen at construction selects the action run on them. */
public final class DeferredTask implements Runnable {
    /**
     * Picks the branch in run(). Any value without its own case, including negatives and values
     * above 19, falls to the default branch, which installs an event receiver.
     */
    private final int kind;
    /**
     * Main object of the action. For several constructors this holds the second argument rather
     * than the first, so check the constructor before assuming its type.
     */
    final Object target;
    /**
     * Second value read by the branch. Like target, it is set only in a constructor and never
     * reassigned.
     */
    final Object payload;

    @Override
    public final void run() {
        // Used only by kind 14, which resets it to 0 when the status text is unchanged; every
        // other branch ignores it.
        int changed = 1;
        switch (this.kind) {
            case 0:
                // Holding the worker's g monitor means no other block synchronized on that same
                // object can run between the check of h and the chosen action. When h is set, i()
                // is called; otherwise j is chained to the payload result.
                synchronized (((ConstraintTrackingWorker) this.target).g) {
                    if (((ConstraintTrackingWorker) this.target).h) {
                        ((ConstraintTrackingWorker) this.target).i();
                    } else {
                        ((ConstraintTrackingWorker) this.target).j.setFuture((ListenableResult) this.payload);
                    }
                }
                return;
            case 1:
                ForegroundSetupTask setupTask = (ForegroundSetupTask) this.target;
                // A cancelled setup future makes the whole branch a no-op.
                if (!setupTask.future.isCancelled()) {
                    try {
                        // Any Throwable from get(), from the null check below or from the later
                        // steps lands in the catch. The catch fails the setup future with it
                        // instead of letting it leave run().
                        ForegroundSpec foregroundSpec = (ForegroundSpec) ((SettableResult) this.payload).get();
                        if (foregroundSpec == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundSetupTask) this.target).workSpec.id + ") but did not provide ForegroundInfo");
                        }
                        AppLog.get();
                        Object task = this.target;
                        String workSpecId = ((ForegroundSetupTask) task).workSpec.id;
                        SettableResult future = ((ForegroundSetupTask) task).future;
                        ForegroundSetter foregroundSetter = ((ForegroundSetupTask) task).foregroundSetter;
                        Context context = ((ForegroundSetupTask) task).context;
                        UUID uuid = ((ForegroundSetupTask) task).worker.d();
                        // A fresh result is handed to a kind-1 ForegroundUpdateTask on the
                        // setter's executor. The setup future is then given this result through
                        // setFuture rather than a value of its own.
                        SettableResult update = SettableResult.create();
                        ExecutorUtil.execute(((DefaultForegroundSetter) foregroundSetter).taskExecutor, new ForegroundUpdateTask((DefaultForegroundSetter) foregroundSetter, update, uuid, foregroundSpec, context, 1));
                        future.setFuture(update);
                        return;
                    } catch (Throwable error) {
                        ((ForegroundSetupTask) this.target).future.setException(error);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                try {
                    ((QueueWriter) this.target).queue.put((QueuedEntry) this.payload);
                    return;
                } catch (InterruptedException e) {
                    // On interruption the entry is not enqueued. Catching InterruptedException
                    // clears the thread's interrupt status, so it is set again here for code
                    // further up the stack.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 3:
                // The start listener is notified first. After that the failed BSSID lookup is
                // logged and the discovery moves to the failed stage.
                Object discovery = this.target;
                ((StartListener) this.payload).onStart();
                Log2.log(DeviceDiscovery.logger.warning(), "start(): Failed to find the device using BSSID", '\u00cc');
                ((DeviceDiscovery) discovery).updateDialogStage(DiscoveryStage.STAGE_DISCOVERY_FAILED);
                return;
            case 4:
                Object fragmentObject = this.target;
                StartListener startListener = (StartListener) this.payload;
                CastSetupFragment fragment = (CastSetupFragment) fragmentObject;
                // All three steps run unconditionally and in this order: the timed event is logged
                // with value 0 and the fragment's setup extension, the listener is notified, then
                // setup fails with CN_OPENCAST_NOT_FOUND.
                SetupEventLogger eventLogger = fragment.eventLogger;
                SetupEvent event = fragment.eventFactory.createEvent(525);
                event.setValue(0);
                event.setupExtension = fragment.setupExtension;
                eventLogger.logTimedEvent(event);
                startListener.onStart();
                fragment.failWithMessage(CastErrorCode.CN_OPENCAST_NOT_FOUND, fragment.getString2(2131952499));
                return;
            case 5:
                ((LevelListener) this.payload).onLevel(new ControllerTask((PanelController) this.target, 8), 3);
                return;
            case 6:
                ((View) this.target).announceForAccessibility((CharSequence) this.payload);
                return;
            case 7:
                // The measurement is prepared and every dispatcher listener hears onDelivered
                // before any transport sends it.
                AnalyticsMeasurement measurement = (AnalyticsMeasurement) this.target;
                measurement.service.prepareMeasurement(measurement);
                for (MeasurementListener listener : (List<MeasurementListener>) ((MeasurementDispatcher) this.payload).listeners) {
                    listener.onDelivered();
                }
                AnalyticsMeasurement delivered = (AnalyticsMeasurement) this.target;
                djb.bx("deliver should be called from worker thread");
                AnalyticsMeasurement checked = delivered;
                djb.bs(checked.submitted, "Measurement must be submitted");
                List transports = checked.transports;
                if (!transports.isEmpty()) {
                    // Each endpoint URI receives the measurement only once.
                    HashSet seenUris = new HashSet();
                    // Transports are tried in list order, and the HashSet matches URIs by equals.
                    // For transports A(u1), B(u2), C(u1), A and B send and C is skipped because u1
                    // was already seen.
                    Iterator it = transports.iterator();
                    while (it.hasNext()) {
                        MeasurementTransport transport = (MeasurementTransport) it.next();
                        Uri uri = transport.getUri();
                        if (!seenUris.contains(uri)) {
                            seenUris.add(uri);
                            transport.send(delivered);
                        }
                    }
                    return;
                }
                return;
            case 8:
                // Acts only while the client is not yet connected; a binder that arrives after
                // that is ignored. The binder is stored before onServiceConnected, so the callback
                // already sees client.service set. The monitor's timer is cancelled last.
                if (!((AnalyticsServiceConnection) this.target).client.isConnected()) {
                    ((AnalyticsServiceConnection) this.target).client.logWarning("Connected to service after a timeout");
                    AnalyticsServiceClient client = ((AnalyticsServiceConnection) this.target).client;
                    AnalyticsServiceBinder binder = (AnalyticsServiceBinder) this.payload;
                    MeasurementDispatcher.checkWorkerThread();
                    client.service = binder;
                    client.onServiceConnected();
                    ConnectionMonitor monitor = client.getMonitor();
                    MeasurementDispatcher.checkWorkerThread();
                    monitor.timer.cancel();
                    return;
                }
                return;
            case 9:
                AnalyticsServiceClient disconnectedClient = ((AnalyticsServiceConnection) this.payload).client;
                ComponentName componentName = (ComponentName) this.target;
                MeasurementDispatcher.checkWorkerThread();
                // The null check makes a repeated disconnect a no-op. Only the first call after a
                // connection clears the service, logs the component name and fires
                // onServiceDisconnected.
                if (disconnectedClient.service != null) {
                    disconnectedClient.service = null;
                    disconnectedClient.logInfo("Disconnected from device AnalyticsService", componentName);
                    disconnectedClient.onServiceDisconnected();
                    return;
                }
                return;
            case 10:
                // onApplicationStatusChanged fires when CastValues.equal finds the text different,
                // or when statusUpdatePending is set. For example, the same text with the flag
                // true still fires once. The flag is then cleared even when there is no listener.
                CastSessionState sessionState = ((CastSessionListener) this.target).state;
                ApplicationStatus applicationStatus = (ApplicationStatus) this.payload;
                String statusText = applicationStatus.a;
                int statusChanged = 0;
                if (!CastValues.equal(statusText, sessionState.statusText)) {
                    sessionState.statusText = statusText;
                    statusChanged = 1;
                }
                CastEventCallback statusCallback = sessionState.listener;
                if (statusCallback != null && (statusChanged != 0 || sessionState.statusUpdatePending)) {
                    statusCallback.onApplicationStatusChanged();
                }
                sessionState.statusUpdatePending = false;
                return;
            case 11:
                CastSessionState deviceState = ((CastSessionListener) this.target).state;
                DeviceStatus deviceStatus = (DeviceStatus) this.payload;
                // A metadata change goes to the listener immediately and, unlike the callbacks
                // below, is not forced by deviceUpdatePending.
                ApplicationMetadata metadata = deviceStatus.d;
                if (!CastValues.equal(metadata, deviceState.metadata)) {
                    deviceState.metadata = metadata;
                    deviceState.listener.onApplicationMetadataChanged(deviceState.metadata);
                }
                double volume = deviceStatus.a;
                boolean volumeChanged = false;
                // NaN volumes are ignored, and differences of 1e-7 or less count as equal. A
                // stored 0.5 with an incoming 0.50000005 differs by 5e-8, so the stored value
                // stays 0.5.
                if (!Double.isNaN(volume) && Math.abs(volume - deviceState.volume) > 1.0E-7d) {
                    deviceState.volume = volume;
                    volumeChanged = true;
                }
                boolean muted = deviceStatus.b;
                // A mute flip sets the same flag as a volume change, so a volume change and a mute
                // change together still produce a single onVolumeChanged.
                if (muted != deviceState.muted) {
                    deviceState.muted = muted;
                    volumeChanged = true;
                }
                CastEventCallback volumeCallback = deviceState.listener;
                // deviceUpdatePending forces each of the volume, input and standby callbacks once
                // even when nothing changed. It is cleared only at the end of the branch.
                if (volumeCallback != null && (volumeChanged || deviceState.deviceUpdatePending)) {
                    volumeCallback.onVolumeChanged();
                }
                Double.isNaN(deviceStatus.g);
                int oldInputState = deviceState.activeInputState;
                int inputState = deviceStatus.c;
                boolean inputChanged = false;
                if (inputState != oldInputState) {
                    deviceState.activeInputState = inputState;
                    inputChanged = true;
                }
                CastEventCallback inputCallback = deviceState.listener;
                if (inputCallback != null && (inputChanged || deviceState.deviceUpdatePending)) {
                    inputCallback.onActiveInputStateChanged(inputState);
                }
                int oldStandbyState = deviceState.standbyState;
                int standbyState = deviceStatus.e;
                boolean standbyChanged = false;
                if (standbyState != oldStandbyState) {
                    deviceState.standbyState = standbyState;
                    standbyChanged = true;
                }
                CastEventCallback standbyCallback = deviceState.listener;
                if (standbyCallback != null && (standbyChanged || deviceState.deviceUpdatePending)) {
                    standbyCallback.onStandbyStateChanged(standbyState);
                }
                // Device info is replaced when it differs, but no callback reports the change.
                if (!CastValues.equal(deviceState.deviceInfo, deviceStatus.f)) {
                    deviceState.deviceInfo = deviceStatus.f;
                }
                // Cleared even with no listener, so a forced update covers only this status.
                deviceState.deviceUpdatePending = false;
                return;
            case 12:
                ((CommandQueue) this.payload).dispatch((PendingCommand) this.target);
                return;
            case 13:
                // Applies the same update rules as kind 11 to a CastClientState held directly as
                // the target, instead of one reached through a listener's state field.
                CastClientState clientState = (CastClientState) this.target;
                DeviceStatus clientStatus = (DeviceStatus) this.payload;
                ApplicationMetadata clientMetadata = clientStatus.d;
                if (!CastValues.equal(clientMetadata, clientState.metadata)) {
                    clientState.metadata = clientMetadata;
                    clientState.listener.onApplicationMetadataChanged(clientState.metadata);
                }
                double clientVolume = clientStatus.a;
                boolean clientVolumeChanged = false;
                if (!Double.isNaN(clientVolume) && Math.abs(clientVolume - clientState.volume) > 1.0E-7d) {
                    clientState.volume = clientVolume;
                    clientVolumeChanged = true;
                }
                boolean clientMuted = clientStatus.b;
                if (clientMuted != clientState.muted) {
                    clientState.muted = clientMuted;
                    clientVolumeChanged = true;
                }
                Double.isNaN(clientStatus.g);
                CastEventCallback clientVolumeCallback = clientState.listener;
                if (clientVolumeCallback != null && (clientVolumeChanged || clientState.deviceUpdatePending)) {
                    clientVolumeCallback.onVolumeChanged();
                }
                int oldClientInputState = clientState.activeInputState;
                int clientInputState = clientStatus.c;
                boolean clientInputChanged = false;
                if (clientInputState != oldClientInputState) {
                    clientState.activeInputState = clientInputState;
                    clientInputChanged = true;
                }
                CastEventCallback clientInputCallback = clientState.listener;
                if (clientInputCallback != null && (clientInputChanged || clientState.deviceUpdatePending)) {
                    clientInputCallback.onActiveInputStateChanged(clientInputState);
                }
                int oldClientStandbyState = clientState.standbyState;
                int clientStandbyState = clientStatus.e;
                boolean clientStandbyChanged = false;
                if (clientStandbyState != oldClientStandbyState) {
                    clientState.standbyState = clientStandbyState;
                    clientStandbyChanged = true;
                }
                CastEventCallback clientStandbyCallback = clientState.listener;
                if (clientStandbyCallback != null && (clientStandbyChanged || clientState.deviceUpdatePending)) {
                    clientStandbyCallback.onStandbyStateChanged(clientStandbyState);
                }
                if (!CastValues.equal(clientState.deviceInfo, clientStatus.f)) {
                    clientState.deviceInfo = clientStatus.f;
                }
                clientState.deviceUpdatePending = false;
                return;
            case 14:
                // Mirrors kind 10 for a CastClientState, but the constructor stores the state as
                // payload and the ApplicationStatus as target. The shared changed variable starts
                // at 1 and drops to 0 when the text matches.
                CastClientState statusClientState = (CastClientState) this.payload;
                String clientStatusText = ((ApplicationStatus) this.target).a;
                if (!CastValues.equal(clientStatusText, statusClientState.statusText)) {
                    statusClientState.statusText = clientStatusText;
                } else {
                    changed = 0;
                }
                CastEventCallback clientStatusCallback = statusClientState.listener;
                if (clientStatusCallback != null && (changed != 0 || statusClientState.statusUpdatePending)) {
                    clientStatusCallback.onApplicationStatusChanged();
                }
                statusClientState.statusUpdatePending = false;
                return;
            case 15:
                ApiConnection apiConnection = (ApiConnection) this.payload;
                // Looks up the callback registered under this connection's apiKey. With no entry,
                // the result is dropped and nothing else happens.
                ConnectionCallback connectionCallback = (ConnectionCallback) apiConnection.manager.connections.get(apiConnection.apiKey);
                if (connectionCallback != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.target;
                    // When c() holds, the broker connection is marked. A client that requires
                    // sign-in then goes through finishConnection; any other client requests its
                    // remote service with null and its own scopes. When c() does not hold, the
                    // result goes to the callback unchanged.
                    if (connectionResult.c()) {
                        ((ApiConnection) this.payload).brokerConnected = true;
                        if (((ApiConnection) this.payload).client.requiresSignIn()) {
                            ((ApiConnection) this.payload).finishConnection();
                            return;
                        }
                        try {
                            ApiClient apiClient = ((ApiConnection) this.payload).client;
                            apiClient.getRemoteService(null, apiClient.getScopes());
                            return;
                        } catch (SecurityException securityException) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                            ((ApiConnection) this.payload).client.disconnect("Failed to get service from broker.");
                            connectionCallback.deliverResult(new ConnectionResult(10));
                            return;
                        }
                    } else {
                        connectionCallback.deliverResult(connectionResult);
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                Object handlerObject = this.target;
                SignInResponse signInResponse = (SignInResponse) this.payload;
                // Every path disconnects the sign-in client. The account-failure path does so
                // before its early return; all other paths reach the disconnect at the end of the
                // branch.
                ConnectionResult signInResult = signInResponse.b;
                if (signInResult.c()) {
                    ResolveAccountResponse resolveAccountResponse = signInResponse.c;
                    djb.bq(resolveAccountResponse);
                    ConnectionResult accountResult = resolveAccountResponse.c;
                    // A resolve-account failure after a successful sign-in is logged through
                    // Log.wtf with a fresh Exception for the stack trace, then reported to the
                    // connection.
                    if (!accountResult.c()) {
                        String failureText = String.valueOf(accountResult);
                        StringBuilder sb = new StringBuilder(failureText.length() + 52);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(failureText);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        ((SignInHandler) handlerObject).connection.reportFailure(accountResult);
                        ((SignInHandler) handlerObject).signInClient.disconnect();
                        return;
                    }
                    SignInHandler signInHandler = (SignInHandler) handlerObject;
                    ApiConnection connection = signInHandler.connection;
                    AccountAccess accountAccess = resolveAccountResponse.a();
                    Set scopes = signInHandler.scopes;
                    // A null account access or scope set is reported as ConnectionResult code 4
                    // instead of finishing. Otherwise both are stored on the connection before
                    // finishConnection runs.
                    if (accountAccess == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.reportFailure(new ConnectionResult(4));
                    } else {
                        connection.accountAccess = accountAccess;
                        connection.scopes = scopes;
                        connection.finishConnection();
                    }
                } else {
                    ((SignInHandler) handlerObject).connection.reportFailure(signInResult);
                }
                ((SignInHandler) handlerObject).signInClient.disconnect();
                return;
            case 17:
                ((Activity) ((ActivityHolder) this.payload).activity).startActivity((Intent) this.target);
                return;
            case 18:
                ((Activity) this.target).startActivityForResult((Intent) this.payload, 123);
                return;
            case 19:
                // The service client is checked for worker thread and initialization before app
                // metadata is built with false. A kind-12 SubscribeTask carrying the callback is
                // then handed to runWhenConnected.
                MeasurementServiceClient serviceClient = ((AppMeasurementDynamiteService) this.payload).a.getServiceClient();
                Object callbackObject = this.target;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                AppMetadata appMetadata = serviceClient.buildAppMetadata(false);
                serviceClient.runWhenConnected(new SubscribeTask(serviceClient, appMetadata, (MeasurementCallback) callbackObject, 12));
                return;
            default:
                ((AppMeasurementDynamiteService) this.payload).a.getEventManager().setEventReceiver((EventReceiver) this.target);
                return;
        }
    }

    /**
     * Read by kind 0: the worker is the target and its inner result is the payload.
     */
    public DeferredTask(ConstraintTrackingWorker constraintTrackingWorker, ListenableResult innerResult, int kind) {
        this.kind = kind;
        this.target = constraintTrackingWorker;
        this.payload = innerResult;
    }

    /**
     * Read by kind 1: the setup task is the target and the foreground result is the payload.
     */
    public DeferredTask(ForegroundSetupTask setupTask, SettableResult foregroundResult, int kind) {
        this.kind = kind;
        this.target = setupTask;
        this.payload = foregroundResult;
    }

    /**
     * Read by kind 18: the activity is the target and the intent is the payload. In the
     * ActivityHolder form the intent is the target instead.
     */
    public DeferredTask(Activity activity, Intent intent, int kind) {
        this.kind = kind;
        this.target = activity;
        this.payload = intent;
    }

    /**
     * Read by kind 6, which announces the text on the view.
     */
    public DeferredTask(View view, CharSequence charSequence, int kind) {
        this.kind = kind;
        this.target = view;
        this.payload = charSequence;
    }

    /**
     * Read by kind 19. The service goes to payload and the callback to target.
     */
    public DeferredTask(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCallback callback, int kind) {
        this.kind = kind;
        this.payload = appMeasurementDynamiteService;
        this.target = callback;
    }

    /**
     * Read by kind 17. The four byte arrays are neither stored nor read, and the intent becomes
     * the target.
     */
    public DeferredTask(ActivityHolder activityHolder, Intent intent, int kind, byte[] ignored1, byte[] ignored2, byte[] ignored3, byte[] ignored4) {
        this.kind = kind;
        this.payload = activityHolder;
        this.target = intent;
    }

    /**
     * Read by kind 12. The queue is the payload and the command is the target.
     */
    public DeferredTask(CommandQueue commandQueue, PendingCommand command, int kind) {
        this.kind = kind;
        this.payload = commandQueue;
        this.target = command;
    }

    /**
     * Read by kind 8, the service-connected path.
     */
    public DeferredTask(AnalyticsServiceConnection serviceConnection, AnalyticsServiceBinder binder, int kind) {
        this.kind = kind;
        this.target = serviceConnection;
        this.payload = binder;
    }

    /**
     * Read by kind 9. The component name is the target and the connection is the payload.
     */
    public DeferredTask(AnalyticsServiceConnection serviceConnection, ComponentName componentName, int kind) {
        this.kind = kind;
        this.payload = serviceConnection;
        this.target = componentName;
    }

    /**
     * Read by kind 3, the failed BSSID discovery path.
     */
    public DeferredTask(DeviceDiscovery deviceDiscovery, StartListener startListener, int kind) {
        this.kind = kind;
        this.target = deviceDiscovery;
        this.payload = startListener;
    }

    /**
     * Read by kind 5.
     */
    public DeferredTask(PanelController panelController, LevelListener levelListener, int kind) {
        this.kind = kind;
        this.target = panelController;
        this.payload = levelListener;
    }

    /**
     * Read by kind 10, which syncs the application status text.
     */
    public DeferredTask(CastSessionListener sessionListener, ApplicationStatus applicationStatus, int kind) {
        this.kind = kind;
        this.target = sessionListener;
        this.payload = applicationStatus;
    }

    /**
     * Read by kind 11. Passing 10 instead would make run() cast this DeviceStatus to
     * ApplicationStatus and throw ClassCastException.
     */
    public DeferredTask(CastSessionListener sessionListener, DeviceStatus deviceStatus, int kind) {
        this.kind = kind;
        this.target = sessionListener;
        this.payload = deviceStatus;
    }

    /**
     * Read by kind 7. The dispatcher is the payload and the measurement is the target.
     */
    public DeferredTask(MeasurementDispatcher dispatcher, AnalyticsMeasurement measurement, int kind) {
        this.kind = kind;
        this.payload = dispatcher;
        this.target = measurement;
    }

    /**
     * Read by kind 13, which syncs device status into the client state.
     */
    public DeferredTask(CastClientState clientState, DeviceStatus deviceStatus, int kind) {
        this.kind = kind;
        this.target = clientState;
        this.payload = deviceStatus;
    }

    /**
     * Read by kind 14. The status is the target and the state is the payload, the reverse of the
     * argument order.
     */
    public DeferredTask(CastClientState clientState, ApplicationStatus applicationStatus, int kind) {
        this.kind = kind;
        this.payload = clientState;
        this.target = applicationStatus;
    }

    /**
     * Read by the default branch, so any kind outside 0 to 19 works. The byte arrays are unused.
     */
    public DeferredTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventReceiver eventReceiver, int kind, byte[] ignored1, byte[] ignored2) {
        this.kind = kind;
        this.payload = appMeasurementDynamiteService;
        this.target = eventReceiver;
    }

    /**
     * Read by kind 2, which puts the entry into the writer's queue.
     */
    public DeferredTask(QueueWriter queueWriter, QueuedEntry entry, int kind) {
        this.kind = kind;
        this.target = queueWriter;
        this.payload = entry;
    }

    /**
     * Read by kind 15. The connection result is the target.
     */
    public DeferredTask(ApiConnection apiConnection, ConnectionResult connectionResult, int kind) {
        this.kind = kind;
        this.payload = apiConnection;
        this.target = connectionResult;
    }

    /**
     * Read by kind 16, which completes a sign-in.
     */
    public DeferredTask(SignInHandler signInHandler, SignInResponse signInResponse, int kind) {
        this.kind = kind;
        this.target = signInHandler;
        this.payload = signInResponse;
    }

    /**
     * Read by kind 4, the CN_OPENCAST_NOT_FOUND failure path.
     */
    public DeferredTask(CastSetupFragment fragment, StartListener startListener, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.payload = startListener;
    }
}
