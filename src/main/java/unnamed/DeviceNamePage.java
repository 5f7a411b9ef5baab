/*
 * Shows a page whose animation plays an intro before its main segment, and whose title is
 * formatted from a device taken from the setup queue. The "show-primary-button" argument decides
 * whether the activity-scoped VisibilityViewModel shows the primary button with the template's
 * label or hides it. onDestroyView pauses the animation and sets the button back to VISIBLE. It
 * therefore depends on onActivityCreated having already stored primaryButtonViewModel.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class DeviceNamePage extends InjectableFragment {
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeTemplate homeTemplate;
        this.template = homeTemplate = (HomeTemplate)inflater.inflate(2131558446, container, false);
        AnimationSequenceBuilder animationSequenceBuilder = AnimationSequence.builder(2131886152);
        animationSequenceBuilder.intro = 2131886151;
        this.headerController = new AnimationController(animationSequenceBuilder.build());
        homeTemplate.setAnimationController(this.headerController);
        this.headerController.playMain();
        return homeTemplate;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        this.primaryButtonViewModel = visibilityViewModel;
        visibilityViewModel.setSubtitle(null);
        // getArguments is checked first because requireArguments throws when the fragment has
        // none. Having no arguments and having the flag missing or false both hide the button.
        if (this.getArguments() != null && this.requireArguments().getBoolean("show-primary-button")) {
            this.primaryButtonViewModel.setTitle(this.template.primaryButtonText);
            this.primaryButtonViewModel.setVisibility(Visibility.VISIBLE);
        } else {
            this.primaryButtonViewModel.setTitle(null);
            this.primaryButtonViewModel.setVisibility(Visibility.GONE);
        }
        SetupViewModel scanController = (SetupViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
        DisplayConfig device = null;
        if (!scanController.queue.isEmpty()) {
            device = (DisplayConfig)NightModeSettings.getElement(scanController.queue);
        }
        // A page restored without the devices set up (a new process) keeps the layout's title.
        if (device != null) {
            // The format string takes the value returned by the device's getLuxThreshold() as its
            // only argument.
            this.template.setTitle(this.getString(2131952779, device.getLuxThreshold().get()));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = this.headerController;
        if (animationController != null) {
            animationController.pause();
            this.headerController = null;
        }
        // The button model is shared across the activity, so the next page finds the button
        // visible again instead of inheriting GONE from here.
        this.primaryButtonViewModel.setVisibility(Visibility.VISIBLE);
    }

    private VisibilityViewModel primaryButtonViewModel;
    private AnimationController headerController;
    private HomeTemplate template;
}
