/*
 * Setup page shown while a chosen device connects. newInstance stores the device position, a
 * device string and the scan start time as arguments. onCreateView builds a template titled with
 * the device's display name, with a link row and a loading animation. Next logs a timed event with
 * the position and the time since the scan began, then moves on; Back finishes the whole flow. The
 * animation controller lives from onCreateView until onDestroyView, which pauses and drops it.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

public final class ConnectingDeviceFragment extends InjectedFragmentBaseF {
    public Lookup viewModel3;
    private AnimationController loadingController;

    public static ConnectingDeviceFragment newInstance(int i, String str, long j) {
        ConnectingDeviceFragment fragment = new ConnectingDeviceFragment();
        // The capacity is only an initial size; all three keys below still fit.
        Bundle bundle = new Bundle(2);
        bundle.putInt("devicePosition", i);
        // createNextEvent subtracts this from SystemClock.elapsedRealtime(), so callers must pass
        // a time from that same clock.
        bundle.putLong("scanStart", j);
        bundle.putString("device", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceInfo deviceInfo = getPageHost().getDeviceInfo();
        HomeTemplate template = (HomeTemplate) inflater.inflate(2131558670, container, false);
        template.setTitleText(getString(2131952770, deviceInfo.getDisplayName(requireContext(), viewModel3)));
        template.setBodyText(getString(2131952814));
        // 4 is View.TEXT_ALIGNMENT_CENTER.
        template.getLinkView().setTextAlignment(4);
        template.getLinkView().setTextColor(getResources().getColor(2131099706));
        template.getLinkView().setOnClickListener(new ClickListener(this, 20));
        CharSequence text = getResources().getText(2131952732);
        template.getLinkView().setText(text);
        // Both link views show the same text.
        template.getSecondaryLinkView().setText(text);
        template.showLinks();
        // 8 is View.GONE, so the view takes no space.
        template.findViewById(2131362249).setVisibility(8);
        PageHost pageHost = getPageHost();
        pageHost.setPrimaryButtonText(template.primaryButtonText);
        getPageHost().setSecondaryButtonText(template.secondaryButtonText);
        AnimationSequenceBuilder builder = AnimationSequence.builder(2131886103);
        builder.setMainLoops(false);
        AnimationSequence sequence = builder.build();
        loadingController = new AnimationController(sequence);
        template.setContent(loadingController);
        loadingController.playMain();
        setHasOptionsMenu(true);
        return template;
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_START_SETUP);
    }

    @Override
    protected final Optional createEventForRequest(int i) {
        return Optional.empty();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = loadingController;
        // The field is null once the view has been destroyed, so a repeated call skips the pause.
        if (animationController != null) {
            animationController.pause();
            loadingController = null;
        }
    }

    @Override
    protected final Optional createNextEvent() {
        // Missing arguments fall back to -1 for the position and 0 for the start; with 0 the
        // duration becomes the full time since boot.
        int i = requireArguments().getInt("devicePosition", -1);
        long j = requireArguments().getLong("scanStart", 0);
        ScriptEnvironment eventLogger = this.eventLogger;
        int i2 = 17;
        // Event code 17 is the default; devices flagged usesAlternateEvent log 107 instead.
        if (getPageHost().getDeviceInfo().usesAlternateEvent) {
            i2 = 107;
        }
        SetupEvent event = messageFactory.newEvent(i2);
        event.setValue(i);
        // Example: a scan started at 10,000 ms and Next pressed at 12,500 ms gives a duration of
        // 2,500 ms.
        event.setDuration(SystemClock.elapsedRealtime() - j);
        event.setupExtension = getPageHost().getLogSession();
        eventLogger.logTimedEvent(event);
        getPageHost().setBottomBarVisibility(1);
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    public final void clearIndex() {
    }

    @Override
    protected final Optional createBackEvent() {
        // The flow is finished here, before EXIT is returned to the caller.
        getPageHost().finishFlow();
        return Optional.of(NavigationAction.EXIT);
    }

    @Override
    public final int getIndex() {
        return 3;
    }
}
