/*
 * Packages one of several small jobs as a Runnable so it can be posted to an executor or the main
 * thread; kind picks the job in run and payload is the object it works on. Each constructor
 * accepts one payload type, and run casts payload to the type its kind expects, so a kind paired
 * with the wrong payload fails with ClassCastException when run. Kinds 0 to 3 record one-time
 * startup timestamps, 8 and 9 carry a future's failure to the main thread, and 15 sweeps expired
 * scan endpoints.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import unnamed.PhenotypeSession.ScanClientFactory;
import unnamed.PhenotypeSession.ScanContext;
import unnamed.PhenotypeSession.ScanRequest;

/** Runs one of several small tasks, chosen by its kind, on its payload. */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 19 takes the default branch, which expects
     * a WifiConnectionReceiver.
     */
    private final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int flags = DrawListener.flags;
                Scheduler.checkMainThread();
                StartupTimer timer = (StartupTimer) this.payload;
                // A non-zero time means the first draw was already recorded, so later runs leave
                // it unchanged; 0 serves as not yet recorded.
                if (timer.metrics.firstDrawTime != 0L) {
                    return;
                }
                timer.metrics.firstDrawTime = SystemClock.elapsedRealtime();
                timer.metrics.marks.firstDraw = true;
                long l = timer.metrics.firstDrawTime;
                // On API 29 and up the time since process start is written to a trace counter and
                // then reset to 0, giving a single spike: a process started at 1200 ms elapsed
                // with a first draw at 2050 ms records 850.
                if (Build.VERSION.SDK_INT >= 29) {
                    Trace.setCounter("Primes-ttfdd-end-and-length-ms", l - android.os.Process.getStartElapsedRealtime());
                    Trace.setCounter("Primes-ttfdd-end-and-length-ms", 0L);
                }
                // The first draw ends the startup measurement, so the timer's lifecycle callbacks
                // are removed.
                timer.application.unregisterActivityLifecycleCallbacks(timer.callbacks);
                return;
            }
            // Same once-only pattern as kind 0 for the first pre-draw time, without trace counters
            // or unregistering.
            case 1: {
                int flags = DrawListener.flags;
                Scheduler.checkMainThread();
                StartupTimer timer = (StartupTimer) this.payload;
                if (timer.metrics.firstPreDrawTime != 0L) {
                    return;
                }
                timer.metrics.firstPreDrawTime = SystemClock.elapsedRealtime();
                timer.metrics.marks.firstPreDraw = true;
                return;
            }
            // Once-only record of the first start time.
            case 2: {
                Scheduler.checkMainThread();
                StartupTimer timer = (StartupTimer) this.payload;
                if (timer.metrics.firstStartTime != 0L) {
                    return;
                }
                timer.metrics.firstStartTime = SystemClock.elapsedRealtime();
                timer.metrics.marks.firstStart = true;
                return;
            }
            // Once-only record of the first resume time.
            case 3: {
                Scheduler.checkMainThread();
                StartupTimer timer = (StartupTimer) this.payload;
                if (timer.metrics.firstResumeTime != 0L) {
                    return;
                }
                timer.metrics.firstResumeTime = SystemClock.elapsedRealtime();
                timer.metrics.marks.firstResume = true;
                return;
            }
            // Finishing the PendingResult obtained from goAsync tells the system the broadcast has
            // been handled; a second finish on the same result throws IllegalStateException.
            case 4: {
                ((BroadcastReceiver.PendingResult) this.payload).finish();
                return;
            }
            case 5: {
                ((PhenotypeSession) this.payload).start();
                return;
            }
            case 6: {
                ((PhenotypeSession) this.payload).stop();
                return;
            }
            // Does nothing when sessionId is empty; otherwise sends a ScanRequest for the
            // session's requestKey and attaches a ResultCallback5 holding the session and the
            // future, run on the same executor when the future completes.
            case 7: {
                PhenotypeSession session = (PhenotypeSession) this.payload;
                if (!session.sessionId.equals("")) {
                    ScanContext context = session.context;
                    String requestKey = session.requestKey;
                    ListenableFuture listenableFuture = ScanClientFactory.get(context).request(new ScanRequest(requestKey), context.executor());
                    listenableFuture.addListener(new ResultCallback5(session, listenableFuture, 15), session.context.executor());
                    return;
                }
                return;
            }
            // payload must already be complete: Futures.getDone throws IllegalStateException for
            // an unfinished future and CancellationException for a cancelled one, neither caught
            // here. A successful result is discarded.
            case 8: {
                try {
                    Futures.getDone((Future) this.payload);
                    return;
                }
                catch (ExecutionException executionException) {
                    // The failure is not thrown on this thread; a kind 9 task rethrows it on the
                    // main thread so it surfaces there.
                    Scheduler.postOnMainThread(new TaskRunnable2(executionException, 9));
                    return;
                }
            }
            case 9: {
                // Wraps the original cause rather than the ExecutionException, so the stack shows
                // the underlying failure.
                throw new RuntimeException(((ExecutionException) this.payload).getCause());
            }
            case 10: {
                // Ends the process only when the flag reads true: killProcess on its own pid,
                // followed by System.exit(0).
                if (!(Boolean) ((FlagSupplier) this.payload).flag.get()) return;
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            }
            case 11: {
                BleConnection connection = (BleConnection) this.payload;
                if (connection.closed) {
                    return;
                }
                // retryCount is raised before the test, so starting from 0 the counts 1, 2, 3 and
                // 4 retry and the run that reaches 5 calls giveUp. A closed connection returns
                // without counting.
                if (++connection.retryCount < 5) {
                    connection.retry();
                    return;
                }
                connection.giveUp();
                return;
            }
            case 12: {
                BleScanListener bleScanListener = ((BleScanner) this.payload).listener;
                if (bleScanListener == null) return;
                bleScanListener.onScanStopped();
                return;
            }
            case 13: {
                // Scan mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY; the single filter limits
                // results to advertisements carrying BleScanner.SERVICE_UUID.
                ScanSettings settings = new ScanSettings.Builder().setScanMode(2).build();
                List<ScanFilter> arrayList = new ArrayList<>();
                arrayList.add(new ScanFilter.Builder().setServiceUuid(BleScanner.SERVICE_UUID).build());
                BleScanner scanner = (BleScanner) this.payload;
                // No scan starts when Bluetooth is off or scanCallback is null.
                if (!scanner.isBluetoothEnabled()) return;
                BluetoothAdapter adapter = scanner.bluetoothManager.getAdapter();
                if (scanner.scanCallback == null) return;
                adapter.getBluetoothLeScanner().startScan(arrayList, settings, scanner.scanCallback);
                return;
            }
            case 14: {
                ((WifiScanner) this.payload).startScanning();
                return;
            }
            case 15: {
                // The time is read once, so every entry in this sweep is judged against the same
                // instant.
                long l = System.currentTimeMillis();
                List list = null;
                EndpointScanner scanner = (EndpointScanner) this.payload;
                // Both collections are pruned under the lock on scanner.endpoints: the first drops
                // entries ExpiredFilter matches for l, the second drops entries that are stale or
                // expired and keeps their endpoints for notification.
                synchronized (scanner.endpoints) {
                    ((Collection) scanner.endpoints.first).removeIf(new ExpiredFilter(l));
                    Iterator iterator = ((List) scanner.endpoints.second).iterator();
                    while (iterator.hasNext()) {
                        ScanEntry entry = (ScanEntry) iterator.next();
                        if (!entry.stale && !entry.isExpired(l)) {
                            continue;
                        }
                        // The list is allocated only when something is removed, so a sweep that
                        // removes nothing skips the listener step.
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(entry.endpoint);
                        iterator.remove();
                    }
                }
                // Listeners are called after the lock is released, so callbacks run without it
                // held; each listener in the snapshot gets every collected endpoint through
                // onEndpointAdded, in removal order.
                if (list != null) {
                    List listeners = scanner.snapshotListeners();
                    if (listeners != null) {
                        int n4 = list.size();
                        for (int i = 0; i < n4; ++i) {
                            Endpoint2 endpoint2 = (Endpoint2) list.get(i);
                            Iterator iterator = listeners.iterator();
                            while (iterator.hasNext()) {
                                ((EndpointListener) iterator.next()).onEndpointAdded(endpoint2);
                            }
                        }
                    }
                }
                // Posted after TIMEOUT_MILLIS on every run, whether or not anything was removed.
                Scheduler.postDelayed(scanner.timeoutTask, EndpointScanner.TIMEOUT_MILLIS);
                return;
            }
            case 16: {
                int timeoutMillis = EndpointScanner.TIMEOUT_MILLIS;
                // payload is a list of EndpointListener; each gets onRefreshed in list order.
                Iterator iterator = ((List) this.payload).iterator();
                while (iterator.hasNext()) {
                    ((EndpointListener) iterator.next()).onRefreshed();
                }
                return;
            }
            case 17: {
                CastRouteProvider provider = (CastRouteProvider) this.payload;
                // Clears the scheduled time and task; discovery stops only if it was started and
                // the provider is not visible.
                provider.scheduledUntil = 0L;
                if (!provider.visible && provider.started) {
                    provider.stopDiscovery();
                }
                provider.scheduledTask = null;
                return;
            }
            case 18: {
                EvictedDevice device = (EvictedDevice) this.payload;
                CastRouteProvider provider = device.owner;
                // The device leaves the evicted set and routes are republished only while the
                // provider is started; connecting is cleared in either case.
                if (provider.started) {
                    provider.evictedDevices.remove(device.routeId);
                    device.owner.publishRoutes();
                }
                device.connecting = false;
                return;
            }
            case 19: {
                ((Closer) this.payload).close();
                return;
            }
            // Any unmatched kind lands here; payload is used both as a RegisteredReceiver to
            // unregister and as a WifiConnectionReceiver whose callback receives error code 0.
            default: {
                Object receiver = this.payload;
                ((RegisteredReceiver) receiver).unregister();
                BaseWifiConnector.notifyError(((WifiConnectionReceiver) receiver).callback, 0);
                return;
            }
        }
    }

    /**
     * Each constructor only stores kind and payload; nothing checks that n suits the payload type.
     */
    public TaskRunnable2(BroadcastReceiver.PendingResult pendingResult, int n) {
        this.kind = n;
        this.payload = pendingResult;
    }

    public TaskRunnable2(StartupTimer startupTimer, int n) {
        this.kind = n;
        this.payload = startupTimer;
    }

    public TaskRunnable2(PhenotypeSession scanSession, int n) {
        this.kind = n;
        this.payload = scanSession;
    }

    public TaskRunnable2(final FlagSupplier flagSupplier, final int n) {
        this.kind = n;
        this.payload = flagSupplier;
    }

    public TaskRunnable2(final BleConnection payload, final int n) {
        this.kind = n;
        this.payload = payload;
    }

    public TaskRunnable2(final BleScanner payload, final int n) {
        this.kind = n;
        this.payload = payload;
    }

    public TaskRunnable2(final WifiScanner payload, final int n) {
        this.kind = n;
        this.payload = payload;
    }

    public TaskRunnable2(final EndpointScanner payload, final int n) {
        this.kind = n;
        this.payload = payload;
    }

    public TaskRunnable2(EvictedDevice payload, int n) {
        this.kind = n;
        this.payload = payload;
    }

    public TaskRunnable2(CastRouteProvider object, int n) {
        this.kind = n;
        this.payload = object;
    }

    public TaskRunnable2(Closer closer, int n) {
        this.kind = n;
        this.payload = closer;
    }

    public TaskRunnable2(WifiConnectionReceiver wifiConnectionReceiver, int n) {
        this.kind = n;
        this.payload = wifiConnectionReceiver;
    }

    public TaskRunnable2(ListenableFuture listenableTask, int n) {
        this.kind = n;
        this.payload = listenableTask;
    }

    public TaskRunnable2(List list, int n) {
        this.kind = n;
        this.payload = list;
    }

    /**
     * Used by kind 8 to build the kind 9 task.
     */
    public TaskRunnable2(ExecutionException executionException, int n) {
        this.kind = n;
        this.payload = executionException;
    }
}
