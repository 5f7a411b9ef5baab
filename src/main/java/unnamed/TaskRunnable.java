/*
 * Packs many small deferred actions into one Runnable that callers post to handlers and executors.
 * Each constructor stores a target object and a kind number. Constructors for support-library
 * widgets also set supportGroup, and run() then dispatches to runSupport(), where the same numbers
 * mean different actions. In both switches each case casts target to the type it expects, so a
 * kind paired with the wrong constructor throws ClassCastException when it runs. Some cases repost
 * this same instance to repeat, and each switch's default branch handles any kind it does not
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.airbnb.lottie.LottieComposition;
import com.google.android.gms.common.Feature;
import com.google.android.gms.analytics.internal.AnalyticsBackend;
import com.google.android.gms.analytics.internal.AnalyticsBackendHolder;
import com.google.android.gms.analytics.internal.AnalyticsDelayedTask;
import com.google.android.gms.analytics.internal.AnalyticsManifestChecks;
import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskRunnable implements Runnable {
	// Selects which deferred action run() performs on target.
    private final int kind;
    /**
     * Object given to the constructor; the case chosen by kind and supportGroup decides what it is
     * cast to.
     */
    public final Object target;
    private boolean supportGroup; // set by the support-library constructors; run() then takes runSupport()

    @Override
    public void run() {
        // Support-library targets reuse kind numbers 0 to 19 with unrelated meanings, so this
        // check must come before the first switch.
        if (supportGroup) {
            runSupport();
            return;
        }
        switch (this.kind) {
            // Scan fragment timeout: stopping with rescan true logs the round, notifies listeners
            // and starts the next one.
            case 0:
                ((MembersInjectorOne) this.target).stopScan(true);
                return;
            // Reloads the page's URL with the shared headers map.
            case 1: {
                BrowserFragment page = ((BrowserWebClient) this.target).owner;
                page.webView.loadUrl(page.url, BrowserFragment.headers);
                return;
            }
            // Auto-advance that FragmentComponentG posts 2000 ms after both of its progress flags
            // are set.
            case 2:
                ((AbstractPageFragment) this.target).onBackAction();
                return;
            // Second half of the progress page's completion gate; initContextWrapper finishes only
            // if onStepComplete has already run.
            case 3: {
                FragmentComponentG fragment = (FragmentComponentG) this.target;
                fragment.minimumConnectingTimePassed = true;
                fragment.initContextWrapper();
                return;
            }
            // Repeats while the timeout's handler is non-null. Each run makes the current
            // connection active, calls onClose on it with an ActionCallback of kind 4 and reposts
            // itself after delayMillis. Nulling the handler ends the cycle after the current run.
            case 4: {
                if (((CancellableTimeout) this.target).handler != null) {
                    DeviceSetupFragment2 setupFragment = ((CancellableTimeout) this.target).listener;
                    BrightnessControl connection = setupFragment.getConnection();
                    setupFragment.setActiveConnection(connection);
                    connection.onClose(new ActionCallback(setupFragment, 4));
                    ((CancellableTimeout) this.target).handler.postDelayed(this, ((CancellableTimeout) this.target).delayMillis);
                    return;
                }
                return;
            }
            case 5: {
                WifiConnectionHelperViewModel viewModel = (WifiConnectionHelperViewModel) this.target;
                // timeoutPending is cleared before updateWifiState(false) runs.
                viewModel.timeoutPending = false;
                viewModel.updateWifiState(false);
                return;
            }
            // Does nothing once the setup state has no host. Otherwise it marks the list as
            // refreshing, starts a Wi-Fi scan and calls onMessage with a kind 4 SetupCallback.
            case 6: {
                WifiNetworkListFragment listFragment = (WifiNetworkListFragment) this.target;
                PageHost pageHost = listFragment.setupState.host;
                if (pageHost != null) {
                    listFragment.isRefreshing = true;
                    DeviceSetupFragment2 setupFragment = pageHost.getPageInfo();
                    BrightnessControl connection = setupFragment.getConnection();
                    setupFragment.setActiveConnection(connection);
                    setupFragment.wifiManager.startScan();
                    connection.onMessage(null, new SetupCallback(setupFragment, 4));
                    return;
                }
                return;
            }
            case 7: {
                DeviceSetupFragment2 setupFragment = (DeviceSetupFragment2) this.target;
                BrightnessControl connection = setupFragment.getConnection();
                // BLE connections skip onResume and fetch the device id instead. A null
                // networkName leaves any earlier appDeviceInfo in place.
                if (connection instanceof BleSetupConnection) {
                    DeviceInfo deviceInfo = setupFragment.deviceConfiguration;
                    String networkName = deviceInfo.networkName;
                    if (networkName != null) {
                        // A new ConfigData replaces the old one, copying the name and id from the
                        // stored configuration.
                        setupFragment.appDeviceInfo = new ConfigData();
                        setupFragment.appDeviceInfo.networkName = networkName;
                        setupFragment.appDeviceInfo.networkId = deviceInfo.networkId;
                    }
                    setupFragment.fetchAppDeviceId(null);
                    return;
                }
                // Other connection types resume and report through a kind 3 SetupCallback.
                connection.onResume(new SetupCallback(setupFragment, 3));
                return;
            }
            // Finishes the connection watcher if the setup fragment still holds one.
            case 8: {
                ConnectionWatcher watcher = ((DeviceSetupFragment2) ((PairingCallback) this.target).context).connectionWatcher;
                if (watcher != null) {
                    watcher.finish();
                    return;
                }
                return;
            }
            // Same repeating pattern as kind 4: calls onClose on the task's session with an empty
            // callback every timeoutMillis until the handler is nulled.
            case 9: {
                HandlerTask task = (HandlerTask) this.target;
                Handler handler = task.handler;
                if (handler != null) {
                    BrightnessControl session = task.session;
                    session.onClose(new VoidCallback());
                    handler.postDelayed(this, ((HandlerTask) this.target).timeoutMillis);
                    return;
                }
                return;
            }
            // Lets the current clip end instead of looping and flags a stop, so kind 11 then
            // cancels instead of playing the next entry.
            case 10: {
                ViewTransition transition = (ViewTransition) this.target;
                transition.animationView.loop(false);
                transition.stopRequested = true;
                return;
            }
            case 11: {
                // Plays the next queued animation unless a stop was requested.
                ViewTransition transition = (ViewTransition) this.target;
                if (transition.stopRequested) {
                    transition.animationView.cancelAnimation();
                } else if (!transition.queue.isEmpty()) {
                    // Entries are taken from the front, so the queue plays in insertion order.
                    QueuedAnimation next = (QueuedAnimation) transition.queue.remove(0);
                    boolean looping = next.looping;
                    ImageView imageView = transition.imageView;
                    if (imageView != null) {
                        int imageRes = next.imageRes;
                        if (imageRes != 0) {
                            imageView.setImageResource(imageRes);
                        } else {
                            imageView.setImageResource(0);
                        }
                    }
                    // A preloaded composition takes priority over the raw animation resource.
                    LottieComposition composition = next.composition;
                    if (composition != null) {
                        transition.animationView.setComposition(composition);
                    } else {
                        transition.animationView.setAnimation(next.animationRes);
                    }
                    // Looping entries get repeat count -1, which repeats indefinitely, and others
                    // get 0, which plays once. Progress is reset to the start before playing.
                    transition.animationView.setRepeatCount(true != looping ? 0 : -1);
                    transition.animationView.setProgress(0.0f);
                    transition.animationView.playAnimation();
                }
                // Reset on both paths, so one stop request cancels only one step.
                transition.stopRequested = false;
                return;
            }
            // Repeat count 0 lets the current loop finish its pass and then stop.
            case 12:
                ((ViewTransition) this.target).animationView.setRepeatCount(0);
                return;
            case 13:
                ((BaseWizardActivity) this.target).goToPreviousPage();
                return;
            // Kinds 14 and 15 act on the backend held by the holder: 14 starts it, and 15
            // dispatches locally stored hits with a null argument.
            case 14:
                ((AnalyticsBackendHolder) this.target).backend.start();
                return;
            case 15:
                ((AnalyticsBackendHolder) this.target).backend.dispatchLocalHits(null);
                return;
            case 16: {
                // Checks the manifest setup before analytics starts dispatching.
                Object analytics = this.target;
                ((AnalyticsBackend) analytics).checkInitialized();
                AnalyticsBackend component = (AnalyticsBackend) analytics;
                component.checkInitialized();
                AnalyticsManifestChecks.checkWorkerThread();
                Context context = component.getContext();
                // The receiver check takes priority, so a disabled service is reported here only
                // when the receiver is enabled; the service is checked again further down.
                if (!AnalyticsManifestChecks.isReceiverEnabled(context)) {
                    component.warn("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.");
                } else if (!AnalyticsManifestChecks.isServiceEnabled(context)) {
                    component.error("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.");
                }
                AnalyticsManifestChecks.checkPackage(context);
                Boolean cached = AnalyticsManifestChecks.campaignReceiverEnabled;
                boolean receiverEnabled;
                // The receiver lookup runs once, and later runs reuse the cached value.
                if (cached != null) {
                    receiverEnabled = cached;
                } else {
                    receiverEnabled = AnalyticsManifestChecks.isReceiverEnabled(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
                    AnalyticsManifestChecks.campaignReceiverEnabled = receiverEnabled;
                }
                if (!receiverEnabled) {
                    component.warn("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.");
                }
                component.startDispatchMonitor();
                AnalyticsBackend backend = (AnalyticsBackend) analytics;
                // A missing ACCESS_NETWORK_STATE or INTERNET permission each disables the backend,
                // and both errors can be reported in one pass. start() still runs at the end
                // either way.
                if (!backend.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    component.error("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    backend.disable();
                }
                if (!backend.hasPermission("android.permission.INTERNET")) {
                    component.error("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    backend.disable();
                }
                if (AnalyticsManifestChecks.isServiceEnabled(component.getContext())) {
                    component.verbose("AnalyticsService registered in the app manifest and enabled");
                } else {
                    component.checkInitialized();
                    component.warn("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
                }
                // The local store is opened only when the backend has not started and the store is
                // not already open.
                if (!backend.started) {
                    component.checkInitialized();
                    if (!backend.isLocalStoreOpen()) {
                        backend.openLocalStore();
                    }
                }
                backend.start();
                return;
            }
            case 17:
                // On the main thread the task hands itself to the executor and returns, so the
                // work below runs on an executor thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ((AnalyticsDelayedTask) this.target).executor.execute(this);
                    return;
                }
                // isScheduled() is read before scheduledTime is zeroed, so the decision to run reflects the state
                // before the reset.
                boolean e = ((AnalyticsDelayedTask) this.target).isScheduled();
                ((AnalyticsDelayedTask) this.target).scheduledTime = 0;
                if (e) {
                    ((AnalyticsDelayedTask) this.target).run();
                    return;
                }
                return;
            // Logs the pending event, converted, with code 223 when one exists; onFlushed runs
            // either way, including when nothing was pending.
            case 18: {
                PendingEventLogger eventLogger = (PendingEventLogger) this.target;
                PendingEvent pending = eventLogger.pending;
                if (pending != null) {
                    ((PendingEventLogger) this.target).logger.log((LogEvent) eventLogger.converter.convert(pending), 223);
                }
                eventLogger.onFlushed();
                return;
            }
            case 19: {
                FeatureUsageReporter reporter = (FeatureUsageReporter) this.target;
                // Nothing is reported while no feature has been used.
                if (!reporter.usedFeatures.isEmpty()) {
                    // Reports once a day while the used features change, otherwise every two days.
                    long interval = true != reporter.reportedFeatures.equals(reporter.usedFeatures) ? 86400000 : 172800000;
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastReportTime = reporter.lastReportTime;
                    // Example: with unchanged features the interval is 172800000 ms, so a report
                    // made 100000000 ms ago is not repeated yet. A lastReportTime of 0 always
                    // reports at once.
                    if (lastReportTime == 0 || currentTimeMillis - lastReportTime >= interval) {
                        // The client message carries reporterName and clientId, and each field
                        // sets its own presence bit. Each getClass() call throws
                        // NullPointerException on a null value before that value is stored.
                        ProtoBuilder clientBuilder = FeatureUsageClient.DEFAULT_INSTANCE.createBuilder();
                        String reporterName = FeatureUsageReporter.REPORTER_NAME;
                        clientBuilder.copyOnWrite();
                        FeatureUsageClient clientForName = (FeatureUsageClient) clientBuilder.instance;
                        reporterName.getClass();
                        clientForName.bitField0 |= 2;
                        clientForName.reporterName = reporterName;
                        String clientId = reporter.clientId;
                        clientBuilder.copyOnWrite();
                        FeatureUsageClient clientForId = (FeatureUsageClient) clientBuilder.instance;
                        clientId.getClass();
                        clientForId.bitField0 |= 1;
                        clientForId.clientId = clientId;
                        FeatureUsageClient client = (FeatureUsageClient) clientBuilder.build();
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(reporter.usedFeatures);
                        // The feature list is replaced with a mutable copy when the current one
                        // cannot be modified, then filled with each feature's numeric value.
                        ProtoBuilder reportBuilder = FeatureUsageReport.DEFAULT_INSTANCE.createBuilder();
                        reportBuilder.copyOnWrite();
                        FeatureUsageReport reportForFeatures = (FeatureUsageReport) reportBuilder.instance;
                        ProtoList features = reportForFeatures.features;
                        if (!features.isModifiable()) {
                            reportForFeatures.features = ProtoMessage.mutableCopy(features);
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            reportForFeatures.features.add(Long.valueOf(((Feature) it.next()).value));
                        }
                        reportBuilder.copyOnWrite();
                        FeatureUsageReport reportForClient = (FeatureUsageReport) reportBuilder.instance;
                        client.getClass();
                        reportForClient.client = client;
                        reportForClient.bitField0 |= 1;
                        FeatureUsageReport report = (FeatureUsageReport) reportBuilder.build();
                        // The report is wrapped in a LogEvent, which is logged with code 243.
                        ProtoBuilder eventBuilder = LogEvent.DEFAULT_INSTANCE.createBuilder();
                        eventBuilder.copyOnWrite();
                        LogEvent eventInstance = (LogEvent) eventBuilder.instance;
                        report.getClass();
                        eventInstance.featureUsageReport = report;
                        eventInstance.bitField0 |= 0x400000;
                        LogEvent logEvent = (LogEvent) eventBuilder.build();
                        reporter.logger.log(logEvent, 243);
                        SharedPreferences.Editor edit = reporter.preferences.edit();
                        // Runs only when the reported set changed. The reported set is replaced
                        // with the used set, and each feature's stored timestamp moves from
                        // timestampKey(...) to the reported_feature key. Zero timestamps are
                        // dropped, and identical keys are left alone.
                        if (!reporter.reportedFeatures.equals(reporter.usedFeatures)) {
                            reporter.reportedFeatures.clear();
                            reporter.reportedFeatures.addAll(reporter.usedFeatures);
                            Iterator reportedIterator = reporter.reportedFeatures.iterator();
                            while (reportedIterator.hasNext()) {
                                String featureKey = FeatureUsageReporter.featureKey((Feature) reportedIterator.next());
                                String oldKey = reporter.timestampKey(featureKey);
                                String newKey = FeatureUsageReporter.concat("feature_usage_timestamp_reported_feature_", featureKey);
                                if (!TextUtils.equals(oldKey, newKey)) {
                                    long timestamp = reporter.preferences.getLong(oldKey, 0);
                                    edit.remove(oldKey);
                                    if (timestamp != 0) {
                                        edit.putLong(newKey, timestamp);
                                    }
                                }
                            }
                        }
                        // The time is kept in memory and written with apply(), which saves
                        // asynchronously, so the next interval check counts from now.
                        reporter.lastReportTime = currentTimeMillis;
                        edit.putLong("feature_usage_last_report_time", currentTimeMillis).apply();
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other kind calls dispatch() on the target.
            default:
                ((LogDispatcher) this.target).dispatch();
                return;
        }
    }

	/**
	 * Handles targets from the constructors that set supportGroup; kind selects a fixed sequence
	 * of calls on the target's members.
	 */
	private void runSupport() {
		switch (kind) {
		case 0:
			((DialogHost) target).ad(true);
			break;
		case 1:
			// Ends the view transition of c on b before calling d.b().
			TransitionHolder holder = (TransitionHolder) target;
			holder.b.endViewTransition(holder.c);
			((TransitionHolder) target).d.b();
			break;
		case 2:
			// Bits 1 and 4096 of F each trigger their own B call, with 0 and with 108, and both
			// can fire in one run. E and F are then cleared, so the same bits are not handled
			// again.
			if ((((PopupWindowHelper) target).F & 1) != 0) {
				((PopupWindowHelper) target).B(0);
			}
			if ((((PopupWindowHelper) target).F & 4096) != 0) {
				((PopupWindowHelper) target).B(108);
			}
			((PopupWindowHelper) target).E = false;
			((PopupWindowHelper) target).F = 0;
			break;
		// Shows popup o over n with gravity 55 and offset 0,0, then calls C. When J() is true, n
		// fades from alpha 0 to 1 through an animator kept in I. Otherwise n gets alpha 1 and
		// visibility 0 at once.
		case 3:
			((PopupWindowHelper) target).o.showAtLocation(
					((PopupWindowHelper) target).n, 55, 0, 0);
			((PopupWindowHelper) target).C();
			if (((PopupWindowHelper) target).J()) {
				((PopupWindowHelper) target).n.setAlpha(0f);
				PopupWindowHelper helper = (PopupWindowHelper) target;
				ViewPropertyAnimatorCompat animator = ViewCompat
						.as(((PopupWindowHelper) target).n);
				animator.m(1f);
				helper.I = animator;
				((PopupWindowHelper) target).I.o(new FadeInListener(this, null));
			} else {
				((PopupWindowHelper) target).n.setAlpha(1f);
				((PopupWindowHelper) target).n.setVisibility(0);
			}
			break;
		// The menu is cleared and refilled through onCreatePanelMenu and onPreparePanel on b; if
		// either returns false, it is cleared again and left empty. When the menu is a
		// MenuBuilder, s() and r() bracket the work, with r() in a finally block so it runs even
		// if a callback throws.
		case 4:
			Object host = target;
			MenuBuilder localMenuBuilder = null;
			Menu menu = ((PanelHost) host).z();
			if ((menu instanceof MenuBuilder)) {
				localMenuBuilder = (MenuBuilder) menu;
			}

			if (localMenuBuilder != null) {
				localMenuBuilder.s();
			}
			try {
				menu.clear();
				if (!((PanelHost) host).b.onCreatePanelMenu(0, menu)
						|| !((PanelHost) host).b.onPreparePanel(0, null, menu)) {
					menu.clear();
				}
			} finally {
				if (localMenuBuilder != null) {
					localMenuBuilder.r();
				}
			}
			break;
		// Calls g(true), then invalidates the drawable so that it redraws.
		case 5:
			((DrawableWrapper) target).g(true);
			((DrawableWrapper) target).invalidateSelf();
			break;
		// Kinds 6 and 7 both call b() first, then animate c to translation 0 or to minus its own
		// height, for example -56 for a height of 56 px. The animator is kept in i with listener
		// j.
		case 6:
			((ActionBarOverlayLayout) target).b();
			((ActionBarOverlayLayout) target).i = ((ActionBarOverlayLayout) target).c
					.animate().translationY(0f)
					.setListener(((ActionBarOverlayLayout) target).j);
			break;
		case 7:
			((ActionBarOverlayLayout) target).b();
			((ActionBarOverlayLayout) target).i = ((ActionBarOverlayLayout) target).c
					.animate()
					.translationY(
							-((ActionBarOverlayLayout) target).c.getHeight())
					.setListener(((ActionBarOverlayLayout) target).j);
			break;
		// Clears b, then refreshes the drawable state so the change takes effect.
		case 8:
			((ListPopupView) target).b = null;
			((ListPopupView) target).drawableStateChanged();
			break;
		case 9:
			// State 1 cancels p and falls through into state 2. Both then move to state 3 and
			// animate p from its current value to 0 over 500 ms. Any other state does nothing, and
			// p must produce Float values for the cast.
			switch (((SwipeAnimator) target).q) {
			case 1:
				((SwipeAnimator) target).p.cancel();
			case 2:
				((SwipeAnimator) target).q = 3;
				((SwipeAnimator) target).p.setFloatValues(
						((Float) ((SwipeAnimator) target).p.getAnimatedValue())
								.floatValue(), 0f);
				((SwipeAnimator) target).p.setDuration(500L);
				((SwipeAnimator) target).p.start();
				break;
			}
			break;
		case 10:
			// Stops the parent from intercepting the current touch sequence, if the view has a
			// parent.
			ViewParent localViewParent = ((TouchListener) target).c.getParent();
			if (localViewParent != null) {
				localViewParent.requestDisallowInterceptTouchEvent(true);
			}
			break;
		case 11:
			TouchListener listener = (TouchListener) target;
			listener.d();
			View view = listener.c;
			// Acts only for an enabled view that is not long-clickable, and only when b() returns
			// true. The parent stops intercepting, the view receives a synthetic event with action
			// 3 at the current uptime, the event is recycled and d is set.
			if ((view.isEnabled()) && (!view.isLongClickable())
					&& (listener.b())) {
				view.getParent().requestDisallowInterceptTouchEvent(true);
				long l = SystemClock.uptimeMillis();
				MotionEvent localMotionEvent = MotionEvent.obtain(l, l, 3, 0f,
						0f, 0);
				view.onTouchEvent(localMotionEvent);
				localMotionEvent.recycle();
				listener.d = true;
			}
			break;
		case 12:
			((DropdownPopup) target).q();
			break;
		case 13:
			ListPopupView popupList = ((DropdownPopup) target).e;
			// Acts only when e exists, ViewCompat.ag(e) holds and e has more items than child
			// views. With at most k children, p's input method mode becomes 2 and s() runs.
			// Example: 20 items, 5 children and k = 6 pass both tests.
			if ((popupList != null) && (ViewCompat.ag(popupList))
					&& (((DropdownPopup) target).e.getCount() > ((DropdownPopup) target).e
							.getChildCount())) {
				int i = ((DropdownPopup) target).e.getChildCount();
				if (i <= ((DropdownPopup) target).k) {
					((DropdownPopup) target).p.setInputMethodMode(2);
					((DropdownPopup) target).s();
				}
			}
			break;
		case 14:
			// Requires s to be set and no layout request pending. Then it calls requestLayout when
			// q is false, only sets t when u is true, and otherwise calls r().
			if ((((RecyclerView) target).s)
					&& (!((RecyclerView) target).isLayoutRequested())) {
				if (!((RecyclerView) target).q) {
					((RecyclerView) target).requestLayout();
				} else if (((RecyclerView) target).u) {
					((RecyclerView) target).t = true;
				} else {
					((RecyclerView) target).r();
				}
			}
			break;
		case 15:
			// C.e() runs only when C is set; K is cleared either way.
			if (((RecyclerView) target).C != null) {
				((RecyclerView) target).C.e();
			}
			((RecyclerView) target).K = false;
			break;
		case 16:
			((StaggeredGridLayoutManager) target).H();
			break;
		case 17:
			((Toolbar) target).u();
			break;
		case 18:
			((CollapsibleHost) target).a();
			break;
		case 19:
			((CollapsibleHost) target).c(false);
			break;
		default:
			try {
				FragmentManagerHelper.n((FragmentManagerHelper) target);
			} catch (IllegalStateException localIllegalStateException) {
				// Only the state-loss failure is ignored; anything else is rethrown.
				if (!TextUtils
						.equals(localIllegalStateException.getMessage(),
								"Can not perform this action after onSaveInstanceState")) {
					throw localIllegalStateException;
				}
			}
		}
	}

    /**
     * Constructors before the support group store kind and target and leave supportGroup false, so
     * run() uses the first switch.
     */
    public TaskRunnable(BrowserWebClient callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    public TaskRunnable(MembersInjectorOne scanFragment, int i) {
        this.kind = i;
        this.target = scanFragment;
    }

    public TaskRunnable(FragmentComponentG progressFragment, int i) {
        this.kind = i;
        this.target = progressFragment;
    }

    public TaskRunnable(CancellableTimeout timeout, int i) {
        this.kind = i;
        this.target = timeout;
    }

    public TaskRunnable(WifiNetworkListFragment listFragment, int i) {
        this.kind = i;
        this.target = listFragment;
    }

    public TaskRunnable(PairingCallback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    public TaskRunnable(DeviceSetupFragment2 setupFragment, int i) {
        this.kind = i;
        this.target = setupFragment;
    }

    public TaskRunnable(HandlerTask task, int i) {
        this.kind = i;
        this.target = task;
    }

    public TaskRunnable(ViewTransition transition, int i) {
        this.kind = i;
        this.target = transition;
    }

    public TaskRunnable(BaseWizardActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    public TaskRunnable(AnalyticsBackendHolder analytics, int i) {
        this.kind = i;
        this.target = analytics;
    }

    public TaskRunnable(AnalyticsBackend analytics, int i) {
        this.kind = i;
        this.target = analytics;
    }

    public TaskRunnable(AnalyticsDelayedTask analytics, int i) {
        this.kind = i;
        this.target = analytics;
    }

    public TaskRunnable(PendingEventLogger eventLogger, int i) {
        this.kind = i;
        this.target = eventLogger;
    }

    public TaskRunnable(FeatureUsageReporter reporter, int i) {
        this.kind = i;
        this.target = reporter;
    }

    public TaskRunnable(LogDispatcher dispatcher, int i) {
        this.kind = i;
        this.target = dispatcher;
    }

    public TaskRunnable(WifiConnectionHelperViewModel viewModel, int i) {
        this.kind = i;
        this.target = viewModel;
    }

	/**
	 * From here on each constructor also sets supportGroup, which routes run() to runSupport().
	 */
	public TaskRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
		kind = i;
		target = actionBarOverlayLayout;
		supportGroup = true;
	}

	public TaskRunnable(RecyclerView recyclerView, int i) {
		kind = i;
		target = recyclerView;
		supportGroup = true;
	}

	public TaskRunnable(StaggeredGridLayoutManager staggeredGridLayoutManager,
			int i) {
		kind = i;
		target = staggeredGridLayoutManager;
		supportGroup = true;
	}

	public TaskRunnable(Toolbar toolbar, int i) {
		kind = i;
		target = toolbar;
		supportGroup = true;
	}

	public TaskRunnable(TransitionHolder holder, int i) {
		kind = i;
		target = holder;
		supportGroup = true;
	}

	public TaskRunnable(DialogHost dialogHost, int i) {
		kind = i;
		target = dialogHost;
		supportGroup = true;
	}

	public TaskRunnable(PopupWindowHelper popupWindowHelper, int i) {
		kind = i;
		target = popupWindowHelper;
		supportGroup = true;
	}

	public TaskRunnable(PanelHost panelHost, int i) {
		kind = i;
		target = panelHost;
		supportGroup = true;
	}

	public TaskRunnable(DrawableWrapper drawableWrapper, int i) {
		kind = i;
		target = drawableWrapper;
		supportGroup = true;
	}

	public TaskRunnable(ListPopupView listPopupView, int i) {
		kind = i;
		target = listPopupView;
		supportGroup = true;
	}

	public TaskRunnable(SwipeAnimator swipeAnimator, int i) {
		kind = i;
		target = swipeAnimator;
		supportGroup = true;
	}

	public TaskRunnable(TouchListener touchListener, int i) {
		kind = i;
		target = touchListener;
		supportGroup = true;
	}

	public TaskRunnable(DropdownPopup dropdownPopup, int i) {
		kind = i;
		target = dropdownPopup;
		supportGroup = true;
	}

	public TaskRunnable(CollapsibleHost collapsibleContainer, int i) {
		kind = i;
		target = collapsibleContainer;
		supportGroup = true;
	}

	public TaskRunnable(FragmentManagerHelper fragmentManagerHelper, int i) {
		kind = i;
		target = fragmentManagerHelper;
		supportGroup = true;
	}
}
