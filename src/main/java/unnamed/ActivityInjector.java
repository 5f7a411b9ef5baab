/*
 * Shows a setup page that asks Android to turn Bluetooth on, with an animation playing while the
 * request is open. Pressing next launches the enable request with code 1 and parks the page in the
 * background. The result for that code then completes the step with NEXT. Back also yields NEXT,
 * so both paths move the flow forward. The animation controller built in onCreateView is paused
 * and dropped in onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

public final class ActivityInjector extends InjectedFragmentBaseD {
    /**
     * Controller bound to the inflated template; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private AnimationController bluetoothView;

    /**
     * Shared by the result, back and getIndex paths, so each of them leaves the bottom bar in the
     * same state.
     */
    private final void initContextWrapper() {
        getPageHost().setBottomBarVisibility(2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        HomeTemplate homeTemplate = (HomeTemplate) layoutInflater.inflate(R.layout.enable_bluetooth_lottie_fragment, viewGroup, false);
        getPageHost().setPrimaryButtonText(homeTemplate.primaryButtonText);
        getPageHost().setSecondaryButtonText(homeTemplate.secondaryButtonText);
        // The main clip is bluetooth_on; intro and primary outro are assigned before build() so
        // the built sequence includes them.
        AnimationSequenceBuilder builder = AnimationSequence.builder(R.raw.bootstrap_enable_bluetooth_bluetooth_on);
        builder.intro = Integer.valueOf(R.raw.bootstrap_enable_bluetooth_bluetooth_off);
        builder.outroPrimary = Integer.valueOf(R.raw.bootstrap_enable_bluetooth_bluetooth_connected);
        AnimationSequence sequence = builder.build();
        this.bluetoothView = new AnimationController(sequence);
        homeTemplate.setAnimationController(this.bluetoothView);
        this.bluetoothView.playMain();
        setHasOptionsMenu(true);
        return homeTemplate;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code 1 is the one createNextEvent uses. The result code i2 is not read, so the
        // step advances whatever answer was given in the prompt; other codes go to the superclass.
        if (i == 1) {
            logPendingEvent();
            completeStep(Optional.of(NavigationAction.NEXT));
            initContextWrapper();
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    protected final Optional createBackEvent() {
        initContextWrapper();
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_ENABLE_BLUETOOTH);
    }

    @Override
    protected final Optional createEventForRequest(int i) {
        return Optional.empty();
    }

    @Override
    protected final Optional createNextEvent() {
        // BACKGROUND keeps the page waiting while the system prompt is open. Completion arrives
        // through onActivityResult.
        startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
        return Optional.of(NavigationAction.BACKGROUND);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController controller = this.bluetoothView;
        if (controller != null) {
            controller.pause();
            this.bluetoothView = null;
        }
    }

    @Override
    public final void clearIndex() {
    }

    @Override
    public final int getIndex() {
        initContextWrapper();
        return 1;
    }
}
