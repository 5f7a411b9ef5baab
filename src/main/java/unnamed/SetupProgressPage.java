/*
 * Runs and shows the setup of the current device. onActivityCreated hides the shared primary
 * button, observes the setup view model's connection state, and starts setup unless it is already
 * in progress. It then fills the title and description, plus a footer naming the network when the
 * device's scan method is WIFI. The animation sequence is built once in the constructor, and each
 * new view wraps it in a fresh controller. onDestroyView pauses that controller and shows the
 * button again.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class SetupProgressPage extends KeyedInjectableFragment {
    public SetupProgressPage() {
        AnimationSequenceBuilder animationSequenceBuilder = AnimationSequence.builder(2131886098);
        animationSequenceBuilder.intro = 2131886097;
        animationSequenceBuilder.outroPrimary = 2131886099;
        animationSequenceBuilder.outroSecondary = 2131886096;
        // Building the sequence here lets every view this fragment creates reuse one
        // configuration, for example after a return from the back stack.
        this.templateConfig = animationSequenceBuilder.build();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.template = (HomeTemplate)inflater.inflate(2131558446, container, false);
        this.templateController = new AnimationController(this.templateConfig);
        // The main segment is not played here. templateController is public, so code outside this
        // class can start it.
        this.template.setAnimationController(this.templateController);
        return this.template;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.primaryButtonViewModel = (VisibilityViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        this.primaryButtonViewModel.setTitle(null);
        this.primaryButtonViewModel.setSubtitle(null);
        this.primaryButtonViewModel.setVisibility(Visibility.GONE);
        this.setupViewModel = (SetupViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
        // The fragment itself is the lifecycle owner, so this observer stops getting updates once
        // the fragment is destroyed.
        this.setupViewModel.connectionState.observe(this, new SetupObserver(this, 19));
        // The page sets up the current device, unless its setup is under way (a page made again).
        if (SetupStatus.IN_PROGRESS != this.setupViewModel.connectionState.getValue()) {
            this.setupViewModel.startSetup();
        }
        this.template.setTitle(this.stringProvider.getSetupString(this.requireContext(), this.setupViewModel.getDeviceType(), SetupStringKey.SETUP_PROGRESS_TITLE));
        DisplayConfig currentDevice = this.setupViewModel.currentDevice;
        // When getScaleLevel() is empty, orElse(null) makes the comparison false and the generic
        // description below is used.
        if (currentDevice != null && ScanMethod.WIFI.equals(currentDevice.getScaleLevel().orElse(null))) {
            this.template.setDescription(this.getString(2131951723));
            String string = this.getString(2131952757);
            BootstrapHomeDevice bootstrapHomeDevice = this.setupViewModel.getDeviceState();
            if (bootstrapHomeDevice != null) {
                DeviceInfo deviceConfig = bootstrapHomeDevice.deviceConfig;
                if (deviceConfig != null) {
                    // The SSID is used only when both the device state and its config exist;
                    // otherwise the fallback string fetched above stays. For an SSID of "HomeNet",
                    // the footer format's placeholder becomes "HomeNet".
                    string = deviceConfig.ssid;
                }
            }
            String string2 = String.format(this.stringProvider.getSetupString(this.requireContext(), this.setupViewModel.getDeviceType(), SetupStringKey.SETUP_PROGRESS_FOOTER_WIFI_SS), string);
            this.template.getFooterText().setText((CharSequence)string2);
            this.template.showFooter();
            // Returning here stops the Wi-Fi description from being replaced by the generic one
            // below.
            return;
        }
        this.template.setDescription(this.stringProvider.getSetupString(this.requireContext(), this.setupViewModel.getDeviceType(), SetupStringKey.SETUP_PROGRESS_DESCRIPTION));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = this.templateController;
        if (animationController != null) {
            animationController.pause();
            this.templateController = null;
        }
        this.primaryButtonViewModel.setVisibility(Visibility.VISIBLE);
    }

    public final AnimationSequence templateConfig;
    public ViewModelProvider.Factory viewModelFactory;
    public SetupStringProvider stringProvider;
    private HomeTemplate template;
    public AnimationController templateController;
    private VisibilityViewModel primaryButtonViewModel;
    private SetupViewModel setupViewModel;
}
