/*
 * Runs one of many unrelated deferred actions on a single stored target, chosen by an integer type
 * fixed at construction. Each constructor overload only records the target and the type. run then
 * casts target to the class its branch expects, so pairing a type with a target of another class
 * fails with ClassCastException. Types 0 to 19 have their own branches, and any other value takes
 * the default branch. Branches cover playback refresh, notification cancelling, connection
 * callbacks, deferred deep link fetching, referrer campaign logging, store setup, an advertising
 * id polling loop and reading a resource proto from disk.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.ConnectionResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run and never changes after construction.
     */
    private final int type;
    /**
     * Shared by every branch, each casting it differently. For type 5 it must be an
     * AnimationEndCallback whose holder is a ConnectionHolder, and type 9 casts the same object to
     * both DeferredLinkHandler and MeasurementHost.
     */
    public final Object target;

    @Override
    public final void run() {
        final int type = this.type;
        // Used only by the default branch, as the value stored in started.
        boolean applied = false;
        switch (type) {
            case 0:
                ((PlaybackController) this.target).updateState(false);
                return;
            case 1:
                ((WorkerTask) this.target).execute();
                return;
            case 2:
                DelayedAction delayedAction3 = (DelayedAction) this.target;
                // The deadline check and the reschedule happen under the shared DelayedAction
                // lock, so they are ordered against other code holding that lock. A deadline of -1
                // skips the reschedule, and any other value calls schedule(15).
                synchronized (DelayedAction.lock) {
                    if (delayedAction3.deadline == -1) {
                        return;
                    }
                    delayedAction3.schedule(15);
                    return;
                }
            case 3:
                final Context context2 = ((NotificationHelper) this.target).context;
                // getAndSet on the static flag lets only the first run across all instances try
                // the cancel; later runs fall through to return. A missing NotificationManager or
                // a SecurityException ends the branch without cancelling.
                if (!NotificationFlags.shown.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager;
                        notificationManager = (NotificationManager) context2.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager == null) {
                            return;
                        }
                        notificationManager.cancel(10436);
                        return;
                    } catch (SecurityException e) {
                    }
                }
                return;
            case 4:
                ((ConnectionHolder) this.target).release();
                return;
            case 5:
                final BaseClient client = ((ConnectionHolder) ((AnimationEndCallback) this.target).holder).client;
                // Logs the sign-out message with the client's class name and makes no other call
                // on the client.
                client.logMessage(String.valueOf(client.getClass().getName()).concat(" disconnecting because it was signed out."));
                return;
            case 6:
                final ConnectionFailureHandler connectionFailureHandler = (ConnectionFailureHandler) this.target;
                // Reports a failure to the listener through a new ConnectionResult built with code
                // 4.
                connectionFailureHandler.listener.onConnectionFailed(new ConnectionResult(4));
                return;
            case 7:
                HelpRequest helpRequest = (HelpRequest) this.target;
                // Does nothing when isPending returns false. Otherwise it logs the timeout,
                // records a failure event for the request and still hands the request to the
                // receiver.
                if (!helpRequest.isPending()) {
                    return;
                }
                Log.w("gH_GetSyncHelpPsd", "Getting sync help psd timed out.");
                djb.logEvent(djb.toBundle(Pair.create("gms:googlehelp:sync_help_psd_failure", "timeout")), helpRequest.request);
                HelpRequest helpRequest2 = (HelpRequest) this.target;
                helpRequest2.receiver.handle(helpRequest2.request);
                return;
            case 8:
                ((ComponentStarter) this.target).scheduler.start();
                return;
            case 9:
                final DeferredLinkHandler deferredLinkHandler = (DeferredLinkHandler) this.target;
                deferredLinkHandler.ensureInitialized();
                // Once the link is marked retrieved, every later run returns here without
                // fetching.
                if (deferredLinkHandler.getPrefs().deepLinkRetrieved.get()) {
                    deferredLinkHandler.getLogger().debug.log("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                // Each run counts one attempt: the stored count is read, incremented and a retry
                // scheduled before the limit check. Values 0 to 4 go on to fetch, so five fetch
                // attempts are made, and the run that reads 5 marks the link as retrieved instead.
                final long value = deferredLinkHandler.getPrefs().retryCount.get();
                deferredLinkHandler.getPrefs().retryCount.set(value + 1);
                deferredLinkHandler.scheduleRetry();
                if (value >= 5) {
                    deferredLinkHandler.getLogger().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    deferredLinkHandler.getPrefs().deepLinkRetrieved.set(true);
                    return;
                }
                final MeasurementHost measurementHost2 = (MeasurementHost) this.target;
                final cue measurement2 = measurementHost2.measurement;
                measurement2.init();
                cue.checkNotNull(measurement2.getContextHelper());
                final String packageName2 = measurement2.getSettings().getPackageName();
                final AdIdCache adIdCache2 = measurement2.getPrefs();
                adIdCache2.ensureInitialized();
                adIdCache2.checkReady();
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                Pair<String, Boolean> pair2;
                // The cached advertising id is reused until it expires
                if (adIdCache2.advertisingId == null || elapsedRealtime >= adIdCache2.expiresAt) {
                    // On a miss the expiry is moved forward before fetching, so a failed fetch is
                    // not retried until that time passes. advertisingId is set to empty first, so
                    // a null id or an exception leaves it empty, while limitAdTracking changes
                    // only on success and otherwise keeps its previous value.
                    adIdCache2.expiresAt = elapsedRealtime + adIdCache2.getPolicy().getExpiry(packageName2);
                    try {
                        final AdIdInfo info = AdIdClient.getInfo(adIdCache2.getContext());
                        adIdCache2.advertisingId = "";
                        final String id = info.id;
                        if (id != null) {
                            adIdCache2.advertisingId = id;
                        }
                        adIdCache2.limitAdTracking = info.limitAdTracking;
                    } catch (Exception ex2) {
                        adIdCache2.getLogger().debug.log("Unable to get advertising id", ex2);
                        adIdCache2.advertisingId = "";
                    }
                    pair2 = new Pair(adIdCache2.advertisingId, adIdCache2.limitAdTracking);
                } else {
                    pair2 = new Pair(adIdCache2.advertisingId, adIdCache2.limitAdTracking);
                }
                // Skips the request when deep links are disabled, ad tracking is limited or no id
                // is known, for example after a failed fetch left the id empty.
                if (!measurement2.config.isDeepLinkEnabled() || (boolean) pair2.second || TextUtils.isEmpty((CharSequence) pair2.first)) {
                    measurement2.getLogger().debug.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                    return;
                }
                final ContextHelper contextHelper = measurement2.getContextHelper();
                contextHelper.checkInitialized();
                // A missing ConnectivityManager, or a SecurityException from getActiveNetworkInfo,
                // leaves the info null, which is treated the same as a network that is not
                // connected.
                final ConnectivityManager connectivityManager = (ConnectivityManager) contextHelper.getContext().getSystemService("connectivity");
                NetworkInfo activeNetworkInfo;
                if (connectivityManager != null) {
                    activeNetworkInfo = null;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException ex3) {
                    }
                } else {
                    activeNetworkInfo = null;
                }
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    measurement2.getLogger().error.log("Network is not available for Deferred Deep Link request. Skipping");
                    return;
                }
                final UrlBuilder urlBuilder = measurement2.getUrlBuilder();
                measurement2.getSettings().validate();
                // The attempt index passed to the URL builder is retryCount minus one, which
                // equals the value read before the increment. For example, on the third run value
                // is 2, retryCount is 3 and the builder gets 2.
                final URL buildDeepLinkUrl = urlBuilder.buildDeepLinkUrl(packageName2, (String) pair2.first, measurement2.getPrefs().retryCount.get() - 1);
                // A null URL submits nothing. Otherwise the request goes to the scheduler together
                // with a callback bound to the measurement object.
                if (buildDeepLinkUrl != null) {
                    final ContextHelper contextHelper2 = measurement2.getContextHelper();
                    final AnimationEndCallback deepLinkCallback = new AnimationEndCallback(measurement2, null);
                    contextHelper2.ensureInitialized();
                    contextHelper2.checkInitialized();
                    contextHelper2.getScheduler().submit(new DeepLinkRequest(contextHelper2, packageName2, buildDeepLinkUrl, deepLinkCallback, null, null, null));
                    return;
                }
                return;
            case 10:
                final BootstrapEventLogger bootstrapEventLogger = ((MeasurementHost) this.target).bootstrap;
                final cue app5 = (cue) bootstrapEventLogger.app;
                app5.init();
                // Nothing is logged or cleared until the bootstrap logger reports ready.
                if (!bootstrapEventLogger.isReady()) {
                    return;
                }
                // On first run the stored referrer is dropped, and a _cmpx event is logged with
                // placeholder source and medium, _cis set to intent and _cc set to 1.
                if (bootstrapEventLogger.isFirstRun()) {
                    app5.getPrefs().referrer.set(null);
                    final Bundle bundle4 = new Bundle();
                    bundle4.putString("source", "(not set)");
                    bundle4.putString("medium", "(not set)");
                    bundle4.putString("_cis", "intent");
                    bundle4.putLong("_cc", 1L);
                    app5.getEventTracker().logEvent("auto", "_cmpx", bundle4);
                } else {
                    final String value2 = app5.getPrefs().referrer.get();
                    if (TextUtils.isEmpty((CharSequence)value2)) {
                        app5.getLogger().info.log("Cache still valid but referrer not found");
                    }
                    else {
                        // _cc becomes the referrer time rounded down to whole hours, minus one
                        // hour, in milliseconds. For example, a stored 9000000 gives 9000000 /
                        // 3600000 = 2, minus 1 is 1, so _cc is 3600000.
                        final long n = app5.getPrefs().referrerTime.get() / 3600000L - 1;
                        final Uri parse = Uri.parse(value2);
                        final Bundle bundle5 = new Bundle();
                        final String path = parse.getPath();
                        final Pair pair4 = new Pair((Object)path, (Object)bundle5);
                        // Each query parameter of the referrer URI becomes a string entry in the
                        // event bundle.
                        for (final String s4 : parse.getQueryParameterNames()) {
                            bundle5.putString(s4, parse.getQueryParameter(s4));
                        }
                        ((Bundle)pair4.second).putLong("_cc", n * 3600000L);
                        String s5;
                        // The URI path names the event origin, and a null path falls back to app.
                        if (pair4.first == null) {
                            s5 = "app";
                        }
                        else {
                            s5 = (String)pair4.first;
                        }
                        app5.getEventTracker().logEvent(s5, "_cmp", (Bundle)pair4.second);
                    }
                    app5.getPrefs().referrer.set(null);
                }
                // Every ready run ends by resetting referrerTime to 0, including the case where an
                // empty referrer logged no event.
                app5.getPrefs().referrerTime.set(0L);
                return;
            case 11:
                final SessionState sessionState4 = (SessionState) this.target;
                // Promotes the pending state to current without clearing pending; type 12 clears
                // pending separately.
                sessionState4.current = sessionState4.pending;
                return;
            case 12:
                ((SessionState) this.target).pending = null;
                return;
            case 13:
                final ServiceConnector connector = ((ServiceHolder) this.target).connector;
                final Context context3 = connector.getContext();
                ((ServiceHolder) this.target).connector.ensureReady();
                connector.startService(new ComponentName(context3, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 14:
                final ServiceConnector connector2 = ((ServiceHolder) this.target).connector;
                // The connection reference is dropped before stop is called.
                connector2.connection = null;
                connector2.stop();
                return;
            case 15:
                final ActivityEvent activityEvent3 = (ActivityEvent) this.target;
                final ForegroundTracker tracker4 = activityEvent3.tracker;
                final long timestamp2 = activityEvent3.timestamp;
                final long elapsed2 = activityEvent3.elapsed;
                tracker4.app.ensureInitialized();
                tracker4.app.getLogger().debug.log("Application going to the background");
                // The background flag is set before any session work. The _ab event, carrying the
                // activity timestamp and an empty bundle, is logged even when settings report the
                // app disabled; only flush and endSession are skipped then.
                tracker4.app.getPrefs().background.set(true);
                final Bundle bundle6 = new Bundle();
                if (!tracker4.app.getSettings().isDisabled()) {
                    tracker4.app.sessionHelper.flush();
                    tracker4.app.endSession(false, false, elapsed2);
                }
                tracker4.app.getEventTracker().logEvent("auto", "_ab", timestamp2, bundle6);
                return;
            case 16:
                final SessionOwner appEventTracker3 = (SessionOwner) this.target;
                appEventTracker3.checkInit();
                // Builds the stores in a fixed order, initializing each one before assigning it to
                // its field. checkNotNull is applied to the context before it is given to the
                // delegate.
                appEventTracker3.bootstrap = new BootstrapEventLogger(appEventTracker3);
                final SessionStore sessionStore = new SessionStore(appEventTracker3);
                sessionStore.initialize();
                appEventTracker3.sessionStore = sessionStore;
                final StoreDelegate delegate = appEventTracker3.getDelegate();
                final MeasurementContext context4 = appEventTracker3.context;
                djb.checkNotNull(context4);
                delegate.context = context4;
                final UploadStore uploadStore = new UploadStore(appEventTracker3);
                uploadStore.initialize();
                appEventTracker3.uploadStore = uploadStore;
                final StatusStore statusStore = new StatusStore(appEventTracker3);
                statusStore.initialize();
                appEventTracker3.statusStore = statusStore;
                final DiagnosticsStore diagnosticsStore = new DiagnosticsStore(appEventTracker3);
                diagnosticsStore.initialize();
                appEventTracker3.diagnosticsStore = diagnosticsStore;
                final ServiceStore serviceStore = new ServiceStore(appEventTracker3);
                serviceStore.initialize();
                appEventTracker3.serviceStore = serviceStore;
                appEventTracker3.starter = new ComponentStarter(appEventTracker3);
                // A mismatch between pending and expected upload counts is only logged as a
                // warning, and setup still marks the owner initialized.
                if (appEventTracker3.pendingUploads != appEventTracker3.expectedUploads) {
                    appEventTracker3.getLogger().warn.log("Not all upload components initialized", appEventTracker3.pendingUploads, appEventTracker3.expectedUploads);
                }
                appEventTracker3.initialized = true;
                final SessionOwner appEventTracker4 = (SessionOwner) this.target;
                appEventTracker4.checkInit();
                appEventTracker4.getEventTracker().prepare();
                // A stored last-upload time of 0 is replaced with the current wall-clock time
                // before uploads start.
                if (appEventTracker4.uploadStore.lastUpload.get() == 0L) {
                    final LastUploadTime lastUpload = appEventTracker4.uploadStore.lastUpload;
                    appEventTracker4.ensureRunning();
                    lastUpload.set(System.currentTimeMillis());
                }
                appEventTracker4.startUploads();
                return;
            case 17: {
                final Object fetcherLock = this.target;
                // Lowers this thread's priority before the loop, which runs until the stopped flag
                // is seen set at the top of an iteration.
                android.os.Process.setThreadPriority(10);
                // Refreshes the advertising id info until the fetcher is stopped
                while (true) {
                    final AdIdFetcher fetcher = (AdIdFetcher) fetcherLock;
                    if (fetcher.stopped) {
                        return;
                    }
                    final AnimationEndCallback callback = fetcher.callback;
                    AdIdInfo info;
                    try {
                        // Every failure below is logged and leaves info null, so the previously
                        // stored info and timestamp are kept.
                        info = AdIdClient.getInfo(((AdIdFetcher) callback.holder).context);
                    }
                    catch (IllegalStateException ex) {
                        djb.logErrorWithCause("IllegalStateException getting Advertising Id Info", ex);
                        info = null;
                    }
                    catch (cgx ex4) {
                        djb.logErrorWithCause("GooglePlayServicesRepairableException getting Advertising Id Info", ex4);
                        info = null;
                    }
                    catch (IOException ex5) {
                        djb.logErrorWithCause("IOException getting Ad Id Info", ex5);
                        info = null;
                    }
                    catch (cgw ex6) {
                        // For this exception the fetcher is also marked stopped and its thread
                        // interrupted, so the loop returns at its next check instead of polling
                        // again.
                        final AdIdFetcher holder = (AdIdFetcher) callback.holder;
                        holder.stopped = true;
                        holder.thread.interrupt();
                        djb.logErrorWithCause("GooglePlayServicesNotAvailableException getting Advertising Id Info", ex6);
                        info = null;
                    }
                    catch (Exception ex2) {
                        djb.logErrorWithCause("Unknown exception. Could not get the Advertising Id Info.", ex2);
                        info = null;
                    }
                    if (info != null) {
                        fetcher.info = info;
                        fetcher.timestamp = System.currentTimeMillis();
                    }
                    // Threads waiting on the fetcher object are woken after each attempt, whether
                    // or not it succeeded.
                    synchronized (fetcherLock) {
                        fetcherLock.notifyAll();
                    }
                    // The wait on the separate lock lasts up to interval milliseconds, and an
                    // interval of 0 waits until notified or interrupted. A notify or an ignored
                    // interrupt ends it early, and the loop goes straight back to the stopped
                    // check.
                    try {
                        synchronized (((AdIdFetcher) fetcherLock).lock) {
                            ((AdIdFetcher) fetcherLock).lock.wait(((AdIdFetcher) fetcherLock).interval);
                        }
                    }
                    catch (InterruptedException ex7) {}
                }
            }
            case 18: {
                final ResourceReader reader = (ResourceReader) this.target;
                // The callback must be set before this branch runs, because every outcome reports
                // to it.
                if (reader.callback == null) {
                    throw new IllegalStateException("Callback must be set before execute");
                }
                final int limit = ConfigProvider.getSettings().limit;
                final int limit2 = ConfigProvider.getSettings().limit;
                final FileInputStream fileInputStream;
                // A missing file reports error 1 and returns before any stream exists to close.
                try {
                    final File file = ((ResourceReader) this.target).getFile();
                    fileInputStream = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    reader.callback.onError(1);
                    return;
                }
                try {
                    try {
                        final ResourceProto resourceProto = (ResourceProto) ProtoMessageParser.parseFrom(ResourceProto.defaultInstance, fileInputStream, fds.getRegistry());
                        final int flags = resourceProto.flags;
                        // The proto must carry bit 0x4 or bit 0x2 in flags. With neither, the
                        // IllegalArgumentException thrown here is caught below and reported as
                        // error 2, like a parse failure.
                        if ((flags & 0x2) == 0 && (flags & 0x4) == 0) {
                            throw new IllegalArgumentException("Resource and SupplementedResource are NULL.");
                        }
                        final ResourceCallback resourceCallback = ((ResourceReader) this.target).callback;
                        ProtoBuilder builder;
                        // When both bits are set, the supplemented message wins. A null
                        // supplemented or resource field falls back to its default instance.
                        if ((flags & 0x4) != 0) {
                            final ResourceMessage supplemented = resourceProto.supplemented;
                            builder = (supplemented == null ? ResourceMessage.defaultInstance : supplemented).toBuilder();
                        } else {
                            ResourceInfo resource = resourceProto.resource;
                            if (resource == null) {
                                resource = ResourceInfo.defaultInstance;
                            }
                            // For a plain resource, a new message is built around it: bit 0x1
                            // marks the resource as set, items start empty, and bit 0x2 marks the
                            // name copied from the resource. copyOnWrite is called before each
                            // change to builder.instance.
                            builder = ResourceMessage.defaultInstance.createBuilder();
                            builder.copyOnWrite();
                            final ResourceMessage message = (ResourceMessage) builder.instance;
                            message.resource = resource;
                            message.bitField0 |= 0x1;
                            builder.copyOnWrite();
                            ((ResourceMessage) builder.instance).items = ResourceMessage.emptyProtobufList();
                            final String name = resource.name;
                            builder.copyOnWrite();
                            final ResourceMessage namedMessage = (ResourceMessage) builder.instance;
                            namedMessage.bitField0 |= 0x2;
                            namedMessage.name = name;
                        }
                        ((ResourceStore) resourceCallback).delegate.addResource((ResourceMessage) builder.build(), resourceProto.version, true);
                    } catch (IOException ex) {
                        ((ResourceReader) this.target).callback.onError(2);
                        djb.logError("Failed to read the resource from disk");
                    } catch (IllegalArgumentException ex) {
                        ((ResourceReader) this.target).callback.onError(2);
                        djb.logError("Failed to read the resource from disk. The resource is inconsistent");
                    }
                } finally {
                    // The stream is closed whether parsing succeeded or failed; a failure to close
                    // is only logged.
                    try {
                        fileInputStream.close();
                    } catch (IOException ex) {
                        djb.logError("Error closing stream for reading resource from disk");
                    }
                }
                return;
            }
            case 19:
                // The listener is read and notified while the target's lock is held, and a null
                // listener is skipped.
                synchronized (((dcn) this.target).lock) {
                    DeferredViewStore1 listener = ((dcn) this.target).listener;

                    if (listener != null) {
                        listener.notifyChanged();
                    }
                    return;
                }
            default:
                final StartupTimer2 incomplete = (StartupTimer2)this.target;
                StartupTimer2 incomplete2 = incomplete;
                // started becomes true exactly when the config holds a non-null value; otherwise
                // it takes the false that applied starts with.
                if (incomplete2.config.value != null)
                    applied = true;
                incomplete2.started = applied;
                return;
        }

    }
    /**
     * Every overload stores only the target and the type. The parameter type picks the overload
     * but does not check that the type matches the branch.
     */
    public SwitchRunnable2(WorkerTask delayedAction3, int type) {
        this.type = type;
        this.target = delayedAction3;
    }
    public SwitchRunnable2(PlaybackController delayedAction3, int type) {
        this.type = type;
        this.target = delayedAction3;
    }
    public SwitchRunnable2(DelayedAction delayedAction3, int type) {
        this.type = type;
        this.target = delayedAction3;
    }
    public SwitchRunnable2(NotificationHelper context2, int type) {
        this.type = type;
        this.target = context2;
    }

    public SwitchRunnable2(ConnectionHolder connectionFailureHandler, int type) {
        this.type = type;
        this.target = connectionFailureHandler;
    }
    public SwitchRunnable2(ConnectionFailureHandler connectionFailureHandler, int type) {
        this.type = type;
        this.target = connectionFailureHandler;
    }
    public SwitchRunnable2(HelpRequest helpRequest, int type) {
        this.type = type;
        this.target = helpRequest;
    }
    public SwitchRunnable2(ComponentStarter incomplete, int type) {
        this.type = type;
        this.target = incomplete;
    }
    public SwitchRunnable2(MeasurementHost measurementHost2, int type) {
        this.type = type;
        this.target = measurementHost2;
    }
    /**
     * The byte array is ignored and only makes this overload distinct from the two-argument one.
     */
    public SwitchRunnable2(MeasurementHost measurementHost2, int type, byte[] b) {
        this.type = type;
        this.target = measurementHost2;
    }
    public SwitchRunnable2(SessionState sessionState4, int type) {
        this.type = type;
        this.target = sessionState4;
    }
    public SwitchRunnable2(ServiceHolder serviceHolder, int type) {
        this.type = type;
        this.target = serviceHolder;
    }
    public SwitchRunnable2(ActivityEvent activityEvent3, int type) {
        this.type = type;
        this.target = activityEvent3;
    }
    public SwitchRunnable2(SessionOwner appEventTracker3, int type) {
        this.type = type;
        this.target = appEventTracker3;
    }
    public SwitchRunnable2(AdIdFetcher adIdFetcher, int type) {
        this.type = type;
        this.target = adIdFetcher;
    }
    public SwitchRunnable2(ResourceReader resourceReader, int type) {
        this.type = type;
        this.target = resourceReader;
    }
    public SwitchRunnable2(dcn listenerHolder, int type) {
        this.type = type;
        this.target = listenerHolder;
    }
    public SwitchRunnable2(StartupTimer2 startupTimer2, int type) {
        this.type = type;
        this.target = startupTimer2;
    }
    /**
     * The four byte arrays are ignored; this overload supplies the AnimationEndCallback target
     * that type 5 expects.
     */
    public SwitchRunnable2(AnimationEndCallback animationEndCallback, int type, byte[] b, byte[] b1, byte[] b2, byte[] b3) {
        this.type = type;
        this.target = animationEndCallback;
    }
}
