/*
 * Page that waits for the phone to reach the device's Wi-Fi network and offers the system Wi-Fi
 * settings. On first creation the device name becomes the view model's targetSsid, and the page
 * observes the view model's result while an animation plays. Each resume registers a Wi-Fi network
 * callback, unless one is already registered or the target is already reached; in that case
 * SUCCESS is published directly. Each pause unregisters the callback. A request with code 1 ends
 * the whole flow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;

public final class WifiConnectionFragment2 extends InjectedFragmentBaseG {
    private final Lazy viewModel4;
    private DimensionListener activityCallbacks;
    private AnimationController loadingController;

    public WifiConnectionFragment2() {
        ValueSupplier ownerProducer = new ValueSupplier(this, 4);
        // The view model is created on the first getValue(); the middle argument supplies its
        // store and the last its factory.
        viewModel4 = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(WifiConnectionHelperViewModel.class), new ValueSupplier(ownerProducer, 5), new ValueSupplier(this, 1));
    }

    private final WifiConnectionHelperViewModel getViewModel() {
        return (WifiConnectionHelperViewModel) viewModel4.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() turns a null inflater into a NullPointerException.
        inflater.getClass();
        View view = inflater.inflate(2131558650, container, false);
        view.getClass();
        return view;
    }

    @Override
    public final void onDestroy() {
        AnimationController animationController = loadingController;
        if (animationController == null) {
            animationController = null;
        }
        animationController.pause();
        super.onDestroy();
    }

    @Override
    protected final Optional createEvent() {
        return Optional.empty();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WifiConnectionHelperViewModel model = getViewModel();
        // The flag prevents a second registration across repeated resumes.
        if (!model.networkCallbackRegistered) {
            // When already on the target, SUCCESS is published and no callback is registered.
            if (model.isConnectedToTarget(null)) {
                model.mutableResult.setValue(ConnectionResult2.SUCCESS);
                return;
            }
            // The flag is set before registering, so this branch runs only once until the flag is
            // cleared.
            model.networkCallbackRegistered = true;
            // Transport type 1 is NetworkCapabilities.TRANSPORT_WIFI, so only Wi-Fi networks match
            // the request.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(1).build();
            // API 31+ registers the lazily created callback
            if (Build.VERSION.SDK_INT >= 31) {
                Object callback = model.getNetworkCallback();
                model.connectivityManager.registerNetworkCallback(request, (ConnectivityManager.NetworkCallback) callback);
                return;
            }
            // Below API 31 the legacy callback is registered instead.
            model.connectivityManager.registerNetworkCallback(request, model.getLegacyNetworkCallback());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        PageHost pageHost = getPageHost();
        pageHost.setPrimaryButtonText(getString(2131951818));
        pageHost.setSecondaryButtonText(null);
        pageHost.setNavigationState(Visibility.VISIBLE);
        // Observing with the view's lifecycle owner detaches the observer when the view is
        // destroyed.
        getViewModel().result.observe(getViewLifecycleOwner(), new StateObserver(this, 3));
        AnimationSequenceBuilder builder = AnimationSequence.builder(2131886168);
        // The animation uses a fixed 1080 by 1080 dp frame.
        builder.setWidthDp(1080);
        builder.setHeightDp(1080);
        builder.setMainLoops(false);
        AnimationSequence sequence = builder.build();
        loadingController = new AnimationController(sequence);
        HomeTemplate homeTemplate = (HomeTemplate) view;
        AnimationController animationController = loadingController;
        if (animationController == null) {
            animationController = null;
        }
        homeTemplate.setContent(animationController);
        AnimationController animationController2 = loadingController;
        if (animationController2 == null) {
            animationController2 = null;
        }
        animationController2.playMain();
        String deviceName = getPageHost().getDeviceName();
        // A missing device name becomes the empty string.
        if (deviceName == null) {
            deviceName = "";
        }
        // This happens only on first creation; after recreation the view model keeps its current
        // targetSsid.
        if (savedInstanceState == null) {
            getViewModel().targetSsid = deviceName;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Counterpart of the registration made in onResume().
        getViewModel().unregisterNetworkCallback();
    }

    @Override
    protected final Optional createEventForRequest(int i) {
        // Any other request code returns no event.
        if (i != 1) {
            return Optional.empty();
        }
        getPageHost().finishFlow();
        return Optional.of(NavigationAction.EXIT);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement DimensionListener, or this cast throws
        // ClassCastException.
        activityCallbacks = (DimensionListener) context;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The help text is set again on each start.
        getPageHost().setHelpText(getString(2131952554));
    }

    @Override
    public final void onStop() {
        super.onStop();
        getPageHost().showStatus();
    }

    @Override
    protected final Optional createNextEvent() {
        getPageHost().clearStatus();
        // Next clears the status shown in onStop() and sends the user to the system Wi-Fi settings.
        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        return Optional.empty();
    }

    @Override
    public final int getIndex() {
        ScriptEnvironment eventLogger = this.eventLogger;
        // Each call logs event 630 with value 0 and passes (1, 2) to the listener before returning
        // 1, so every call has these side effects.
        SetupEvent event = messageFactory.newEvent(630);
        event.setValue(0);
        eventLogger.logTimedEvent(event);
        DimensionListener dimensionListener = activityCallbacks;
        if (dimensionListener == null) {
            dimensionListener = null;
        }
        dimensionListener.onDimensionsChanged(1, 2);
        return 1;
    }

    @Override
    public final void clearIndex() {
    }
}
