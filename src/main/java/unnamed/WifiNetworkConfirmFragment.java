/*
 * Page asking the user to confirm the network passed in the "network" argument. onCreate obtains
 * the view model through the injected factory and reads that argument. onViewCreated adds a UI
 * freezer child once, shows the SSID over an animation and observes the view model's result. On
 * first creation, it freezes the UI and starts a cast request with the quoted SSID and password,
 * but only for an open network with a cast receiver available and auto-connect not skipped. Next
 * keeps the network selected and Back clears it; both log the answer and advance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;
import com.google.android.gms.cast.firstparty.CastReceiver;

import java.util.Optional;

public final class WifiNetworkConfirmFragment extends InjectedPreferenceBaseH {
    public AmbientSample network;
    public ViewModelProvider.Factory castClient;
    private WifiNetworkPasswordViewModel freezerController;
    private void logConfirmation(boolean z) {
        ScriptEnvironment eventLogger = this.eventLogger;
        SetupEvent event = messageFactory.newEvent(1037);
        event.setupExtension = getPageHost().getLogSession();
        // The value is inverted: a confirmation logs 0 and a rejection logs 1.
        event.setValue(!z ? 1 : 0);
        // Unlike the other pages, this sends the built event through logProto.
        eventLogger.logProto(event.build());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558693, container, false);
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_CONFIRM_CURRENT_WIFI);
    }

    public final UiFreezerFragment initContextWrapper() {
        // Returns null until the freezer has been added in onViewCreated; after recreation the
        // child fragment manager restores it.
        return (UiFreezerFragment) getChildFragmentManager().findFragmentByTag("ui_freezer");
    }

    @Override
    public final void updateButtons() {
        setPrimaryButton(getString(2131952907), true);
        setTitle(getString(2131952906));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(2131362911, UiFreezerFragment.newInstance(), "ui_freezer");
            // commitNow makes the freezer findable at once, which the injectContext call later in
            // this method relies on.
            transaction.commitNow();
        }
        AnimationSequenceBuilder builder = AnimationSequence.builder(2131886168);
        builder.setWidthDp(1080);
        builder.setHeightDp(1080);
        builder.setMainLoops(false);
        AnimationSequence sequence = builder.build();
        AnimationController animationController = new AnimationController(sequence);
        HomeTemplate homeTemplate = (HomeTemplate) view.findViewById(2131362309);
        homeTemplate.setContent(animationController);
        // network is assigned in onCreate() from the "network" argument.
        homeTemplate.setBodyText(getString(2131952905, network.ssid));
        animationController.playMain();
        freezerController.result.observe(getViewLifecycleOwner(), new ResultHandler(this, 1));
        // Only the first creation starts a cast, so recreation does not send a second request.
        if (savedInstanceState == null) {
            CastReceiver castReceiver = createCastReceiver();
            boolean skipAutoConnect = getPageHost().getDeviceInfo().shouldSkipAutoConnect();
            boolean isOpenNetwork = WifiSecurityUtil.isOpenNetwork(network);
            if (castReceiver != null && !skipAutoConnect && isOpenNetwork) {
                initContextWrapper().injectContext();
                WifiNetworkPasswordViewModel castViewModel = freezerController;
                // String.valueOf turns a null SSID into the text "null".
                String valueOf = String.valueOf(network.ssid);
                // SSID wrapped in quotes
                StringBuilder sb = new StringBuilder(valueOf.length() + 2);
                sb.append("\"");
                sb.append(valueOf);
                sb.append("\"");
                castViewModel.startCast(CastCompat.createWifiRequestInfo(sb.toString(), network.password), castReceiver, getPageHost().getLogSession());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this, castClient);
        freezerController = (WifiNetworkPasswordViewModel) provider.get(WifiNetworkPasswordViewModel.class);
        AmbientSample ambientSample = (AmbientSample) requireArguments().getParcelable("network");
        // getClass() makes a missing argument fail here with NullPointerException.
        ambientSample.getClass();
        network = ambientSample;
    }

    @Override
    protected final Optional createNextEvent() {
        setSelectedWifi(network);
        logConfirmation(true);
        setupState.advance();
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        // Declining still moves forward with NEXT, only with no network selected.
        setSelectedWifi(null);
        logConfirmation(false);
        setupState.advance();
        return Optional.of(NavigationAction.NEXT);
    }
}
