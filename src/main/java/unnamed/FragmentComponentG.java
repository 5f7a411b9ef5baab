/*
 * Shows the connecting-progress page for either a device link (type 1) or a Wi-Fi join (type 2),
 * and advances on its own once connecting is done. Two flags gate completion: onStepComplete sets
 * connectingDone, and a task posted 2000 ms after onResume sets minimumConnectingTimePassed.
 * Whichever arrives last makes initContextWrapper redraw the finished state and post the
 * auto-advance. All timers share one Handler, which onPause, createNextEvent and getIndex clear.
 * The flags and allowBackNav survive through saved instance state, and the screen is kept on only
 * until both flags are set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.R;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

public final class FragmentComponentG extends InjectedFragmentBaseE implements SetupStepListener {
    private static final Logger2 logger = Logger2.forName("bng");
    private AnimationController progressView;
    private Handler handler;
    private DimensionListener host;
    private String ssid;
    /**
     * Holds 1 or 2 once onCreateView maps the stored argument; 1 is the device-link page and 2 the
     * Wi-Fi page in every switch below.
     */
    private int progressViewType;
    private HomeTemplate template;
    /**
     * Set when createNextEvent runs, so a resumed page does not schedule a second advance.
     */
    private boolean autoAdvanceTriggered = false;
    /**
     * Public because the kind 3 task in TaskRunnable sets it directly before calling
     * initContextWrapper.
     */
    public boolean minimumConnectingTimePassed = false;
    private boolean connectingDone = false;
    /**
     * When false, canNavigateBack stays false; it is restored from saved state in onCreateView.
     */
    public boolean allowBackNav = true;

    /**
     * Stores i - 1 so that onCreateView can index {1, 2}. newInstance(1, ...) gives type 1 and
     * newInstance(2, ...) gives type 2; any other i makes that lookup throw
     * ArrayIndexOutOfBoundsException. A null ssid hides the Wi-Fi description.
     */
    public static FragmentComponentG newInstance(int i, String str) {
        FragmentComponentG fragment = new FragmentComponentG();
        Bundle bundle = new Bundle();
        bundle.putInt("progressViewType", i - 1);
        bundle.putString("network-ssid", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Entry point for both completion signals. It does nothing until isAllDone holds, so either
     * signal may arrive first.
     */
    public final void initContextWrapper() {
        if (isAllDone()) {
            updateView();
            scheduleAutoAdvance();
        }
    }

    @Override
    public final void onStepComplete() {
        this.connectingDone = true;
        initContextWrapper();
    }

    private final void updateView() {
        String description;
        String footerText;
        String title;
        // Subtracting 1 turns type 1 into case 0 and type 2 into case 1.
        switch (this.progressViewType - 1) {
            case 0:
                AnimationSequence sequence;
                // Devices of type YBC get the volume-linking clip, with the success drawable
                // behind both the main clip and the primary outro. All other devices get the BLE
                // connecting clips.
                if (DeviceType2.YBC.equals(getPageHost().getDeviceInfo().getDeviceType())) {
                    AnimationSequenceBuilder volumeBuilder = AnimationSequence.builder(R.raw.bootstrap_linking_animation_content_desc_volume);
                    Integer successDrawable = Integer.valueOf(R.drawable.animation_controller_success);
                    volumeBuilder.outroPrimaryBackground = successDrawable;
                    volumeBuilder.outroPrimary = Integer.valueOf(R.raw.bootstrap_linking_animation_complete_volume);
                    volumeBuilder.mainBackground = successDrawable;
                    sequence = volumeBuilder.build();
                } else {
                    AnimationSequenceBuilder bleBuilder = AnimationSequence.builder(R.raw.bootstrap_connecting_ble_animation_content_desc);
                    bleBuilder.intro = Integer.valueOf(R.raw.bootstrap_connecting_ble_animation_desc);
                    bleBuilder.outroPrimary = Integer.valueOf(R.raw.bootstrap_connecting_animation_complete_ble);
                    bleBuilder.outroSecondary = Integer.valueOf(R.raw.bootstrap_connecting_animation_pairing_ble);
                    sequence = bleBuilder.build();
                }
                showProgressView(sequence);
                if (isAllDone()) {
                    title = getString(R.string.bootstrap_linking_animation_complete);
                    description = null;
                    footerText = null;
                } else {
                    title = getString(R.string.bootstrap_connecting_ble_animation_title_description, getPageHost().getFlowName());
                    footerText = getString(R.string.bootstrap_leaving_device_does_not_stop_setup);
                    description = null;
                }
                break;
            case 1:
                AnimationSequenceBuilder wifiBuilder = AnimationSequence.builder(R.raw.bootstrap_connecting_to_wifi_animation_content_desc);
                wifiBuilder.intro = Integer.valueOf(R.raw.bootstrap_connecting_to_wifi_animation_desc);
                wifiBuilder.outroPrimary = Integer.valueOf(R.raw.bootstrap_connecting_animation_complete_wifi);
                wifiBuilder.outroSecondary = Integer.valueOf(R.raw.bootstrap_connecting_animation_pairing_wifi);
                AnimationSequence wifiSequence = wifiBuilder.build();
                showProgressView(wifiSequence);
                if (isAllDone()) {
                    title = getString(R.string.bootstrap_linking_animation_complete);
                    description = null;
                    footerText = null;
                } else {
                    // Without an ssid the description stays null.
                    description = this.ssid == null ? null : getString(R.string.format_bootstrap_top_connecting_wifi_network_title_description, getPageHost().getFlowName(), this.ssid);
                    footerText = null;
                    // A true usesDefaultKeepOpenText picks the plain keep-open string; false picks
                    // the accent variant.
                    title = getString(true != getPageHost().getDeviceInfo().usesDefaultKeepOpenText() ? R.string.bootstrap_top_connecting_to_wifi_network_keep_open_accent : R.string.bootstrap_top_connecting_to_wifi_network_keep_open);
                }
                break;
            default:
                description = null;
                footerText = null;
                title = null;
                break;
        }
        // For an unknown type, the null title and description are passed on as they are.
        this.template.setTitleText(title);
        this.template.setDescriptionText(description);
        // The primary button is always cleared. The secondary button shows the footer text or is
        // made invisible, so the finished state offers neither button.
        getPageHost().setPrimaryButtonText(null);
        if (footerText != null) {
            getPageHost().setSecondaryButtonText(footerText);
        } else {
            getPageHost().setSecondaryButtonVisibility(Visibility.INVISIBLE);
        }
        ActivityUtils.announce(this.template, title);
        // Keeps the screen on only while connecting is still in progress.
        if (isAllDone()) {
            // On completion the secondary outro plays before the keep-screen-on flag is released.
            AnimationController controller = this.progressView;
            if (controller != null) {
                controller.playOutroSecondary();
            }
            requireActivity().getWindow().clearFlags(128);
            return;
        }
        requireActivity().getWindow().addFlags(128);
    }

    private final void scheduleAutoAdvance() {
        // Posts kind 2, which calls onBackAction on this fragment after 2000 ms. Clearing the
        // handler in onPause, createNextEvent or getIndex cancels it.
        this.handler.postDelayed(new TaskRunnable(this, 2), 2000);
    }

    private final boolean isAllDone() {
        // Example: connecting may finish at 500 ms after resume, but the page still waits until
        // the 2000 ms task sets the other flag.
        return this.minimumConnectingTimePassed && this.connectingDone;
    }

    public final boolean canNavigateBack() {
        // Back is refused once both flags are set, or whenever allowBackNav is false.
        return !isAllDone() && this.allowBackNav;
    }

    private final void showProgressView(AnimationSequence sequence) {
        // Only the first call builds a controller; later calls keep it and ignore the new
        // sequence. After onDestroyView nulls it, the next updateView builds a fresh one.
        if (this.progressView == null) {
            this.progressView = new AnimationController(sequence);
            this.template.setAnimationController(this.progressView);
            this.progressView.playMain();
        }
    }

    @Override
    public final void onResume() {
        // Restarts the main clip that onPause replaced with the intro.
        AnimationController controller = this.progressView;
        if (controller != null) {
            controller.playMain();
        }
        // After a resume the advance is rescheduled unless it already happened. Otherwise the full
        // 2000 ms minimum starts again, because onPause removed the earlier timer.
        if (isAllDone()) {
            if (!this.autoAdvanceTriggered) {
                scheduleAutoAdvance();
            }
        } else {
            this.handler.postDelayed(new TaskRunnable(this, 3), 2000);
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        AnimationController controller = this.progressView;
        if (controller != null) {
            controller.playIntro();
        }
        // A null token removes every pending callback and message, so both the minimum-time task
        // and the auto-advance are cancelled. onResume reposts whichever one is still needed.
        this.handler.removeCallbacksAndMessages((Object) null);
        super.onPause();
    }

    @Override
    protected final Optional createEvent() {
        // Type 1 reports PAGE_CONNECT_TO_DEVICE and type 2 reports PAGE_CONNECT_TO_WIFI; any other
        // value reports nothing.
        int i = this.progressViewType;
        if (i == 1) {
            return Optional.of(ChipPage.PAGE_CONNECT_TO_DEVICE);
        }
        if (i == 2) {
            return Optional.of(ChipPage.PAGE_CONNECT_TO_WIFI);
        }
        return Optional.empty();
    }

    @Override
    protected final Optional createNextEvent() {
        // Marked before the timers are cleared, so a later onResume will not repost the advance.
        this.autoAdvanceTriggered = true;
        PageHost pageHost = getPageHost();
        int type = this.progressViewType;
        int visibility = 3;
        // Type 1 sets bottom bar visibility 3, and every other type sets 15.
        if (true != (type == 1)) {
            visibility = 15;
        }
        pageHost.setBottomBarVisibility(visibility);
        this.handler.removeCallbacksAndMessages((Object) null);
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        // Back reports (1, 2) to the attached host and returns empty, leaving navigation to the
        // host.
        this.host.onDimensionsChanged(1, 2);
        return Optional.empty();
    }

    @Override
    protected final Optional createEventForRequest(int i) {
        // Dialog action 1 finishes the flow and exits; on the Wi-Fi page it first calls
        // cancelPending. Action 2 returns empty with no other effect. Any other action is logged
        // as a warning with site id 480.
        switch (i) {
            case 1:
                if (this.progressViewType == 2) {
                    getPageHost().getPageInfo().cancelPending();
                }
                getPageHost().finishFlow();
                return Optional.of(NavigationAction.EXIT);
            case 2:
                return Optional.empty();
            default:
                ((LogBuilder) ((LogBuilder) logger.atWarning()).withSiteId(480)).log("Unrecognized dialog action was encountered: %d", i);
                return Optional.empty();
        }
    }

    @Override
    public final void onDetach() {
        // Undoes the header-style registration made in onAttach.
        getPageHost().setHeaderStyle(null);
        this.host = null;
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController controller = this.progressView;
        if (controller != null) {
            controller.pause();
            this.progressView = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones read back in onCreateView.
        bundle.putBoolean("autoAdvanceTriggered", this.autoAdvanceTriggered);
        bundle.putBoolean("allow-back-nav", this.allowBackNav);
        bundle.putBoolean("minimumConnectingTimePassed", this.minimumConnectingTimePassed);
        bundle.putBoolean("connectingDone", this.connectingDone);
    }

    @Override
    public final int getIndex() {
        // Type 1 returns 2. Type 2 while back is allowed clears the timers, calls cancelPending
        // and returns 3. Everything else, including a finished Wi-Fi page, reports (1, 2) to the
        // host and returns 1.
        int i = this.progressViewType;
        if (i == 1) {
            return 2;
        }
        if (i == 2 && canNavigateBack()) {
            this.handler.removeCallbacksAndMessages((Object) null);
            getPageHost().getPageInfo().cancelPending();
            return 3;
        }
        this.host.onDimensionsChanged(1, 2);
        return 1;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView has set the template and type, both of which updateView needs.
        updateView();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        getPageHost().setHeaderStyle(this);
        // The context must implement DimensionListener, or this cast throws ClassCastException.
        this.host = (DimensionListener) context;
    }

    @Override
    public final void clearIndex() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = requireArguments().getInt("progressViewType");
        this.progressViewType = new int[]{1, 2}[i];
        this.ssid = requireArguments().getString("network-ssid", (String) null);
        // A no-argument Handler binds to the looper of the thread running onCreateView, so posted
        // tasks run there.
        this.handler = new Handler();
        this.template = (HomeTemplate) layoutInflater.inflate(R.layout.progress_view_lottie_fragment, viewGroup, false);
        if (bundle != null) {
            this.autoAdvanceTriggered = bundle.getBoolean("autoAdvanceTriggered");
            // Restoring the flags lets a recreated page that had already finished show the
            // completed view straight away in onActivityCreated.
            this.allowBackNav = bundle.getBoolean("allow-back-nav", false);
            this.minimumConnectingTimePassed = bundle.getBoolean("minimumConnectingTimePassed");
            this.connectingDone = bundle.getBoolean("connectingDone");
        }
        return this.template;
    }
}
