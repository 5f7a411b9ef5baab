/*
 * Shows the setup start page. The main animation, with looping turned off, starts when the view is
 * created. The template's primary and secondary button labels are pushed into the activity-scoped
 * VisibilityViewModel. The title is the SETUP_START_TITLE string for the device type the setup
 * view model reports. onDestroyView pauses the animation and drops the controller.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class SetupStartPage extends TextInjectableFragment {
    public ViewModelProvider.Factory viewModelFactory;
    public SetupStringProvider stringProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeTemplate homeTemplate;
        this.template = homeTemplate = (HomeTemplate)inflater.inflate(2131558447, container, false);
        AnimationSequenceBuilder animationSequenceBuilder = AnimationSequence.builder(2131886103);
        animationSequenceBuilder.setMainLoops(false);
        this.templateController = new AnimationController(animationSequenceBuilder.build());
        homeTemplate.setAnimationController(this.templateController);
        this.templateController.playMain();
        return homeTemplate;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SetupViewModel scanController = (SetupViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        visibilityViewModel.setTitle(this.template.primaryButtonText);
        // Visibility is not set here, so the shared model keeps whatever state it holds.
        // SetupProgressPage, SetupCompletePage and DeviceNamePage set it back to VISIBLE in their
        // onDestroyView.
        visibilityViewModel.setSubtitle(this.template.secondaryButtonText);
        // template is assigned in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated, so it is not null here.
        this.template.setTitle(this.stringProvider.getSetupString(this.requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_START_TITLE));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = this.templateController;
        if (animationController != null) {
            animationController.pause();
            this.templateController = null;
        }
    }

    private HomeTemplate template;
    private AnimationController templateController;
}
